/*
 * RecyclerView adapter that shows driver assignment rows through data binding, giving each row its
 * model and a one-based label. The list stays null until setItems; in that case getItemCount
 * returns 0 and nothing is bound. setItems redraws every row without diffing.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;

import java.util.List;

import app.databinding.DriverAssignmentSimpleItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DriverAssignmentAdapter extends RecyclerView.Adapter<DriverAssignmentAdapter.DriverAssignmentSimpleViewHolder> {
    private Context context;
    /**
     * Null means no data yet; both getItemCount and onBindViewHolder check for it.
     */
    private List<DriverAssignmentReportResponseModel> items;
    private String title;

    public DriverAssignmentAdapter(Context context, String driverTitle) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        this.title = driverTitle;
    }


    @Override
    public void onBindViewHolder(DriverAssignmentAdapter.DriverAssignmentSimpleViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List items = this.items;
        // The label is i + 1, so index 0 shows 1.
        holder.bind(items == null ? null : (DriverAssignmentReportResponseModel)items.get(i), i + 1);
    }


    @Override
    public DriverAssignmentAdapter.DriverAssignmentSimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DriverAssignmentSimpleItemBinding binding = DriverAssignmentSimpleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new DriverAssignmentAdapter.DriverAssignmentSimpleViewHolder(binding);
    }

    /**
     * Keeps the caller's reference; passing null later shrinks the list to zero rows.
     */
    public final void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : ((List)this.items).size();
    }

    public final class DriverAssignmentSimpleViewHolder extends RecyclerView.ViewHolder {
        private final DriverAssignmentSimpleItemBinding binding;

        public DriverAssignmentSimpleViewHolder(DriverAssignmentSimpleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(DriverAssignmentReportResponseModel model, int position) {
            DriverAssignmentSimpleItemBinding binding = this.binding;
            // The label and model go to the layout's binding variables, and the layout decides
            // which model fields appear.
            binding.setLabel(String.valueOf(position));
            binding.setModel(model);
        }
    }
}
