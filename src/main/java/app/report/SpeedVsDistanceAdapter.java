/*
 * RecyclerView adapter for speed-versus-distance rows. Each row shows four band values and their
 * sum rounded to two decimals. onCreateViewHolder inflates the row layout with the adapter's
 * Context, and the holder writes the distance unit into the total label once. RecyclerView calls
 * the raw onBindViewHolder, which casts and forwards to the typed overload where all the
 * formatting happens.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.databinding.SpeedVsDistanceItemBinding;

import kotlin.jvm.internal.Intrinsics;

import com.renlavel.gps.tracker.util.DistanceUnits;

public final class SpeedVsDistanceAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<SpeedVsDistanceReport> items;

    public SpeedVsDistanceAdapter(Context mContex) {
        // Starts empty so counting and binding work before setItems is called.
        this.items = new ArrayList<>();
        Intrinsics.checkNotNullParameter(mContex, "mContex");

        this.context = mContex;
    }


    /**
     * The typed bind, reached only through the untyped override below.
     */
    public void onBindViewHolder(SpeedVsDistanceAdapter.SpeedVsDistanceViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SpeedVsDistanceReport item = this.items == null ? null : this.items.get(index);
        kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        // Locale.US keeps a dot as the decimal separator on any device locale. For example, 10.5 +
        // 2.0 + 3.25 + 0 prints 15.75, and a null item prints 0.00.
        String total = String.format(Locale.US, "%.2f",
                Arrays.copyOf(new Object[]{((item == null ? 0.0D : item.getZeroToForty())
                        + (double)(item == null ? 0.0D : item.getEightyPlus())
                        + (item == null ? 0.0D : item.getFortyToSixty()))
                        + (double)(item == null ? 0.0D : item.getSixtyToEighty())}, 1));
        Intrinsics.checkNotNullExpressionValue(total, "format(locale, format, *args)");
        holder.getBinding().total.setText((CharSequence)total.toString());
        TextView zeroToForty = holder.getBinding().zeroToForty;
        // Band values are shown unrounded through String.valueOf, so 3.25 stays 3.25 and a null
        // item shows the text null.
        String reportValue = String.valueOf(item == null ? null : (Double)item.getZeroToForty());
        zeroToForty.setText((CharSequence)reportValue);
        reportValue = String.valueOf(item == null ? null : item.getFortyToSixty());
        holder.getBinding().fortyToSixty.setText((CharSequence) reportValue);
        reportValue = String.valueOf(item == null ? null : item.getSixtyToEighty());
        holder.getBinding().sixtyToEighty.setText((CharSequence)reportValue);
        reportValue = String.valueOf(item == null ? null : item.getEightyPlus());
        holder.getBinding().eightyPlus.setText((CharSequence)reportValue);
    }


    @Override
    public SpeedVsDistanceAdapter.SpeedVsDistanceViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = LayoutInflater.from(context)
                .inflate(R.layout.speed_vs_distance_report_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        return new SpeedVsDistanceAdapter.SpeedVsDistanceViewHolder(view, context);
    }

    /**
     * Only swaps the list reference and sends no change notification; a null list gives zero rows.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped method because the class extends the raw Adapter; every
        // holder comes from onCreateViewHolder, so the cast holds.
        this.onBindViewHolder((SpeedVsDistanceAdapter.SpeedVsDistanceViewHolder)holder, position);
    }

    public final class SpeedVsDistanceViewHolder extends RecyclerView.ViewHolder {
        private SpeedVsDistanceItemBinding binding;

        public SpeedVsDistanceViewHolder(View itemView, Context mContex) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(mContex, "mContex");
            SpeedVsDistanceItemBinding itemBinding = SpeedVsDistanceItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)");
            this.binding = itemBinding;
            // The total label is fixed when the holder is created, so a change of distance unit
            // shows only on rows created afterwards.
            this.binding.totalLabel.setText("Total " + DistanceUnits.getUnitLabel(mContex));
        }

        public final SpeedVsDistanceItemBinding getBinding() {
            return this.binding;
        }
    }
}
