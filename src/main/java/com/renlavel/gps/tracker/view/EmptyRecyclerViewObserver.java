/*
 * Adapter observer that asks the owning EmptyRecyclerView to refresh its empty-view visibility on
 * each full onChanged notification; item-range notifications keep the base class's empty behaviour
 * and do not trigger a refresh.
 */
package com.renlavel.gps.tracker.view;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyRecyclerViewObserver extends RecyclerView.AdapterDataObserver {
    final EmptyRecyclerView emptyRecyclerView;

    EmptyRecyclerViewObserver(EmptyRecyclerView emptyRecyclerView) {
        this.emptyRecyclerView = emptyRecyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.emptyRecyclerView.updateEmptyViewVisibility();
    }
}
