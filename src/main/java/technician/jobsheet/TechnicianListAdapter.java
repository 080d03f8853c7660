/*
 * Feeds a RecyclerView with TechnicianData rows drawn through TechnicianItemBinding. The owner
 * swaps in a whole list plus the current search text with setData, which redraws every row. Each
 * bound row gets its item and that search text on its binding, and a click hands the row's
 * TechnicianData to the callback given at construction.
 */
package technician.jobsheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.TechnicianData;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TechnicianItemBinding;

import kotlin.jvm.functions.Function1;

public final class TechnicianListAdapter extends RecyclerView.Adapter {
    private final Function1 showDialogCallback;
    /**
     * Raw list whose elements must be TechnicianData, since bindItem casts each one; it starts
     * empty, so getItemCount is 0 before the first setData.
     */
    private List technicians;

    /**
     * Null until setData runs; handed unchanged to every row's binding.
     */
    private String searchText;

    /**
     * Constructor for the TechnicianListAdapter.
     *
     * @param showDialog Callback invoked with the technician when an item is clicked.
     */
    public TechnicianListAdapter(Function1 showDialog) {
        super();
        this.showDialogCallback = showDialog;
        this.technicians = (List) (new ArrayList());
    }

    public final Function1 getShowDialogCallback() {
        return this.showDialogCallback;
    }

    /**
     * Binds data to the ViewHolder at the given position.
     */
    public void bindItem(TechnicianViewHolder holder, int position) {
        // position indexes the current list directly, so it must be below getItemCount.
        holder.bind((TechnicianData) this.technicians.get(position), this.searchText);
    }

    /**
     * Creates and returns a new TechnicianViewHolder.
     */
    @Override
    public TechnicianViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TechnicianItemBinding binding = TechnicianItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TechnicianViewHolder(binding);
    }

    /**
     * Sets the new data and search text to update the adapter.
     */
    public final void setData(List data, String searchedString) {
        // Stores the caller's list itself, so changes the caller makes to it show up at the next
        // redraw.
        this.technicians = data;
        this.searchText = searchedString;
        // A full redraw with no per-item change events, so every visible row rebinds.
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return this.technicians.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TechnicianViewHolder.
        this.bindItem((TechnicianListAdapter.TechnicianViewHolder) holder, position);
    }

    /**
     * Inner class to hold the UI references for each technician item.
     */
    public final class TechnicianViewHolder extends RecyclerView.ViewHolder {
        private final TechnicianItemBinding binding;

        /**
         * Constructor for the TechnicianViewHolder.
         *
         * @param binding View binding for the technician item.
         */
        public TechnicianViewHolder(TechnicianItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the technician data and search text to the binding.
         *
         * @param data The technician data.
         * @param searchText The current search text.
         */
        public final void bind(TechnicianData data, String searchText) {
            this.binding.setTechnician(data);
            this.binding.setSearchText(searchText);

            // The listener is replaced on each bind, so a recycled row reports the item now at its
            // position, not the one it first showed.
            this.binding.getRoot().setOnClickListener((view) -> {
                TechnicianListAdapter.this.getShowDialogCallback().invoke(data);
            });
        }
    }
}
