/*
 * Binds geofence and POI rows into a RecyclerView, filters them by name and highlights one
 * selected row. allData keeps the full list and filteredData the rows shown. NameFilter builds a
 * subset of allData, and publishResults swaps that subset into filteredData and redraws. A row tap
 * goes to selectItem, which highlights that row and hands the item to the Context, which must
 * implement OnItemClickListener.
 */
package app.checkable.list

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GeofenceNameItemBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.AssigneeTypes
import com.renlavel.gps.tracker.enums.PlaceType
import com.renlavel.gps.tracker.model.GeoDetailData
import com.renlavel.gps.tracker.util.TextHighlighter
import java.util.ArrayList

class GeofenceNamesAdapter(
    private val context: Context,
    filteredData: List<GeoDetailData>,
    private val selectedItemId: String
) :
    RecyclerView.Adapter<GeofenceNamesAdapter.ViewHolder>(), Filterable {
   /**
    * Every position, count and bind reads this list, so a filter changes what is shown by
    * replacing it.
    */
   var filteredData:List<GeoDetailData> = filteredData
    /**
     * The cast runs at construction, so a Context that does not implement OnItemClickListener
     * throws ClassCastException there.
     */
    private var listener = context as OnItemClickListener
    private var selectedView: View? = null
    /**
     * Starts as the same list the adapter was given and stays the source for every filter pass.
     */
    var allData = filteredData
        private set
    private var filter = NameFilter()
    private var sorter = TextHighlighter().setMatchMode(TextHighlighter.MatchMode.CHARACTERS)
    /**
     * Holds the lowercased query from the last performFiltering run.
     */
    var filterText: String? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = GeofenceNameItemBinding.bind(view)
    }

    interface OnItemClickListener {
        fun onItemClick(item: Any)
    }

    private fun selectItem(item: Any, v: View?) {
        // -0x1 is 0xFFFFFFFF, opaque white, which resets the previously highlighted row before the
        // new one turns gray.
        selectedView?.setBackgroundColor(-0x1)
        v?.setBackgroundColor(Color.LTGRAY)
        selectedView = v
        listener.onItemClick(item)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.divider.visibility = View.GONE
        val listItem = filteredData[position]
        holder.binding.name.text = listItem.name?.trim()
        val type = PlaceType.getType(listItem.type)
        holder.binding.placeType.text = context.getString(type.uiValue)
        holder.binding.placeType.setCompoundDrawablesRelativeWithIntrinsicBounds(type.icon, 0, 0, 0)

        // POIs get a red-on-pink label and geofences a green-on-light-green one.
        if (listItem.isPoi) {
            holder.binding.typeLabel.text = context.getString(R.string.POI)
            holder.binding.typeLabel.setTextColor(Color.parseColor("#dc4133"))
            holder.binding.typeLabel.setBackgroundColor(Color.parseColor("#ffd8d8"))
        } else {
            holder.binding.typeLabel.text = context.getString(R.string.GEOFENCE)
            holder.binding.typeLabel.setTextColor(Color.parseColor("#34a548"))
            holder.binding.typeLabel.setBackgroundColor(Color.parseColor("#d8ffdf"))
        }

            // Set background based on selection state
        if (listItem.id == selectedItemId) {
            holder.binding.itemContainer.setBackgroundColor(Color.LTGRAY)
            selectedView = holder.binding.itemContainer // Track the selected item view
        } else {
            holder.binding.itemContainer.setBackgroundColor(Color.WHITE)
        }
       
        val geofenceAssignedTo = listItem.assignType

        // Counted types show the label with the number of assignees, so a GROUP with 3 entries in
        // geoAssignTo shows the group string followed by "(3)".
        when(val assignType = geofenceAssignedTo) {

            AssigneeTypes.CLIENT->{
                val clientText = context.resources?.getString(R.string.client)
                val count = listItem.geoAssignTo?.size
                holder.binding.assignText.text = "$clientText($count)"
            }
            AssigneeTypes.All_Vehicles->{
                holder.binding.assignText.text = context.getString(R.string.all)
            }
            AssigneeTypes.GROUP->{
                val groupText = context.resources?.getString(R.string.group)
                val count = listItem.geoAssignTo?.size
                holder.binding.assignText.text = "$groupText($count)"
            }
            AssigneeTypes.TRANSPORTER->{
                val transporterText = context.resources?.getString(R.string.transporter)
                val count = listItem.geoAssignTo?.size
                holder.binding.assignText.text = "$transporterText($count)"
            }
            AssigneeTypes.VEHICLE->{
                val vehicleText = context.resources?.getString(R.string.vehicle)
                val count = listItem.geoAssignTo?.size
                holder.binding.assignText.text = "$vehicleText($count)"
            }

            else->{}
        }
        // The lambda captures this row's item, so the listener receives the bound data and not a
        // position.
        holder.binding.itemContainer.setOnClickListener { view ->
            selectItem(
                listItem,view
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.geofence_name_item, viewGroup, false)
        )
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    inner class NameFilter : Filter() {
        /**
         * Android's Filter runs this on a worker thread. For the query "Dep", c is "dep", so "Main
         * Depot" is kept and "Warehouse" is dropped. An empty query keeps every item whose name is
         * not null, and items with a null name never match.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val c = constraint.toString().lowercase()
            filterText = c
            val result = FilterResults()
            // Capacity is allData.size because the result can never hold more items than the full
            // list.
            val sortedList = ArrayList<GeoDetailData>(allData.size)
            for (i in allData.indices) {
                if(allData[i].name?.lowercase()?.contains(filterText.toString()) == true)
                    sortedList.add(allData[i])
            }
            result.values = sortedList
            return result
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the main thread, and afterwards the listener passed to filter() in the
            // activity sees the new filteredData.
            filteredData = results.values as List<GeoDetailData>
            notifyDataSetChanged()
        }
    }
}
