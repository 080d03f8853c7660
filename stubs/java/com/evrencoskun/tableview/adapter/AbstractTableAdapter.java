// Stand-in for com.evrencoskun.tableview.adapter.AbstractTableAdapter of the TableView library,
// which is not served here: keeps the column headers, row headers and cell rows the code sets and
// has the table lay out a holder per header and cell, created and bound through the subclass.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    private List<CH> columnHeaderItems = new ArrayList<>();
    private List<RH> rowHeaderItems = new ArrayList<>();
    private List<List<C>> cellItems = new ArrayList<>();
    private TableView tableView;

    /** Replaces all three lists and has the table lay itself out again. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? columnHeaderItems : new ArrayList<CH>();
        this.rowHeaderItems = rowHeaderItems != null ? rowHeaderItems : new ArrayList<RH>();
        this.cellItems = cellItems != null ? cellItems : new ArrayList<List<C>>();
        notifyDataSetChanged();
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    public CH getColumnHeaderItem(int position) {
        return position >= 0 && position < columnHeaderItems.size() ? columnHeaderItems.get(position) : null;
    }

    public RH getRowHeaderItem(int position) {
        return position >= 0 && position < rowHeaderItems.size() ? rowHeaderItems.get(position) : null;
    }

    public C getCellItem(int columnPosition, int rowPosition) {
        if (rowPosition < 0 || rowPosition >= cellItems.size() || cellItems.get(rowPosition) == null) {
            return null;
        }
        List<C> row = cellItems.get(rowPosition);
        return columnPosition >= 0 && columnPosition < row.size() ? row.get(columnPosition) : null;
    }

    /** Called by TableView.setAdapter. */
    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public TableView getTableView() {
        return tableView;
    }

    /** Lays the table out again from the current lists. */
    public void notifyDataSetChanged() {
        if (tableView != null) {
            tableView.layoutTable();
        }
    }

    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    public int getCellItemViewType(int position) {
        return 0;
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);
}
