/*
 * Binds travel summary records to rows. Each row shows the vehicle number, an optional alias, a
 * type icon, the distance with its unit, the running, stop and idle durations and the stop count.
 * Rows are read from the base adapter's filteredDataset. A tap hands the row's record, stored as
 * the container's tag, to the base listener. The alias column appears only when no single vehicle
 * was selected.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTravelSummaryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.DistanceUnits;
import com.renlavel.gps.tracker.util.PrefUtils;

import vehiclelist.VehicleIconMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class TravelSummaryAdapter extends BaseTravelSummaryAdapter {
    /**
     * The non-null context from the constructor, used for the distance unit label.
     */
    private final Context context2;
    /**
     * Null means all vehicles are listed, so each row shows its alias; otherwise the alias view is
     * hidden.
     */
    private String selectedVehicle;
    private String timeRange;

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        private ItemTravelSummaryBinding binding;

        public final ItemTravelSummaryBinding getBinding() {
            return this.binding;
        }

        public RowViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ItemTravelSummaryBinding bind = ItemTravelSummaryBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_summary_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …mmary_row, parent, false)");
        return new RowViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int i) {
        Intrinsics.checkNotNullParameter(holder1, "holder1");
        RowViewHolder row = (RowViewHolder) holder1;
        ArrayList filteredDataset = getFilteredDataset();
        // The position indexes the filtered list, matching the base getItemCount; a null list or a
        // null record throws at checkNotNull.
        TravelSummaryRecord travelSummaryRecord = filteredDataset != null ? (TravelSummaryRecord) filteredDataset.get(i) : null;
        Intrinsics.checkNotNull(travelSummaryRecord);
        if (this.selectedVehicle != null) {
            // 8 and 0 are View.GONE and View.VISIBLE; GONE also frees the alias's space in the
            // layout.
            row.getBinding().tvVehicleAlias.setVisibility(View.GONE);
        } else {
            row.getBinding().tvVehicleAlias.setVisibility(View.VISIBLE);
            // A vehicle number with no stored alias falls back to "--".
            Map mutableMap = PrefUtils.Companion.getVehicleAliasMap();
            Object obj = mutableMap.get(travelSummaryRecord.getVehicleNo());
            if (obj == null) {
                obj = "--";
            }
            row.getBinding().tvVehicleAlias.setText((String) obj);
        }
        row.getBinding().tvVehicleNumber.setText(travelSummaryRecord.getVehicleNo());
        // The tag carries the record, so the click listener reads whichever record is bound to
        // this row at tap time.
        row.getBinding().itemViewsContainer.setTag(travelSummaryRecord);
        VehicleType forTypeValue = VehicleType.Companion.getByType(travelSummaryRecord.getVehicleType());
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        // The record's vehicle type picks the icon resource through VehicleIcons.
        Drawable drawable = ContextCompat.getDrawable(context, VehicleIconMapper.companion.travelReportIcon(forTypeValue));
        String str2 = "" + forTypeValue;
        row.getBinding().travelSummaryIcon.setImageDrawable(drawable);
        Log.d("Total distance", str2);
        TextView textView = row.getBinding().kmValue;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Locale.US keeps a dot as the decimal separator on every device; 3.14159 becomes "3.14"
        // before a space and the unit label are appended.
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(travelSummaryRecord.getTotalDistance())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        textView.setText(("" + format) + " " + DistanceUnits.Companion.getUnitLabel(this.context2));
        TextView textView2 = row.getBinding().tvRunning;
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        // All three durations go through the same DateTimeUtils formatter.
        textView2.setText(dateTimeUtils.formatDurationHms(travelSummaryRecord.getRunningDuration()));
        row.getBinding().tvStop.setText(dateTimeUtils.formatDurationHms(travelSummaryRecord.getStopDuration()));
        row.getBinding().tvIdle.setText(dateTimeUtils.formatDurationHms(travelSummaryRecord.getIdleDuration()));
        TextView textView3 = row.getBinding().tvStoppage;
        textView3.setText("" + travelSummaryRecord.getStopCount());
        row.getBinding().itemViewsContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Taps are dropped while no listener is set.
                if (TravelSummaryAdapter.this.getListener() != null) {
                    BaseTravelSummaryAdapter.OnItemClickListener listener = TravelSummaryAdapter.this.getListener();
                    Intrinsics.checkNotNull(listener);
                    listener.onItemClick((TravelSummaryRecord) (view != null ? view.getTag() : null));
                }
            }
        });
    }

    /**
     * The base constructor keeps the list by reference and starts the filtered list empty, so no
     * rows show until updateData fills it.
     */
    public TravelSummaryAdapter(Context context, ArrayList myDataset, String str, String timeRange) {
        super(context, myDataset);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(myDataset, "myDataset");
        this.context2 = context;
        this.selectedVehicle = str;
        this.timeRange = timeRange;
    }
}
