/*
 * RecyclerView adapter for geofence visit rows showing name, entry and exit times, halt time and,
 * for users with the fuel view authority, entry and exit fuel. Time display follows the user's
 * preference: in twelve-hour mode the times go through DateTimeUtils.reformatDateTime, otherwise
 * the raw strings are shown. Both the time-format preference and the authority set are read from
 * PrefUtils on every bind. The untyped onBindViewHolder override casts to the holder type and
 * forwards to the typed overload.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.model.GeofenceReportModel;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.List;
import java.util.Set;

import app.databinding.GeofenceReportItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setItems is called; getItemCount then returns 0.
     */
    private List<GeofenceReportModel> items;

    public ReportAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");

        this.context = mContext;
    }

    /** The geofence screen's name for setItems. */
    public final void updateList(List items) {
        setItems(items);
    }

    public final void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }


    public void onBindViewHolder(ReportAdapter.GeofenceReportViewHolder viewHolder, int index) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        GeofenceReportModel item = this.items == null ? null : (GeofenceReportModel)this.items.get(index);

        String entryFuel;
        viewHolder.getBinding().name.setText((CharSequence) (item == null ? null : item.getName()));
        // Read on every bind, so a changed preference applies to rows as they are rebound.
        if (PrefUtils.Companion.isTwelveHourTimeFormat()) {
            viewHolder.getBinding().inTime
                    .setText((CharSequence) DateTimeUtils.reformatDateTime(item == null ? null : item.getInTime()));
            viewHolder.getBinding().outTime
                    .setText((CharSequence) DateTimeUtils.reformatDateTime(item == null ? null : item.getOutTime()));
        } else {
            viewHolder.getBinding().inTime.setText((CharSequence) (item == null ? null : item.getInTime()));
            viewHolder.getBinding().outTime.setText((CharSequence) (item == null ? null : item.getOutTime()));
        }

        viewHolder.getBinding().haltTime.setText((CharSequence) (item == null ? null : item.getHaltTime()));
        Set authorities = PrefUtils.Companion.getAuthorities();
        boolean hasFuelAuthority;
        // A null authority set counts as having no authorities, so the fuel block is skipped.
        if (authorities != null) {
            boolean contains = authorities.contains(Authorities.FUEL_VIEW_AUTHORITY.getAuthority());
            hasFuelAuthority = contains;
        } else {
            hasFuelAuthority = false;
        }

        // Without the authority, the fuel labels and values are not touched here.
        if (hasFuelAuthority) {
            viewHolder.getBinding().entryFuelLabel.setVisibility(View.VISIBLE);
            viewHolder.getBinding().exitFuelLabel.setVisibility(View.VISIBLE);
            TextView fuelView = viewHolder.getBinding().entryFuel;
            // A missing fuel value shows as --: entry fuel 42.5 shows 42.5, and null shows --.
            // Inside the branch, item is known to be non-null.
            if ((item == null ? null : item.getEntryFuel()) != null) {
                entryFuel = String.valueOf(item.getEntryFuel());
            } else {
                entryFuel = "--";
            }

            fuelView.setText((CharSequence)entryFuel);
            fuelView = viewHolder.getBinding().exitFuel;
            if ((item == null ? null : item.getExitFuel()) != null) {
                entryFuel = String.valueOf(item.getExitFuel());
            } else {
                entryFuel = "--";
            }

            fuelView.setText((CharSequence)entryFuel);
        }

    }


    @Override
    public ReportAdapter.GeofenceReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = LayoutInflater.from(this.context).inflate(R.layout.geofece_report_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ReportAdapter.GeofenceReportViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((ReportAdapter.GeofenceReportViewHolder)holder, position);
    }

    /**
     * A static holder, because it needs no adapter state, only the row's binding.
     */
    public static final class GeofenceReportViewHolder extends RecyclerView.ViewHolder {
        private GeofenceReportItemBinding binding;

        public GeofenceReportViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            GeofenceReportItemBinding itemBinding = GeofenceReportItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)");
            this.binding = itemBinding;
        }

        public final GeofenceReportItemBinding getBinding() {
            return this.binding;
        }
    }
}
