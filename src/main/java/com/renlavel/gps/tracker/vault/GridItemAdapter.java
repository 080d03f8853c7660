/*
 * Feeds a RecyclerView with two kinds of rows, picked per item by GridViewItem.getViewType: type 1
 * is an image tile and type 2 is a plus tile. setItems swaps in a new list and redraws every row,
 * and a null list counts as empty. A tile loads its image with Picasso and shows its title only
 * once the image has loaded. Load failures, tile taps and plus taps all go to the one
 * GridItemListener, which is read when each event fires, so a listener set after binding still
 * receives them. The constructor's context is used to inflate both layouts.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.renlavel.gps.tracker.model.GridViewItem;
import com.renlavel.gps.tracker.util.AppLogger;

import app.databinding.GridItemBinding;
import app.databinding.PlusIconBinding;

import java.util.ArrayList;
import java.util.List;

public final class GridItemAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds GridViewItem entries, possibly null ones; getItemViewType and onBindViewHolder cast
     * each entry to GridViewItem, so the list must contain nothing else.
     */
    private List items;
    private GridItemListener listener;

    public final GridItemListener getListener() {
        return listener;
    }

    /**
     * The list is stored by reference and every row is redrawn, with no per-item change events.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setListener(GridItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        List items = this.items;
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null item falls back to view type 0, and onCreateViewHolder has no
        // layout for type 0.
        List items = this.items;
        if (items != null) {
            GridViewItem item = (GridViewItem) items.get(position);
            if (item != null) {
                return item.getViewType();
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List items = this.items;
        GridViewItem item = items != null ? (GridViewItem) items.get(position) : null;
        Integer viewType = item != null ? item.getViewType() : null;

        // Type 1 binds a tile, type 2 only wires the plus click, and any other type binds nothing.
        if (viewType != null && viewType == 1) {
            bindGridItem((GridItemViewHolder) holder, item);
        } else if (viewType != null && viewType == 2) {
            PlusIconBinding binding = ((PlusViewHolder) holder).getBinding();
            if (binding != null && binding.ivPlus != null) {
                binding.ivPlus.setOnClickListener(view -> notifyPlusClicked());
            }
        }
    }

    private void bindGridItem(GridItemViewHolder holder, GridViewItem item) {
        String imagePath =
            app.network.LocalHostInterceptor.redirect("https://files.example/" + (item != null ? item.getImageUrl() : null));
        AppLogger.error("====imagePath-========" + imagePath);
        // The title is cleared first so that a recycled holder does not keep showing the previous
        // item's title while the new image loads.
        holder.getBinding().gridItemTitle.setText(null);

        Picasso.get()
            .load(imagePath)  // Load image from remote storage
            .into(holder.getBinding().gridItemImage, new Callback() {
                @Override
                public void onSuccess() {
                    // Image loaded successfully, set title text
                    holder.getBinding().gridItemTitle.setText(item != null ? item.getTitle() : null);
                }

                @Override
                public void onError(Exception e) {
                    // The listener is looked up when the load fails, not when the row is bound,
                    // and it receives the item's title.
                    GridItemListener listener = getListener();
                    if (listener != null) {
                        listener.onImageLoadFailed(item != null ? item.getTitle() : null);  // Notify listener in case of failure
                    }
                }
            });

        // The lambda captures this bind's item, and binding the holder again replaces the
        // listener, so a tap always reports the item now shown.
        holder.getBinding().container.setOnClickListener(view -> {
            GridItemListener listener = this.listener;
            if (listener != null) {
                listener.onItemClicked(item);
            }
        });
    }

    private void notifyPlusClicked() {
        GridItemListener listener = this.listener;
        if (listener != null) {
            listener.onPlusClicked();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup viewGroup,
        int viewType
    ) {
        // These cases must match the values getViewType returns: 1 inflates the tile layout and 2
        // inflates the plus layout.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.grid_item_layout, viewGroup, false);
                return new GridItemViewHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(context).inflate(R.layout.plus_layout, viewGroup, false);
                return new PlusViewHolder(view);
            }
            default:
                // there is no layout for any other view type
                throw new NullPointerException();
        }
    }

    public static final class GridItemViewHolder extends RecyclerView.ViewHolder {
        private GridItemBinding binding;

        public final GridItemBinding getBinding() {
            return binding;
        }

        public GridItemViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder from its inflated view and reused on every
            // later bind.
            binding = GridItemBinding.bind(itemView);
        }
    }

    public static final class PlusViewHolder extends RecyclerView.ViewHolder {
        private PlusIconBinding binding;

        public final PlusIconBinding getBinding() {
            return binding;
        }

        public PlusViewHolder(View itemView) {
            super(itemView);
            binding = PlusIconBinding.bind(itemView);
        }
    }

    public GridItemAdapter(Context mContext) {
        context = mContext;
        items = new ArrayList<>();
    }

    /**
     * Gets the three events the adapter raises: a tile tap, a plus tap, and an image load failure,
     * which reports the item's title.
     */
    public interface GridItemListener {
        void onItemClicked(GridViewItem item);

        void onPlusClicked();

        void onImageLoadFailed(String title);
    }
}
