/*
 * RecyclerView adapter for driver assignment rows that only fills in a zero-padded serial number
 * and sets the height of that number's view. The list starts empty and setItems ignores null, so
 * getItemCount and onBindViewHolder index items without a null check. Each bind converts 60dp to
 * pixels using the display density from the adapter's Context.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.PlaybackItemBinding3;

import kotlin.jvm.internal.Intrinsics;

public final class SnReportAdapter extends RecyclerView.Adapter<SnReportAdapter.DriverAssignmentViewHolder> {
    private Context context;
    private List<DriverAssignmentReportResponseModel> items;

    public SnReportAdapter(Context mContext) {
        // Starts with an empty list so the adapter works before setItems is called.
        this.items = new ArrayList<>();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    public final Context getContext() {
        return this.context;
    }



    @Override
    public void onBindViewHolder(SnReportAdapter.DriverAssignmentViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.items.get(index), index);
    }


    @Override
    public SnReportAdapter.DriverAssignmentViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PlaybackItemBinding3 binding = PlaybackItemBinding3.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new SnReportAdapter.DriverAssignmentViewHolder(binding);
    }


    public final void setItems(List items) {
        // A null argument keeps the current list but still triggers a full redraw.
        if (items != null) {
            this.items = items;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class DriverAssignmentViewHolder extends RecyclerView.ViewHolder {
        private final PlaybackItemBinding3 binding;

        public DriverAssignmentViewHolder(PlaybackItemBinding3 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(DriverAssignmentReportResponseModel data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            SnReportAdapter adapter = SnReportAdapter.this;
            // One-based serial: position 0 shows as 01 and position 9 as 10.
            int index = position + 1;

            PlaybackItemBinding3 itemBinding = this.binding;
            String indexString;
            // Numbers below 10 get a leading zero from %02d, so 7 becomes 07; larger numbers print
            // as they are, such as 123.
            if (index < 10) {
                kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
                indexString = String.format("%02d", Arrays.copyOf(new Object[]{index}, 1));
                Intrinsics.checkNotNullExpressionValue(indexString, "format(format, *args)");
            } else {
                indexString = String.valueOf(index);
            }

            itemBinding.indexView.setText((CharSequence)indexString);
            PlaybackItemBinding3 sizedBinding = this.binding;
            float dp = 60.0F;
            // Converts dp to px with rounding: at density 2.0, 60 * 2.0 + 0.5 = 120.5, which
            // truncates to 120 pixels.
            int height = (int)(dp * adapter.getContext().getResources().getDisplayMetrics().density + 0.5F);
            ViewGroup.LayoutParams layoutParams = sizedBinding.indexView.getLayoutParams();
            layoutParams.height = height;
            // The layout params are assigned back so the view requests a new layout with the
            // changed height.
            sizedBinding.indexView.setLayoutParams(layoutParams);
        }
    }
}
