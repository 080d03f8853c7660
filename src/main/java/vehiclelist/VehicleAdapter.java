package vehiclelist;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.VehicleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.listener.VehicleActionListener;

/**
 * Base of the vehicle list adapters: keeps the full vehicle list and the filtered list the rows
 * are bound from. The filtered list is the full list narrowed by the status tile (when a filter
 * is applied) and by the search text (matched in the vehicle number and alias, ignoring case).
 * A click on a card hands the VehicleData in the card's tag to the listeners.
 */
public abstract class VehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final FragmentActivity activity;
    private final boolean readOnly;
    private List<VehicleData> vehicleList = new ArrayList<>();
    private List<VehicleData> filteredList = new ArrayList<>();
    private final List<VehicleActionListener> listeners = new ArrayList<>();
    private String searchString = "";
    private boolean filterApplied = false;
    private VehicleStatus statusFilter;
    private boolean searching = false;

    public VehicleAdapter(FragmentActivity activity, boolean readOnly) {
        this.activity = activity;
        this.readOnly = readOnly;
    }

    public Context getContext() {
        return activity;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public List getVehicleList() {
        return vehicleList;
    }

    public List getFilteredList() {
        return filteredList;
    }

    public String getSearchString() {
        return searchString;
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    public void addListener(VehicleActionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Replaces the full list and rebuilds the filtered rows with the current status and search.
     */
    public void submitVehicles(List<VehicleData> vehicles) {
        vehicleList = vehicles != null ? new ArrayList<>(vehicles) : new ArrayList<>();
        applyFilter();
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setStatusFilter(VehicleStatus statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void applyFilter() {
        filteredList = filterVehicles(searchString);
        notifyDataSetChanged();
    }

    public void refreshList() {
        applyFilter();
    }

    public void refreshAdapter() {
        notifyDataSetChanged();
    }

    /**
     * Leaving search mode drops the search text, so every vehicle of the status shows again.
     */
    public void setSearching(boolean searching) {
        this.searching = searching;
        if (!searching && searchString.length() > 0) {
            searchString = "";
            applyFilter();
        }
    }

    public void setSearchEnabled(boolean enabled) {
        setSearching(enabled);
    }

    public boolean isSearching() {
        return searching;
    }

    private List<VehicleData> filterVehicles(String query) {
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<VehicleData> result = new ArrayList<>();
        for (VehicleData vehicle : vehicleList) {
            if (vehicle == null) continue;
            if (filterApplied && statusFilter != null && statusOf(vehicle) != statusFilter) continue;
            if (text.length() > 0 && !contains(vehicle.getVehicleNo(), text) && !contains(vehicle.getAlias(), text)) continue;
            result.add(vehicle);
        }
        return result;
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }

    private static VehicleStatus statusOf(VehicleData vehicle) {
        if (!vehicle.isActive()) return VehicleStatus.INACTIVE;
        VehicleStatus status = vehicle.getVehicleStatusEnum();
        return status != null ? status : VehicleStatus.Companion.getByUiValue(vehicle.getState());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString();
                FilterResults results = new FilterResults();
                List<VehicleData> list = filterVehicles(query);
                results.values = new Object[] { query, list };
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Object[] values = (Object[]) results.values;
                searchString = (String) values[0];
                filteredList = (List<VehicleData>) values[1];
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Sets the text, with the part matching the search text in bold.
     */
    public void bindText(TextView view, String text) {
        String query = searchString == null ? "" : searchString.trim();
        int start = query.length() == 0 || text == null ? -1 : text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (start < 0) {
            view.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    /**
     * Shows the vehicle's address, or its coordinates when the address is not known yet.
     */
    public void bindAddress(VehicleData vehicle, TextView view) {
        String address = vehicle.getAddress();
        if (address != null && address.length() > 0) {
            view.setText(address);
        } else if (vehicle.getLat() != 0.0 || vehicle.getLng() != 0.0) {
            view.setText(String.format(Locale.US, "%.5f, %.5f", vehicle.getLat(), vehicle.getLng()));
        } else {
            view.setText("");
        }
    }

    public void loadAddress(VehicleData vehicle, TextView view) {
        bindAddress(vehicle, view);
    }

    /**
     * Keeps the vehicle's state text in step with the status the row shows, so the status tiles
     * count it under the same status.
     */
    public void bindStatus(VehicleData vehicle, VehicleStatus status) {
        if (status != null) {
            vehicle.setVehicleStatusEnum(status);
        }
    }

    public void bindCardClick(View card) {
        card.setOnClickListener(v -> {
            VehicleData vehicle = (VehicleData) v.getTag();
            for (VehicleActionListener listener : new ArrayList<>(listeners)) {
                listener.onVehicleChanged(vehicle);
            }
        });
    }

    public void setClickListener(View card) {
        bindCardClick(card);
    }

    /**
     * The closest other vehicle with a known position, or null when there is none.
     */
    public VehicleData findNearestVehicle(VehicleData selected) {
        if (selected == null) return null;
        VehicleData nearest = null;
        float best = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (VehicleData vehicle : vehicleList) {
            if (vehicle == null || vehicle == selected) continue;
            if (vehicle.getVehicleId() != null && vehicle.getVehicleId().equals(selected.getVehicleId())) continue;
            if (vehicle.getLat() == 0.0 && vehicle.getLng() == 0.0) continue;
            Location.distanceBetween(selected.getLat(), selected.getLng(), vehicle.getLat(), vehicle.getLng(), distance);
            if (distance[0] < best) {
                best = distance[0];
                nearest = vehicle;
            }
        }
        return nearest;
    }
}
