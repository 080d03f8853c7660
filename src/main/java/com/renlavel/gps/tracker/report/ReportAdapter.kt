/*
 * Binds a list of StatusReportDTO rows to report rows in a RecyclerView and styles each row by its
 * vehicle status. The adapter keeps its own list, and updateItems replaces it as a whole.
 * onBindViewHolder builds the address labels, picks a background, and sets distance and address
 * visibility for each status. It also stores the DTO in the row's view tags, so the click handlers
 * that the holder attached once can read it back and pass it to the listener held in the companion
 * object.
 */
package com.renlavel.gps.tracker.report

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.model.StatusReportDTO
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ReportUtils
import app.databinding.ReportRowBinding

open class ReportAdapter(private val mContext: Context, list: ArrayList<StatusReportDTO>?) :
    RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {

    private var items = ArrayList<StatusReportDTO>()

    /**
     * A null list leaves the adapter empty. Otherwise the entries are copied into items, so later
     * adds or removes on the caller's list do not change the rows.
     */
    init {
        if (list != null) {
            items.addAll(list)
        }
    }

    private var resources: Resources = mContext.resources
    /**
     * Clears and refills the same backing list, then redraws all visible rows with
     * notifyDataSetChanged. Because the entries are copied, the caller may reuse or change its own
     * list afterwards.
     */
    fun updateItems(data: List<StatusReportDTO>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Does not notify the RecyclerView, so rows already on screen stay until the adapter is next
     * notified, for example by updateItems.
     */
    fun clearItems() {
        items.clear()
    }

    /**
     * Puts sPoi on its own line, then endAddress. "Not found" is returned only when both are null
     * or empty. Example: sPoi "Depot" and endAddress "Main St" give "Depot\nMain St". A null dto
     * gives "Not found" because both safe calls yield null.
     */
    fun getEndAddressText(dto: StatusReportDTO?): String {
        val endAddressText: StringBuilder = StringBuilder()
        if (dto?.endAddress.isNullOrEmpty() && dto?.sPoi.isNullOrEmpty()) {
            return "Not found"
        }

        if(!dto?.sPoi.isNullOrEmpty()) {
            endAddressText.append(dto?.sPoi)
            endAddressText.append("\n")
        }
        if(!dto?.endAddress.isNullOrEmpty()){
            endAddressText.append(dto?.endAddress)
        }

        return endAddressText.toString()
    }

    /**
     * Works like getEndAddressText but reads startAddress, so both labels begin with the same sPoi
     * line when it is present.
     */
    fun getStartAddressText(dto: StatusReportDTO?): String {
        val startAddressText: StringBuilder = StringBuilder()
        if (dto?.startAddress.isNullOrEmpty() && dto?.sPoi.isNullOrEmpty()) {
            return "Not found"
        }

        if(!dto?.sPoi.isNullOrEmpty()) {
            startAddressText.append(dto?.sPoi)
            startAddressText.append("\n")
        }
        if(!dto?.startAddress.isNullOrEmpty()){
            startAddressText.append(dto?.startAddress)
        }
        return startAddressText.toString()
    }

    override fun onBindViewHolder(holder: ReportViewHolder, i: Int) {
        val dto = items[i]

        // A status that matches none of the cases below falls to the empty else branch, so a
        // recycled row keeps the background and visibility from its previous binding.
        val vehicleStatus = VehicleStatus.getByUiValue(dto?.vehicleStatus)
        val endAddressText = getEndAddressText(dto)
        val startAddressText = getStartAddressText(dto)
        holder.binding.startAddressText.text = startAddressText
        // Both branches set visibility because holders are reused. A row that hid the fuel layout
        // for one DTO must show it again for the next DTO that has fuel.
        if (dto?.consumedFuel.isNullOrEmpty()) {
            holder.binding.consumedFuelLayout.visibility = View.GONE
        } else {
            holder.binding.consumedFuelLayout.visibility = View.VISIBLE
            holder.binding.consumedFuelText.text = dto?.consumedFuel
        }
        when (vehicleStatus) {
            VehicleStatus.RUNNING -> {
                holder.binding.distanceText.visibility = View.VISIBLE
                // Only RUNNING adds a space and the DistanceUnits.getUnitLabel(mContext) label
                // after the number. A null distance is formatted as 0.0.
                holder.binding.distanceText.text =
                    ReportUtils.formatTwoDecimals(dto?.distance ?: 0.0) + " " + DistanceUnits.getUnitLabel(
                        mContext
                    )
                holder.binding.statusBackground.background = ContextCompat.getDrawable(mContext, R.drawable.status_green)
                holder.binding.addressText.visibility = View.VISIBLE
                holder.binding.addressText.text = endAddressText
            }

            // STOPPED hides both distance and end address, so these rows show only the start
            // address, time and date range.
            VehicleStatus.STOPPED -> {
                holder.binding.distanceText.visibility = View.GONE
                holder.binding.statusBackground.background = ContextCompat.getDrawable(mContext, R.drawable.status_red)
                holder.binding.addressText.visibility = View.GONE
            }

            VehicleStatus.OVERSPEED -> {
                holder.binding.distanceText.visibility = View.VISIBLE
                holder.binding.distanceText.visibility = View.VISIBLE
                holder.binding.statusBackground.background = ContextCompat.getDrawable(mContext, R.drawable.status_overspeed)
                holder.binding.distanceText.text = ReportUtils.formatTwoDecimals(dto?.distance ?: 0.0)
                holder.binding.addressText.visibility = View.VISIBLE
                holder.binding.addressText.text = endAddressText
            }

            VehicleStatus.IDLE -> {
                holder.binding.statusBackground.background = ContextCompat.getDrawable(mContext, R.drawable.status_yello)
                holder.binding.distanceText.visibility = View.GONE
                holder.binding.addressText.visibility = View.GONE
            }

            VehicleStatus.AC_ON -> {
                holder.binding.statusBackground.background = ContextCompat.getDrawable(mContext, R.drawable.ac_report)
                holder.binding.distanceText.visibility = View.VISIBLE
                holder.binding.distanceText.text = ReportUtils.formatTwoDecimals(dto?.distance ?: 0.0)
                holder.binding.addressText.visibility = View.VISIBLE
                holder.binding.addressText.text = endAddressText
            }

            VehicleStatus.UNREACHABLE -> {
                holder.binding.statusBackground.background = ContextCompat.getDrawable(mContext, R.drawable.status_report_inactive)
                holder.binding.distanceText.visibility = View.GONE
                holder.binding.addressText.visibility = View.GONE
            }

            else -> {}
        }

        holder.binding.timeText.text = dto?.time
        // Only the twelve-hour setting passes both ends through DateTimeUtils.reformatDateTime.
        // Otherwise the raw strings are joined, and a null end is printed as the text "null".
        if (PrefUtils.isTwelveHourTimeFormat()) {
            var startDateTime = DateTimeUtils.reformatDateTime(dto?.startDateTime)
            var endDateTime = DateTimeUtils.reformatDateTime(dto?.endDateTime)
            holder.binding.dateTimeText.text = "$startDateTime to $endDateTime"
        } else {
            holder.binding.dateTimeText.text = "${dto?.startDateTime} to ${dto?.endDateTime}"
        }

        // The click handlers read the bound row back from these tags.
        holder.binding.rowButton.tag = dto
        holder.itemView.tag = dto
    }

    /**
     * Inflates without attaching to parent, as RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.vehicle_report_row_new, parent, false)
        return ReportViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Writes the shared companion field, so it replaces any listener set earlier through another
     * ReportAdapter. Passing null makes row clicks do nothing.
     */
    fun setOnRowClickListener(listener: OnReportClickListener?) {
        ReportAdapter.listener = listener
    }

    class ReportViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The binding and the click listeners are created once per holder, not once per bind. Each
         * click reads the DTO from the tag that the latest onBindViewHolder set.
         */
        val binding = ReportRowBinding.bind(itemView)
        private var timeDuration: TextView = itemView.findViewById(R.id.report_time)
        private var totalDistance: TextView = itemView.findViewById(R.id.report_total_distance)
        private var totalTime: TextView = itemView.findViewById(R.id.report_total_time)
        private var startAddress: TextView = itemView.findViewById(R.id.report_start_address)
        private var endAddress: TextView = itemView.findViewById(R.id.report_end_address)
        private var statusImage: ImageView = itemView.findViewById(R.id.iv_status)
        private var endAddressImage: ImageView = itemView.findViewById(R.id.iv_end_address)
        private var leftSideBoxVertical: View = itemView.findViewById(R.id.side_line)

        init {
            binding.rowButton.setOnClickListener { view: View? -> rowButtonClick(view) }
            itemView.setOnClickListener { view: View -> rowTagClick(view) }
        }

        /**
         * The cast expects rowButton's tag to hold a StatusReportDTO, which onBindViewHolder sets
         * on every bind.
         */
        private fun rowButtonClick(view: View?) {
            listener?.onReportClick(view?.tag as StatusReportDTO
            )

        }

        private fun rowTagClick(view: View) {
            listener?.onReportClick(view.tag as StatusReportDTO
            )
        }
    }

    companion object {
        // Shared by every adapter instance; rows report their clicks here
        var listener: OnReportClickListener? = null
    }

    /**
     * As a fun interface, it lets callers pass a lambda to setOnRowClickListener.
     */
    fun interface OnReportClickListener {
        fun onReportClick(
            dto: StatusReportDTO
        )
    }
}
