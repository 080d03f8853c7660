package com.renlavel.gps.tracker.view;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyRecyclerViewObserver extends RecyclerView.j_2 {
    final EmptyRecyclerView emptyRecyclerView;

    EmptyRecyclerViewObserver(EmptyRecyclerView emptyRecyclerView) {
        this.emptyRecyclerView = emptyRecyclerView;
    }

    @Override
    public void a() {
        super.a();
        this.emptyRecyclerView.updateEmptyViewVisibility();
    }
}
