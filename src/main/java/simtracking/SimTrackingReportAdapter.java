/*
 * updateList copies the records into allItems and resets shownItems to a copy of them. Binding and
 * counting read only shownItems. The filter always searches allItems, so a new query never narrows
 * an earlier result, and publishes its matches as the new shownItems.
 */
package simtracking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists the SIM tracking records, one row each. A record comes as parsed JSON (a map of fields);
 * its row shows each field as "name: value" on its own line. The filter keeps the records whose
 * row text contains the query, ignoring case.
 */
public class SimTrackingReportAdapter extends RecyclerView.Adapter<SimTrackingReportAdapter.ViewHolder> implements Filterable {
    private final Context context;
    /**
     * allItems is the full list from the last updateList; shownItems is what the list displays,
     * either a copy of it or the last filter result.
     */
    private List<Object> allItems = new ArrayList<>();
    private List<Object> shownItems = new ArrayList<>();

    public SimTrackingReportAdapter(Context context) {
        this.context = context;
    }

    public void updateList(ArrayList list) {
        // The caller's list is copied, so its later changes do not reach the adapter; null gives
        // an empty list.
        allItems = list != null ? new ArrayList<Object>(list) : new ArrayList<>();
        // A fresh copy here drops any filter that was in effect.
        shownItems = new ArrayList<>(allItems);
        notifyDataSetChanged();
    }

    /**
     * A map such as {imei=123, status=on} gives "imei: 123" and "status: on" on two lines, in the
     * map's own iteration order; any other object gives its string value, and null gives "null".
     */
    static String rowText(Object item) {
        if (item instanceof Map) {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) item).entrySet()) {
                // The newline goes before every entry but the first, so the text has no trailing
                // newline.
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(entry.getKey()).append(": ").append(entry.getValue());
            }
            return text.toString();
        }
        return String.valueOf(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sim_tracking_report_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(rowText(shownItems.get(position)));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Object> matches = new ArrayList<>();
                // A null query acts as an empty one, which keeps every record.
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                for (Object item : allItems) {
                    // Matching uses the same text the row shows, with both sides lowercased in the
                    // root locale, so the query "ON" matches a row with "status: on".
                    if (query.isEmpty() || rowText(item).toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter calls this on the main thread after performFiltering has
                // finished.
                shownItems = (List<Object>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.sim_tracking_text);
        }
    }
}
