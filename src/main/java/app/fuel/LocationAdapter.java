/*
 * Lists fuel chart report rows through a data-binding layout, numbering them from 1 and turning
 * each row's coordinates text into an underlined, coloured link. Tapping the link hands that
 * coordinates text to the TextCallback given at construction. setReports swaps in a new list and
 * redraws every row, and a null list shows nothing.
 */
package app.fuel;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.FuelChartReportData;

import callbacks.TextCallback;

import java.util.List;

import app.databinding.FuelFillEjectReportBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    /**
     * Receives the coordinates string of the tapped row. The constructor passes it through the
     * Intrinsics null check before storing it.
     */
    private final TextCallback locationClickListener;
    private List<FuelChartReportData> reports;

    private Context context;

    public LocationAdapter(Context context, TextCallback locationClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locationClickListener, "locationClickListener");
        this.context = context;
        this.locationClickListener = locationClickListener;
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        private final FuelFillEjectReportBinding binding;

        public LocationViewHolder(@NonNull FuelFillEjectReportBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(FuelChartReportData fuelChartReportData, int position) {
            binding.setTitle(String.valueOf(position));
            binding.setFuelChartReportData(fuelChartReportData);
            // Only a non-null coordinates string gets the underline, the colour and the click
            // listener. When the row or its coordinates are null, the link text and the click
            // listener left from an earlier row are cleared.
            String coordinates = fuelChartReportData!=null ? fuelChartReportData.getCoordinatesString() : null;
            if(coordinates != null){
                // Coordinates are shown as an underlined link that reports a click to the listener
                SpannableString content = new SpannableString(coordinates);
                // The span covers the text from index 0 to its length, so every character is
                // underlined.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 33);
                TextView textView = binding.tvReport;
                textView.setText(content);
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.subscription_pay_option));
                // The lambda captures the coordinates string of the row bound here, so the
                // callback receives exactly the text that was underlined.
                textView.setOnClickListener(v -> {
                    locationClickListener.onResult(coordinates);
                });
            } else {
                binding.tvReport.setText("");
                binding.tvReport.setOnClickListener(null);
            }
        }
    }

    public void onBindViewHolder(@NonNull LocationAdapter.LocationViewHolder reportViewHolder, int position) {
        Intrinsics.checkNotNullParameter(reportViewHolder, "holder");
        // The title is shifted by one, so position 0 is titled 1. A null list never reaches this
        // line because getItemCount is then zero.
        reportViewHolder.bind(reports != null ? reports.get(position):null, position + 1);
    }

    @NonNull
    @Override
    public LocationAdapter.LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FuelFillEjectReportBinding binding = FuelFillEjectReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new LocationAdapter.LocationViewHolder(binding);
    }
    public final void updateData(List<FuelChartReportData> list) {
        reports = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reports != null ? reports.size() : 0;
    }
}
