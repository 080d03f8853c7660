package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/*
 * Class Name:
EmptyRecyclerView
 *
 * This class is used to show Empty View to Recycler View
 *
 */

public final class EmptyRecyclerView extends RecyclerView {
    @Nullable
    private View emptyView;

    /**
     * A single observer instance is kept so the same object can be unregistered from the old
     * adapter when a new one is set.
     */
    @NonNull
    private final RecyclerView.AdapterDataObserver observer = new EmptyRecyclerViewObserver(this);

    /**
     * Updates the visibility of the empty view based on the adapter's item count.
     * If the adapter contains no items, the empty view is displayed.
     */
    public final void updateEmptyViewVisibility() {
        if (emptyView != null) {
            int i;
            RecyclerView.Adapter adapter = getAdapter();
            // No adapter counts as zero items, so the empty view is shown.
            if (adapter != null) {
                i = adapter.getItemCount();
            } else {
                i = 0;
            }
            emptyView.setVisibility(i > 0 ? View.GONE : View.VISIBLE);
        }
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the observer so only the current adapter's changes reach it, then refreshes the
     * empty view for the new adapter.
     */
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        RecyclerView.Adapter existingAdapter = getAdapter();
        if (existingAdapter != null) {
            existingAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyViewVisibility();
    }

    /**
     * Applies visibility at once, so it works whether called before or after setAdapter.
     */
    public final void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        updateEmptyViewVisibility();
    }
}
