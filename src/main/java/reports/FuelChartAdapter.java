/*
 * RecyclerView adapter listing FuelChartReportData rows through the FuelChartReportBinding2
 * data-binding layout. setItems replaces the list and redraws everything. onBindViewHolder passes
 * each row and a 1-based label to FuelChartViewHolder.bind. bind shows the row's location
 * underlined and colored, and a tap sends that location string to the TextCallback given at
 * construction. Rows without a location get cleared text and no click listener, so a recycled view
 * does not keep an earlier row's handler.
 */
package reports;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.FuelChartReportData;

import java.util.List;

import app.databinding.FuelChartReportBinding2;

import callbacks.TextCallback;

import kotlin.jvm.internal.Intrinsics;

public  final class FuelChartAdapter extends RecyclerView.Adapter {
    @Nullable
    private List items;
    @NonNull
    private Context context;
    @NonNull
    private final TextCallback clickListener;

    @Override
    public FuelChartViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FuelChartReportBinding2 itemBinding = FuelChartReportBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(inflater, parent, false)");
        return new FuelChartViewHolder(itemBinding);
    }

    public final void setItems(@Nullable List items) {
        this.items = items;
        // Redraws every row, because the change is not narrowed to specific positions.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public final class  FuelChartViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final FuelChartReportBinding2 binding;

        public FuelChartViewHolder(@NonNull FuelChartReportBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@Nullable FuelChartReportData item, int position) {
            FuelChartReportBinding2 binding = this.binding;
            FuelChartAdapter adapter = FuelChartAdapter.this;

            // The label is the 1-based number from bindItem, so adapter position 0 shows "1".
            binding.setLabel(String.valueOf(position));
            binding.setReportData(item);

            String loc = item != null ?  item.getLoc() : null;

            if(loc != null) {
                SpannableString underlined = new SpannableString(loc);
                // The underline spans the whole location text, from 0 to its length.
                underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 33);
                TextView summaryView = this.binding.summaryView;
                summaryView.setText(underlined);
                summaryView.setTextColor(ContextCompat.getColor(summaryView.getContext(),R.color.subscription_pay_option));
                // The lambda captures this row's loc, so a tap reports the value bound at that
                // moment; rebinding the holder replaces the listener.
                summaryView.setOnClickListener(view -> FuelChartAdapter.getClickListener(adapter).onResult(loc));
            } else {
                TextView summaryView = this.binding.summaryView;
                // Recycled holders may still show a previous row's location and handler, so both
                // are cleared here.
                summaryView.setText(null);
                summaryView.setOnClickListener(null);
            }

        }
    }


    public void bindItem(@NonNull FuelChartViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<FuelChartReportData> list = items;
        // list.get requires position to be within the current list; position + 1 turns the 0-based
        // index into the shown label.
        holder.bind(list != null ? (FuelChartReportData)list.get(position) : null, position + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only FuelChartViewHolder instances.
        this.bindItem((FuelChartViewHolder)holder, position);
    }

    public FuelChartAdapter( Context context,  TextCallback locationClickListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locationClickListener, "locationClickListener");

        this.context = context;
        this.clickListener = locationClickListener;

    }

    @NonNull
    public static final TextCallback getClickListener( FuelChartAdapter adapter) {
        return adapter.clickListener;
    }
}
