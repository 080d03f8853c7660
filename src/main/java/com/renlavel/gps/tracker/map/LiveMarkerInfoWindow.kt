/*
 * Builds the info window shown for live vehicle markers on a Google map. The layout is inflated
 * once in init, and its binding is reused for every marker. render2 overwrites its fields from the
 * marker's tag each time, before the root view is returned. getInfoContents picks between that
 * filled layout and a text view built from the snippet, and getInfoWindow hands the same result
 * back as the whole window.
 */
package com.renlavel.gps.tracker.map

import android.app.Activity
import android.view.View
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.databinding.VehicleStatusItemBinding

class LiveMarkerInfoWindow(private val activity: Activity) : GoogleMap.InfoWindowAdapter {
    /**
     * Shared by every marker this adapter renders, so each field must be set again on every
     * render.
     */
    private val binding: VehicleStatusItemBinding

    init {
        val view =
            activity.layoutInflater.inflate(R.layout.live_marker_window, null)
        binding = VehicleStatusItemBinding.bind(view)
    }

    private fun render2(marker: Marker) {
        // marker.tag must be a VehicleData. Any other value, or null, makes this cast throw.
        val passObj = marker.tag as VehicleData
        binding.statusText.text = passObj.state
        AppLogger.error("===========since====${passObj.elapsedTime}")
        binding.sinceText.text = DateTimeUtils.timeAgo(
            passObj.since, activity,
            passObj.transporterTz
        )
        binding.vehicleNoText.text = passObj.vehicleNo
        binding.speedText.text = "${passObj.speed} ${DistanceUnits.SpeedUnit.speedUnitLabel(activity)}"
        // The last-update time is reformatted only when the custom date format preference is on;
        // otherwise the raw string is shown.
        if (PrefUtils.isCustomDateFormat()) {
            val updated = DateTimeUtils.reformatDateTime(passObj.lastUpdated)
            binding.lastUpdateText.text = updated
        } else binding.lastUpdateText.text = passObj.lastUpdated

        // VISIBLE must be restored in the else branch because an earlier marker with no address
        // may have left the shared view GONE.
        if(passObj.address.isNullOrEmpty()){
            binding.addressText.visibility = View.GONE
        }else{
            binding.addressText.visibility = View.VISIBLE
            binding.addressText.text = passObj.address
        }

    }


    override fun getInfoContents(marker: Marker): View? {
        val cusText = marker.snippet
        // A non-empty marker.snippet replaces the vehicle details with a plain text view.
        return if (cusText.isNullOrEmpty()) {
            render2(marker)
            binding.root
        } else {
            UiUtils.createTextView(activity, marker.snippet)
        }
    }

    override fun getInfoWindow(marker: Marker): View {
        // A non-null view here replaces the map's default window frame, so the content view is
        // drawn as the entire window.
        return getInfoContents(marker) ?: binding.root
    }
}
