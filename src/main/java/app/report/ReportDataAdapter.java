/*
 * RecyclerView adapter that lists sensor report rows, numbering each from 1 and showing its
 * location as underlined, tappable text. setItems replaces the list and redraws everything.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder passes the item and its
 * one-based position to the holder's bind. A tap on the location starts an external map view
 * through the adapter's Context, so that Context must be able to start activities.
 */
package app.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

import app.databinding.SensorReportBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDataAdapter extends RecyclerView.Adapter<ReportDataAdapter.SensorViewHolder> {
    private Context context;
    /**
     * Stays null until setItems is first called; getItemCount then reports 0, so no bind happens.
     */
    private List<SensorReportData> items;

    public ReportDataAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }


    @Override
    public void onBindViewHolder(ReportDataAdapter.SensorViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position is shifted by one so the first row is labelled 1, not 0.
        holder.bind(
            this.items == null ? null : (SensorReportData)((List)this.items).get(index),
            index + 1
        );
    }


    @Override
    public ReportDataAdapter.SensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SensorReportBinding binding = SensorReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ReportDataAdapter.SensorViewHolder(binding);
    }


    /**
     * Stores the caller's list without copying it; notifyDataSetChanged rebinds every row because
     * no diff is computed.
     */
    public final void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : ((List)this.items).size();
    }

    public final class SensorViewHolder extends RecyclerView.ViewHolder {
        private final SensorReportBinding binding;

        public SensorViewHolder(SensorReportBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void openMapOnClick(ReportDataAdapter.SensorViewHolder holder, SensorReportData reportData, View it) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.openMap(reportData == null ? null : reportData.getLoc());
        }

        private final void openMap(String latLng) {
            // Builds the map query from the location text exactly as given, for example
            // loc:12.9,77.6 when getLoc returns "12.9,77.6".
            String uri = "http://maps.google.com/maps?q=loc:" + latLng;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            ReportDataAdapter.this.getContext().startActivity(intent);
        }

        public final void bind(SensorReportData reportData, int position) {
            SensorReportBinding binding = this.binding;
            binding.setLabel(String.valueOf(position));
            binding.setReportData(reportData);
            SpannableString content = new SpannableString(reportData == null ? null : reportData.getLoc());
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the underline covers the whole location
            // text so it reads as a link.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 33);
            this.binding.summaryView.setText((CharSequence)content);
            ReportDataAdapter.SensorViewHolder holder = this;
            // The listener captures this row's reportData, so when a recycled holder is rebound,
            // the tap opens the new row's location.
            binding.summaryView.setOnClickListener((View.OnClickListener)(view) -> { openMapOnClick(holder, reportData, view); });
        }
    }
}
