/*
 * Lists fuel chart report rows in a RecyclerView, drawing each one through a data-binding layout
 * that receives the row and a label numbered from one. setReports replaces the whole list and
 * redraws it, and while no list is set the adapter shows no rows.
 */
package app.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.FuelChartReportData;

import java.util.List;

import app.databinding.FuelChartReportBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FuelChartReportAdapter extends RecyclerView.Adapter<FuelChartReportAdapter.ReportViewHolder> {

    /**
     * Null until setReports runs. getItemCount then returns zero, so onBindViewHolder never
     * indexes a null list.
     */
    private List<FuelChartReportData> reports;

    private Context context;

    public FuelChartReportAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final class ReportViewHolder extends RecyclerView.ViewHolder {
        private final FuelChartReportBinding binding;

        public ReportViewHolder(@NonNull FuelChartReportBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(FuelChartReportData fuelChartReportData, int position) {
            // The label is the position as text, and onBindViewHolder passes position plus one, so
            // the first row reads 1.
            binding.setLabel(String.valueOf(position));
            binding.setData(fuelChartReportData);
        }
    }

    public void onBindViewHolder(@NonNull FuelChartReportAdapter.ReportViewHolder ReportViewHolder, int position) {
        Intrinsics.checkNotNullParameter(ReportViewHolder, "holder");
        ReportViewHolder.bind(reports != null ? reports.get(position):null, position + 1);
    }

    @NonNull
    @Override
    public FuelChartReportAdapter.ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated from the parent's context with attachToRoot set to false, because the
        // RecyclerView attaches item views itself.
        FuelChartReportBinding binding = FuelChartReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new FuelChartReportAdapter.ReportViewHolder(binding);
    }
    public final void updateData(List<FuelChartReportData> list) {
        reports = list;
        // Every row is redrawn because the new list is never compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reports != null ? reports.size() : 0;
    }
}
