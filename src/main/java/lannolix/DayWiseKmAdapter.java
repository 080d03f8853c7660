/*
 * Binds each DayWiseKm to a summary row that shows the date, the distance as a whole number, an
 * optional fuel figure and the duration. The list lives in LannoLixBaseAdapter, and
 * DayWiseKmViewHolder keeps the GroupSummaryBinding made once for each inflated row.
 */
package lannolix;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.DayWiseKm;

import app.databinding.GroupSummaryBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DayWiseKmAdapter extends LannoLixBaseAdapter {
    public DayWiseKmAdapter(ArrayList<DayWiseKm> myDataset) {
        super(myDataset);
        // The list is checked for null only after super has stored it; setItems later refills this
        // same list rather than replacing it.
        Intrinsics.checkNotNullParameter(myDataset, "myDataset");
    }

    @Override
    public DayWiseKmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the parent sizes the row but the RecyclerView adds it itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_km_summary_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context)\n   \u2026mmary_row, parent, false)");
        return new DayWiseKmViewHolder(viewInflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        DayWiseKmViewHolder dayWiseKmViewHolder = (DayWiseKmViewHolder) viewHolder;
        ArrayList<DayWiseKm> items = getItems();
        // items is never null here in practice, because getItemCount returns 0 for a null list and
        // no row is bound.
        DayWiseKm dayWiseKm = items != null ? items.get(position) : null;
        dayWiseKmViewHolder.getBinding().rootLayout.setTag(dayWiseKm);
        dayWiseKmViewHolder.getBinding().tvVehicleNumber.setText(dayWiseKm != null ? dayWiseKm.getDate() : null);
        // Distance is printed as an int; for a null item String.valueOf gives the text "null".
        dayWiseKmViewHolder.getBinding().groupSummaryTotalKm.setText(String.valueOf(dayWiseKm != null ? Integer.valueOf(dayWiseKm.getTotalDistance()) : null));
        // Both branches set the visibility because recycled
        // rows keep the state of the item they last showed. The fuel text is empty unless the
        // activity filled it in from mileage.
        if (TextUtils.isEmpty(dayWiseKm != null ? dayWiseKm.getTotalFuelConsumed() : null)) {
            dayWiseKmViewHolder.getBinding().summaryFuelRow.setVisibility(View.GONE);
        } else {
            dayWiseKmViewHolder.getBinding().summaryFuelRow.setVisibility(View.VISIBLE);
            dayWiseKmViewHolder.getBinding().groupSummaryTotalFuel.setText(dayWiseKm != null ? dayWiseKm.getTotalFuelConsumed() : null);
        }
        dayWiseKmViewHolder.getBinding().groupSummaryTotalDuration.setText(dayWiseKm != null ? dayWiseKm.getHhmmss() : null);
    }

    public static final class DayWiseKmViewHolder extends RecyclerView.ViewHolder {
        private GroupSummaryBinding binding;

        public DayWiseKmViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            GroupSummaryBinding groupSummaryBindingBind = GroupSummaryBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(groupSummaryBindingBind, "bind(itemView)");
            this.binding = groupSummaryBindingBind;
        }

        public final GroupSummaryBinding getBinding() {
            return this.binding;
        }
    }
}
