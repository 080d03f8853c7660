// Stand-in for com.evrencoskun.tableview.TableView of the TableView library, which is not served
// here: the table view that report layouts declare. Given an adapter, it lays out the corner view
// and the column headers in a first row, then one row per row header followed by that row's cells,
// each view created and bound through the adapter; as in the library, each column takes the width of
// its widest view and each row the height of its tallest (a match_parent layout counts at its
// content's size); the grid scrolls both ways.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class TableView extends FrameLayout {
    private AbstractTableAdapter<?, ?, ?> adapter;
    private final LinearLayout grid;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vertical.addView(horizontal, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setTableView(this);
        }
        layoutTable();
    }

    public AbstractTableAdapter<?, ?, ?> getAdapter() {
        return adapter;
    }

    /** Rebuilds the grid from the adapter's lists. */
    public void layoutTable() {
        grid.removeAllViews();
        if (adapter == null) {
            return;
        }
        int columns = adapter.getColumnHeaderItems().size();
        int rows = Math.max(adapter.getRowHeaderItems().size(), adapter.getCellItems().size());
        LinearLayout headerRow = newRow();
        headerRow.addView(adapter.onCreateCornerView(headerRow));
        for (int column = 0; column < columns; column++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(headerRow, adapter.getColumnHeaderItemViewType(column));
            adapter.onBindColumnHeaderViewHolder(holder, adapter.getColumnHeaderItem(column), column);
            headerRow.addView(detach(holder.itemView));
        }
        grid.addView(headerRow);
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = newRow();
            AbstractViewHolder rowHolder = adapter.onCreateRowHeaderViewHolder(rowLayout, adapter.getRowHeaderItemViewType(row));
            adapter.onBindRowHeaderViewHolder(rowHolder, adapter.getRowHeaderItem(row), row);
            rowLayout.addView(detach(rowHolder.itemView));
            int cells = row < adapter.getCellItems().size() && adapter.getCellItems().get(row) != null
                    ? adapter.getCellItems().get(row).size() : 0;
            for (int column = 0; column < Math.max(columns, cells); column++) {
                AbstractViewHolder cellHolder = adapter.onCreateCellViewHolder(rowLayout, adapter.getCellItemViewType(column));
                adapter.onBindCellViewHolder(cellHolder, adapter.getCellItem(column, row), column, row);
                rowLayout.addView(detach(cellHolder.itemView));
            }
            grid.addView(rowLayout);
        }
        requestLayout();
    }

    /** Measures the grid, then sets every view of a column to the widest one's width and of a row to the tallest one's height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        List<Integer> widths = new ArrayList<>();
        List<Integer> heights = new ArrayList<>();
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup rowLayout = (ViewGroup) grid.getChildAt(row);
            heights.add(0);
            for (int column = 0; column < rowLayout.getChildCount(); column++) {
                heights.set(row, Math.max(heights.get(row), rowLayout.getChildAt(column).getMeasuredHeight()));
                int width = rowLayout.getChildAt(column).getMeasuredWidth();
                if (column == widths.size()) {
                    widths.add(width);
                } else {
                    widths.set(column, Math.max(widths.get(column), width));
                }
            }
        }
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup rowLayout = (ViewGroup) grid.getChildAt(row);
            for (int column = 0; column < rowLayout.getChildCount(); column++) {
                rowLayout.getChildAt(column).getLayoutParams().width = widths.get(column);
                rowLayout.getChildAt(column).getLayoutParams().height = heights.get(row);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Detached from any parent, a match_parent view is added at its content's size. */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() != null && view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (view.getLayoutParams() != null && view.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return view;
    }
}
