/*
 * The table library calls each create/bind pair for cells, column headers and row headers. Each
 * view holder binds its inflated layout once, when it is created. Each bind method casts the model
 * to its own type and writes the text of its data, or an empty string when the model or its data
 * is null. refresh is called after the caller has changed the items, so that every bound view is
 * drawn again.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CellLayoutBinding
import app.databinding.ColumnHeaderBinding2
import app.databinding.RowHeaderBinding
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.RowHeader

/** The distance summary screen's name for its table adapter. */
typealias SummaryAdapter = KmSummaryTableAdapter

/**
 * Table of the distance summary: one column per summary key, one numbered row per vehicle, each
 * cell showing its text.
 */
open class KmSummaryTableAdapter(private val context: Context) : AbstractTableAdapter<ColumnHeader, RowHeader, Cell>() {

    /**
     * Keeps the cell layout's binding, made once per holder, so that binding a cell does not look
     * up its text view again.
     */
    class CellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val binding: CellLayoutBinding = CellLayoutBinding.bind(itemView)
    }

    /**
     * Holder for a column header; its binding gives the header's text view.
     */
    class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val binding: ColumnHeaderBinding2 = ColumnHeaderBinding2.bind(itemView)
    }

    /**
     * Holder for a row header; its binding gives the row number's text view.
     */
    class RowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val binding: RowHeaderBinding = RowHeaderBinding.bind(itemView)
    }

    /** Lays the table out again with the items it holds. */
    fun refresh() {
        // Only redraws from the items the adapter already holds, so change the data first and then
        // call this.
        notifyDataSetChanged()
    }

    /**
     * Inflated with attachToRoot false, because the table's recycler attaches the view itself.
     */
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        CellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.table_view_cell_layout, parent, false))

    /**
     * The holder cast assumes the library passes only holders made by onCreateCellViewHolder. For
     * example, a Cell whose data is 12.5 shows "12.5".
     */
    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: Any?, columnPosition: Int, rowPosition: Int) {
        (holder as CellViewHolder).binding.cellTextView.text = (cellItemModel as Cell?)?.getmData()?.toString() ?: ""
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        ColumnHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.table_view_column_header_layout, parent, false))

    /**
     * A null header model or null data leaves the header blank rather than showing "null".
     */
    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: Any?, columnPosition: Int) {
        (holder as ColumnHeaderViewHolder).binding.columnHeaderText.text = (columnHeaderItemModel as ColumnHeader?)?.getmData()?.toString() ?: ""
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        RowHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.table_view_row_header_layout, parent, false))

    /**
     * The row header shows its model's data as text, such as the row's number.
     */
    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: Any?, rowPosition: Int) {
        (holder as RowHeaderViewHolder).binding.rowHeaderTextView.text = (rowHeaderItemModel as RowHeader?)?.getmData()?.toString() ?: ""
    }

    /**
     * The corner view above the row headers is only inflated; nothing is bound to it.
     */
    override fun onCreateCornerView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.table_view_corner_layout, parent, false)
}
