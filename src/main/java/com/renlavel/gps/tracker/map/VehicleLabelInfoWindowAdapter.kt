package com.renlavel.gps.tracker.map

import android.app.Activity
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.util.UiUtils

/**
 * The info window when vehicle labels are on: the vehicle's number (and alias, when it has one)
 * as a plain label above its marker.
 */
class VehicleLabelInfoWindowAdapter(private val activity: Activity) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val vehicle = marker.tag as? VehicleData
        val label = if (vehicle == null) marker.title
        else listOfNotNull(vehicle.vehicleNo, vehicle.alias?.takeIf { it.isNotBlank() }).joinToString("\n")
        return UiUtils.createTextView(activity, label)
    }
}
