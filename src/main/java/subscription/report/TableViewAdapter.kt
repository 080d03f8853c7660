/*
 * Supplies views and bindings for a two-dimensional table of cells with row and column headers.
 * The single-letter overrides do the work: f, j and k inflate the cell, column header and row
 * header layouts and wrap them in their holders, and c inflates the corner layout. a, h and i cast
 * the item and pass it, with the holder, to bindCell, bindRowHeader and bindColumnHeader. b, d and
 * e return 0 for every position.
 */
package subscription.report

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.CellLayoutBinding
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import app.databinding.ColumnHeaderBinding2
import app.databinding.RowHeaderBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.RowHeader

class TableViewAdapter(mContext: Context) : AbstractTableAdapter<ColumnHeader, RowHeader, Cell>() {

    /**
     * Kept for resource colors and the window service used while binding headers.
     */
    private val context: Context

    class CellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val cellBinding: CellLayoutBinding = CellLayoutBinding.bind(itemView)
    }
    class RowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val rowHeaderBinding: RowHeaderBinding = RowHeaderBinding.bind(itemView)
    }

    class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val columnHeaderBinding: ColumnHeaderBinding2 = ColumnHeaderBinding2.bind(itemView)
        val layoutBackground = columnHeaderBinding.headerLayout.background?.constantState
    }

    init {
        context = mContext
    }

    /**
     * The holder must be a CellViewHolder or the cast throws. The text is the toString of the
     * cell's data, so a null cell shows "null".
     */
    fun bindCell(holder: AbstractViewHolder, cell: Cell?, columnPosition: Int, rowPosition: Int) {
        (holder as CellViewHolder).cellBinding.cellTextView.text = cell?.getmData().toString()
    }

    fun bindColumnHeader(holder: AbstractViewHolder, columnHeader: ColumnHeader?, columnPosition: Int) {

        val columnHeaderViewHolder : ColumnHeaderViewHolder = holder as ColumnHeaderViewHolder
        columnHeaderViewHolder.columnHeaderBinding.columnHeaderText.text = columnHeader?.getmData().toString()

        // Only column 0 gets the lbl_color background; other columns get the background from
        // their layout.
        if(columnPosition == 0) columnHeaderViewHolder.columnHeaderBinding.headerLayout.setBackgroundColor(context.resources.getColor(R.color.lbl_color, null))
        else columnHeaderViewHolder.columnHeaderBinding.headerLayout.background = columnHeaderViewHolder.layoutBackground?.newDrawable()

        // Each column takes half of the screen width minus the row header
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.getDefaultDisplay()
        val outMetrics = DisplayMetrics ()
        display.getMetrics(outMetrics)

        val width = outMetrics.widthPixels
        // On a display 1080 pixels wide, each column header is (1080 - 140) / 2 = 470 pixels.
        columnHeaderViewHolder.columnHeaderBinding.headerLayout.layoutParams.width = (width - 140) / 2
    }

    fun bindRowHeader(holder: AbstractViewHolder, rowHeader: RowHeader?, rowPosition: Int) {

        val rowHeaderViewHolder : RowHeaderViewHolder = holder as RowHeaderViewHolder
        rowHeaderViewHolder.rowHeaderBinding.rowHeaderTextView.text =  rowHeader?.getmData().toString()

        // Only a row position of -1 gets the colorAccent background.
        if(rowPosition == -1) rowHeaderViewHolder.rowHeaderBinding.rowHeaderContainer.setBackgroundColor(context.resources.getColor(R.color.colorAccent, null))
    }

    /**
     * A non-null item that is not a Cell throws ClassCastException here, before bindCell runs.
     */
    override fun onBindCellViewHolder(holder: AbstractViewHolder, item: Any?, columnPosition: Int, rowPosition: Int) {
        bindCell(holder, item as Cell?, columnPosition, rowPosition)
    }

     override fun getColumnHeaderItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateCornerView(parent: ViewGroup): View {
        val layoutView: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.table_view_corner_layout, parent, false);
        return layoutView
    }

    override fun getRowHeaderItemViewType(position: Int): Int {
        return 0
    }

    override fun getCellItemViewType(position: Int): Int {
        return 0
    }

    /**
     * viewType is ignored, so every cell uses table_view_cell_layout and a CellViewHolder, which
     * is the holder type bindCell casts to.
     */
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.table_view_cell_layout, parent, false);
        return CellViewHolder(view)
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, item: Any?, rowPosition: Int) {
        bindRowHeader(holder, item as RowHeader?, rowPosition)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, item: Any?, columnPosition: Int) {
        bindColumnHeader(holder, item as ColumnHeader?, columnPosition)
    }

    /**
     * Returns a ColumnHeaderViewHolder, which bindColumnHeader casts the holder to.
     */
    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.table_view_column_header_layout, parent, false);
        return ColumnHeaderViewHolder(view)
    }


    /**
     * Returns a RowHeaderViewHolder, which bindRowHeader casts the holder to.
     */
    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.table_view_row_header_layout, parent, false);
        return RowHeaderViewHolder(view)
    }
}
