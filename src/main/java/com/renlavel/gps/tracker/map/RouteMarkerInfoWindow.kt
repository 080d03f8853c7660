package com.renlavel.gps.tracker.map

import android.app.Activity
import android.view.View
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.databinding.RouteMarkerWindowBinding

class RouteMarkerInfoWindow(private val activity: Activity) : GoogleMap.InfoWindowAdapter {
    private val view =
        activity.layoutInflater.inflate(R.layout.route_marker_window, null)
    private val binding = RouteMarkerWindowBinding.bind(view)

    private fun render3(marker: Marker) {
        // With no marker.tag the method returns early and clears nothing, so the shared binding
        // keeps the previous marker's values.
        if(marker.tag == null){
            return
        }
        // A non-null marker.tag must be a VehicleCoordinate, or this cast throws.
        val coordinate = marker.tag as VehicleCoordinate
        binding.speedText.text = "${coordinate.speed} ${DistanceUnits.SpeedUnit.speedUnitLabel(activity)}"
        binding.distanceText.text =
            "${DateTimeUtils.formatAmount(coordinate.totalDistance)} ${DistanceUnits.SpeedUnit.distanceUnitLabel(activity)}"
        binding.durationText.text = DateTimeUtils.formatDurationHms (coordinate.totalDuration)
        if (PrefUtils.isCustomDateFormat()) {
            val updated = DateTimeUtils.reformatDateTime(coordinate.added)
            binding.addedText.text = updated
        } else binding.addedText.text = coordinate.added
        // Show the raw coordinates when no address could be resolved
        val address =
            if (coordinate.address == "Not found") "${coordinate.latitude},${coordinate.longitude}"
            else coordinate.address
        binding.addressText.text = address


    }

    /**
     * A non-empty marker.snippet gives a plain text view instead of the route details.
     */
    override fun getInfoContents(marker: Marker): View? {
        val cusText = marker.snippet
        return if (cusText.isNullOrEmpty()) {
            render3(marker)
            binding.root
        } else {

            UiUtils.createTextView(activity, marker.snippet)
        }
    }

    /**
     * This always returns null; only getInfoContents supplies a view.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }
}
