/*
 * Shows trip summaries in a RecyclerView. setTrips swaps in a new list and refreshes,
 * onCreateViewHolder inflates a row and caches its view binding, and bind fills each row from one
 * summary model. Dates are shown formatted or raw depending on a saved preference, and an address
 * of "Not found" is replaced by the coordinates. Tapping a row passes that trip's list to the
 * registered TripClickListener, if one is set.
 */
package com.renlavel.gps.tracker.route;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.map.RouteMapActivity;
import com.renlavel.gps.tracker.model.RouteTripSummaryModel;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.TripSummaryItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RouteTripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setTripClickListener is called; taps are ignored while it is null.
     */
    private TripClickListener tripClickListener;
    /**
     * Used as the Context for inflating rows.
     */
    private RouteMapActivity context;
    /**
     * Starts empty so getItemCount returns 0 before setTrips is first called.
     */
    private List<RouteTripSummaryModel> trips;

    public RouteTripAdapter(RouteMapActivity context) {
        super();
        this.context = context;
        this.trips = new ArrayList<>();
    }

    private static void onTripClicked(RouteTripAdapter adapter, RouteTripSummaryModel data, View view) {
        TripClickListener listener = adapter.tripClickListener;
        if (listener != null) {
            // Forwards the trip's own list rather than its position, so the listener does not need
            // access to the adapter.
            listener.onTripListClicked(data.getList());
        }
    }

    // Falls back to the coordinates when no address was found.
    public final String addressOrCoordinates(RouteTripSummaryModel model, String address, double lat, double lng) {
        // For example, "Not found" with lat 12.5 and lng 77.25 gives "12.5,77.25". Any other
        // address, null included, is returned unchanged, and the match is exact and
        // case-sensitive.
        return "Not found".equals(address) ? lat + "," + lng : address;
    }

    public final void setTripClickListener(TripClickListener tripClickListener) {
        this.tripClickListener = tripClickListener;
    }

    public final void setTrips(List<RouteTripSummaryModel> list) {
        // Keeps the caller's list itself, not a copy. The list must not be null, because
        // getItemCount() reads its size.
        trips = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Reads trips directly, so position must be within the current list size.
     */
    public void bind(RouteTripViewHolder holder, int position) {
        RouteTripSummaryModel model = trips.get(position);
        TextView destinationDateView;
        String destinationDate;
        // The preference is read on every bind, so a change shows only on rows bound afterwards;
        // rows already on screen keep their old text until they are rebound.
        if (PrefUtils.INSTANCE.isDateFormatEnabled()) {
            holder.getBinding().tvSourceDate.setText(DateTimeUtils.formatDate(model.getSourceDate()));
            destinationDateView = holder.getBinding().tvDestinationDate;
            destinationDate = DateTimeUtils.formatDate(model.getDestinationDate());
        } else {
            holder.getBinding().tvSourceDate.setText(model.getSourceDate());
            destinationDateView = holder.getBinding().tvDestinationDate;
            destinationDate = model.getDestinationDate();
        }
        destinationDateView.setText(destinationDate);
        holder.getBinding().tvSourceAddress.setText(
                addressOrCoordinates(model, model.getSourceAddress(), model.getLatitude(), model.getLongitude()));
        holder.getBinding().tvDestinationAddress.setText(
                addressOrCoordinates(model, model.getDestinationAddress(), model.getDestinationLat(), model.getDestinationLng()));
        holder.getBinding().tvRunningTime.setText(model.getRunningTime());
        holder.getBinding().tvDistance.setText(model.getDistance());
        holder.getBinding().tvMaxSpeed.setText(model.getMaxSpeed());
        String avgSpeed = model.getAvgSpeed();
        // avgSpeed arrives as text and is printed with two decimals in US format: "42.5" becomes
        // "42.50" and "3.14159" becomes "3.14". A non-numeric string makes parseDouble throw
        // NumberFormatException.
        holder.getBinding().tvAvgSpeed.setText(String.format(Locale.US, "%.2f",
                avgSpeed != null ? Double.valueOf(Double.parseDouble(avgSpeed)) : null));
        // A fresh listener is set on each bind so that a recycled row reports the model it shows
        // now, not the one it was first bound to.
        holder.getBinding().tripLayout.setOnClickListener(view -> onTripClicked(this, model, view));
    }

    @Override
    public RouteTripViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.route_trip_summary_item, view, false);
        return new RouteTripViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RouteTripViewHolder.
        bind((RouteTripViewHolder) holder, position);
    }

    /**
     * Binds the inflated row once, in the constructor, so bind reuses the cached views instead of
     * looking them up on every call.
     */
    public final class RouteTripViewHolder extends RecyclerView.ViewHolder {
        private TripSummaryItemBinding binding;

        public final TripSummaryItemBinding getBinding() {
            return binding;
        }

        public RouteTripViewHolder(View itemView) {
            super(itemView);
            binding = TripSummaryItemBinding.bind(itemView);
        }
    }

    public interface TripClickListener {
        /**
         * Receives the list exactly as the trip model's getList returns it, untyped.
         */
        void onTripListClicked(List list);
    }
}
