/*
 * Table adapter that lays out each cell of a report table. Columns 2 and 6 wrap their content,
 * every other column gets a fixed width, and all text is centred.
 */
package app.report;

import android.view.Gravity;
import android.content.Context;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import com.renlavel.gps.tracker.model.Cell;

import app.fuel.FuelReportTableAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CellAdapter extends FuelReportTableAdapter {
    public CellAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void bindCell(AbstractViewHolder holder, Cell cell, int column, int row) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FuelReportTableAdapter.CellViewHolder viewHolder = (FuelReportTableAdapter.CellViewHolder)holder;
        ViewGroup.LayoutParams layoutParams = viewHolder.getBinding().cellContainer.getLayoutParams();

        // Columns 2 and 6 wrap their content; the other columns get 280 raw pixels, not dp.
        layoutParams.width = column != 2 && column != 6 ? 280 : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Centred, both the container and the text.
        viewHolder.getBinding().cellContainer.setGravity(Gravity.CENTER);
        viewHolder.getBinding().cellText.setGravity(Gravity.CENTER);
        viewHolder.getBinding().cellContainer.setLayoutParams(layoutParams);
        viewHolder.getBinding().cellText.setText((CharSequence)("" + (cell == null ? null : cell.getmData())));
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object item, int column, int row) {
        this.bindCell(holder, (Cell)item, column, row);
    }
}
