/*
 * RecyclerView adapter showing a searchable checkbox list of event names. The full list stays
 * fixed while the filter swaps in the shown subset. Selection is stored as indices into the full
 * list, so it survives filtering. Each toggle reports through the callback whether every event is
 * now selected. getSelectedEvents maps the stored indices back to names in the order they were
 * added.
 */
package app.metax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class EventSelectionAdapter extends RecyclerView.Adapter<EventSelectionAdapter.EventViewHolder> implements Filterable {

    /**
     * The caller's list is stored as given; every index in selectedIndices refers to it.
     */
    private final List<String> events;
    private final List<String> preselected;
    private final Function1<? super Boolean, Unit> onSelectionChanged;
    /**
     * Insertion-ordered, so getSelectedEvents returns names in the order they were checked, not
     * list order.
     */
    private final Set<Integer> selectedIndices = new LinkedHashSet<>();
    private List<String> filteredEvents;

    public EventSelectionAdapter(
            List<String> eventList,
            List<String> preselected,
            Function1<? super Boolean, Unit> onItemChecked
    ) {
        this.events = eventList;
        this.preselected = preselected;
        this.onSelectionChanged = onItemChecked;

        // A separate copy, so publishResults can replace the shown rows without touching events.
        filteredEvents = new ArrayList<>(eventList);

        // Initialize preselected indices
        for (int i = 0; i < eventList.size(); i++) {
            String event = eventList.get(i);
            // Matching uses equals, so every duplicate of a preselected name is selected; a null
            // preselected list selects nothing.
            boolean isPreselected = preselected != null && preselected.contains(event);
            if (isPreselected) {
                selectedIndices.add(i);
            }
        }
    }

    public final class EventViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;

        public EventViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.cb_event);
            this.checkBox = (CheckBox) findViewById;
        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown, parent, false);
        return new EventViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        String event = filteredEvents.get(position);
        // Selection is kept by index into the full event list, not by filtered position
        int index = events.indexOf(event);
        holder.getCheckBox().setText(event);
        // Detach the recycled view's old listener so rebinding does not change the selection
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(selectedIndices.contains(index));

        holder.getCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggles every index holding this name, so duplicate entries stay in step with the
            // checkbox.
            for (int i = 0; i < events.size(); i++) {
                if (!Objects.equals(events.get(i), event)) {
                    continue;
                }
                if (isChecked) {
                    selectedIndices.add(i);
                } else {
                    selectedIndices.remove(i);
                }
            }
            ((Function1) this.onSelectionChanged).invoke(selectedIndices.size() == events.size());
        });
    }

    /**
     * Selects or clears every index (0, 1, 2 for three events) and then rebinds the rows; the
     * selection callback is not invoked.
     */
    public final void setAllSelected(boolean isSelected) {
        selectedIndices.clear();
        if (isSelected) {
            CollectionsKt.addAll(selectedIndices, CollectionsKt.getIndices(events));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredEvents.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null or blank query becomes empty and shows all events; otherwise matching is
                // a case-insensitive substring test, so "  door " matches "Front Door".
                String query = charSequence != null ?
                        StringsKt.trim(charSequence.toString()).toString().toLowerCase(Locale.ROOT)
                        : "";
                List<String> results = query.isEmpty() ?
                        events :
                        events
                                .stream().filter(event ->
                                        event.toLowerCase(Locale.ROOT).contains(query)
                                ).collect(Collectors.toList());

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Copies the result into a new mutable list; a missing or non-list result shows no
                // rows.
                List<String> filtered = (results != null && results.values instanceof List)
                        ? CollectionsKt.toMutableList((Collection) results.values)
                        : new ArrayList<>();

                filteredEvents = filtered;
                notifyDataSetChanged();
            }
        };
    }

    public final List<String> getSelectedEvents() {
        Iterable<Integer> indices = selectedIndices;
        // Sized to the selection count; an empty selection returns an empty list.
        Collection selected = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        for (Object item : indices) {
            int index = ((Number) item).intValue();
            selected.add(events.get(index));
        }
        return (List) selected;
    }

}
