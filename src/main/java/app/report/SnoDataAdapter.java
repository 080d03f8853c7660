/*
 * RecyclerView adapter for vehicle coin attachment rows that passes each model and its one-based
 * label to the row's data binding. The list is null until setItems; getItemCount then returns 0,
 * and each setItems call redraws every row.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.VehicleCoinAttachModel;

import java.util.List;

import app.databinding.CoinAttachmentReportBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SnoDataAdapter extends RecyclerView.Adapter<SnoDataAdapter.VehicleCoinAttachViewHolder> {
    private List<VehicleCoinAttachModel> items;
    private Context context;

    public SnoDataAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Keeps the caller's list without copying it, so later edits to that list need another
     * setItems call to be shown.
     */
    public final void setItems(List<VehicleCoinAttachModel> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VehicleCoinAttachViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        List items = this.items;
        // position + 1 makes the first row show label 1.
        viewHolder.bind(items == null ? null : (VehicleCoinAttachModel)items.get(position), position + 1);
    }


    @Override
    public VehicleCoinAttachViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CoinAttachmentReportBinding binding = CoinAttachmentReportBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new VehicleCoinAttachViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : ((List)this.items).size();
    }

    public final class VehicleCoinAttachViewHolder extends RecyclerView.ViewHolder {
        private final CoinAttachmentReportBinding binding;

        public VehicleCoinAttachViewHolder(CoinAttachmentReportBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(VehicleCoinAttachModel attachModel, int position) {
            CoinAttachmentReportBinding binding = this.binding;
            // Both values feed layout binding variables, and the layout chooses which model fields
            // appear.
            binding.setLabel(String.valueOf(position));
            binding.setAttachModel(attachModel);
        }
    }
}
