/*
 * Binds fuel summary rows to a RecyclerView and forwards row taps to the hosting screen. The
 * activity supplies the list through setDisplayedItems, which also keeps it as the source for
 * filtering. bindItem renders each field as text and installs a click handler that passes the
 * row's item through dispatchItemClick to the ItemClickListener cast from the context.
 */
package com.renlavel.gps.tracker.fuelsummary

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FuelSummaryItemBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.FuelSummaryData

class FuelSummaryAdapter(private val context: Context) : RecyclerView.Adapter<FuelSummaryAdapter.ViewHolder>(), Filterable {

    /**
     * Source list for getFilter, always set to the same reference as displayedItems.
     */
    var unfilteredData: List<FuelSummaryData?>? = null
    /**
     * Last query seen by performFiltering.
     */
    var searchText = ""

    /**
     * Cast at construction, so creating the adapter with a context that does not implement
     * ItemClickListener throws a ClassCastException.
     */
    private val itemClickListener: ItemClickListener = context as ItemClickListener

    private var displayedItems: List<FuelSummaryData?>? = ArrayList<FuelSummaryData?>()

    /**
     * Replaces both lists with one reference and redraws every row; passing null empties the view,
     * because getItemCount then returns 0.
     */
    fun setDisplayedItems(displayedItems: List<FuelSummaryData?>?) {
        this.displayedItems = displayedItems
        this.unfilteredData = displayedItems
        notifyDataSetChanged()
    }

    private fun bindItem(holder: ViewHolder, position: Int) {

        // String concatenation prints a null field as "null", so a null item shows "null" in the
        // numeric and time views and empty vehicle and date views.
        val trip = displayedItems?.get(position)
        val binding = holder.binding
        binding.tvVehicleNo.text = trip?.vehicleNo
        binding.tvAvgSpeed.text = "" + trip?.avgSpeed
        binding.tvMaxSpeed.text = "" + trip?.maxSpeed
        binding.tvInitialVolume.text = "" + trip?.initialVolume
        binding.tvFinalVolume.text = "" + trip?.finalVolume
        binding.tvMovementTime.text = "" + trip?.mTime
        binding.tvEngineTime.text = "" + trip?.eTime
        binding.tvDate.text = trip?.date
        binding.tvDistance.text = "" + trip?.distance
        // A null item makes the tap do nothing, because dispatchItemClick drops it.
        binding.itemContainer.setOnClickListener { view -> dispatchItemClick(trip, this, view) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(this.context)
        val view = layoutInflater.inflate(R.layout.fuel_summary_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        this.bindItem(viewHolder, i)
    }

    override fun getItemCount(): Int {
        return displayedItems?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            /**
             * One list reused across filter runs and cleared at the start of each.
             */
            private val filteredItems = ArrayList<FuelSummaryData?>()
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                searchText = charSequence.toString()
                this.filteredItems.clear()

                // Only an empty query yields items: the full unfiltered list
                if (TextUtils.isEmpty(searchText)) {
                    unfilteredData?.let { this.filteredItems.addAll(it) }
                }
                val filterResults = FilterResults()
                filterResults.values = this.filteredItems
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            }

        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: FuelSummaryItemBinding = FuelSummaryItemBinding.bind(itemView)
    }

    interface ItemClickListener {
        fun onItemClick(tripSummaryData: FuelSummaryData)
    }

    companion object {
        private fun dispatchItemClick(tripSummary: FuelSummaryData?, tripSummaryAdapter: FuelSummaryAdapter, view: View) {
            if (tripSummary != null) {
                tripSummaryAdapter.itemClickListener.onItemClick(tripSummary)
            }
        }
    }
}
