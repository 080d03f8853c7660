/*
 * Shows drivers in a RecyclerView, filters them by name as the user types and forwards taps to a
 * DriverActionListener. setDrivers replaces both lists, and the Filter builds a subset of
 * allDrivers that publishResults swaps into displayedDrivers, which binding and the item count
 * read. The lowercased query is kept in searchQuery so each bound row can highlight matching
 * characters. assignMode decides whether the call button dials or behaves like a row tap.
 */
package com.renlavel.gps.tracker.driver

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.util.TextHighlighter

import app.databinding.VehicleDriverBinding

import java.util.ArrayList
import java.util.Locale

class DriverListAdapter (
    private val mContext: Context,
    private val assignMode: Boolean,
    private val vehicleOuid: String
) : RecyclerView.Adapter<DriverListAdapter.DriverViewHolder>(), Filterable {

    /**
     * This is the unfiltered source for the filter; while it is still null, filtering yields an
     * empty list.
     */
    var allDrivers: List<DriverData>? = null
        private set
    /**
     * Read by onBindViewHolder and getItemCount, so it defines what is on screen.
     */
    var displayedDrivers: List<DriverData> = ArrayList()
    private val textHighlighter = TextHighlighter().setMatchMode(TextHighlighter.MatchMode.CHARACTERS)
    /**
     * Holds the last query the filter saw, lowercased, for highlighting during bind.
     */
    var searchQuery: String? = null

    // Callback interface to handle actions (e.g., call button)
    interface DriverActionListener {
        fun onDriverSelected(driverData: DriverData)
        fun onCallDriver(phone: String?)
    }

    /**
     * Stays null until setListener is called, and taps do nothing while it is null.
     */
    private var listener: DriverActionListener? = null

    fun setListener(listener: DriverActionListener?) {
        this.listener = listener
    }

    inner class DriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: VehicleDriverBinding

        init {
            binding = VehicleDriverBinding.bind(itemView)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDrivers(mList: List<DriverData>) {
        allDrivers = mList
        displayedDrivers = mList
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the main thread. Matching is a substring test on the
             * lowercased "first last", so the query "n l" matches Ann Lee across the space.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filteredList = ArrayList<DriverData>()
                val query = constraint.toString().lowercase(Locale.getDefault())

                // An empty query restores every driver.
                if (query.isEmpty()) {
                    allDrivers?.let { filteredList.addAll(it) }
                } else {
                    allDrivers?.forEach { driver ->
                        val vehicleString = "${driver.firstName?.lowercase()} ${driver.lastName?.lowercase()}"
                        if (vehicleString.contains(query)) {
                            filteredList.add(driver)
                        }
                    }
                }

                val results = FilterResults()
                results.values = filteredList
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // This runs on the main thread, so replacing the list and notifying here stays in
                // order with binding.
                @Suppress("UNCHECKED_CAST")
                displayedDrivers = results.values as List<DriverData>
                searchQuery = constraint.toString().lowercase(Locale.getDefault())
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.driver_list_item, parent, false)
        return DriverViewHolder(view)
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        val driver = displayedDrivers[position]

        holder.binding.tvDriverName.text = driver.firstName + " " + driver.lastName
        holder.binding.tvAsignedVehicle.text = driver.vehicleNo
        // A red call button marks a driver whose phone number is missing or empty.
        holder.binding.btnCall.setBackground(ContextCompat.getDrawable(mContext,  if (driver.phoneNo == null || TextUtils.isEmpty(driver.phoneNo)) {
            R.drawable.driver_list_call_btn_red
        } else {
            R.drawable.driver_list_call_btn
        }))

        // Handle call button
        holder.binding.btnCall.setOnClickListener {

            if (!assignMode) {
                // Normal mode → call driver
                callDriver(driver)
            } else {
                // Assign mode → delegate to listener (handled in activity)
                listener?.onDriverSelected(driver)
            }
        }

        // Handle item click (for assign or detail view)
        holder.binding.container.setOnClickListener {
            listener?.onDriverSelected(driver)
        }

        // Passes the current searchQuery, vehicleOuid and the enabled flag to the TextHighlighter,
        // which was set up to match by characters.
        highlightText(holder.binding.tvDriverName, driver.firstName + " " +driver.lastName, vehicleOuid, driver.isEnabled)
    }

    /**
     * A missing or empty number shows a toast and never reaches the listener.
     */
    private fun callDriver(driver: DriverData) {
        if (driver.phoneNo != null && !TextUtils.isEmpty(driver.phoneNo)) {
            listener?.onCallDriver(driver.phoneNo)
        } else {
            Toast.makeText(mContext, "Phone Number not added", Toast.LENGTH_SHORT).show()
        }
    }

    private fun highlightText(textView: TextView, input: String, vehicleOuid: String,
                              isEnabled: Boolean) {
        textHighlighter.setStatusText(textView, input, searchQuery, vehicleOuid, isEnabled)
    }

    override fun getItemCount(): Int {
        return displayedDrivers.size
    }
}
