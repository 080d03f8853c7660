// Stand-in for com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder of the
// TableView library, which is not served here: the holder of one table view (cell, header or
// corner) that the table adapter creates and binds.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
