/*
 * Supplies the contents of a Google Maps marker info window. Markers with no snippet show an
 * idle-stop panel, filled from the VehicleCoordinate stored in the marker's tag. Markers with a
 * snippet get a view built by UiUtils. The panel is inflated and bound once in init and reused for
 * every marker, so each render overwrites the values left by the previous marker.
 */
package app.map.idle

import android.app.Activity
import android.view.View
import app.databinding.IdleMarkerWindowBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class IdleMarkerInfoWindow(context: Activity) : GoogleMap.InfoWindowAdapter {
    private val mContents: View
    private val activity:Activity
    private val binding: IdleMarkerWindowBinding

    init {
        mContents = context.layoutInflater.inflate(R.layout.idle_marker_window, null)
        this.activity = context
        binding = IdleMarkerWindowBinding.bind(mContents)
    }

    private fun render(marker: Marker) {
        if(marker.tag==null){
            return
        }
        // A tag that is not null but is not a VehicleCoordinate throws ClassCastException here.
        val coordinate = marker.tag as VehicleCoordinate
        binding.arrivalTime.text = coordinate.idleModel?.arrivalTime
        binding.departureTime.text = coordinate.idleModel?.departureTime
        if (PrefUtils.isTwelveHourTimeFormat()){
            binding.idleDuration.text = DateTimeUtils.reformatDateTime(coordinate.idleModel?.idleDur)
        }
        else{  binding.idleDuration.text = coordinate.idleModel?.idleDur
        }
        // If the idle model or its address is null, or the address is the "Not found" placeholder,
        // the raw coordinates are shown instead, for example 12.5,77.6.
        if (coordinate.idleModel?.address == null || coordinate.idleModel?.address == "Not found") {
            binding.address.text = coordinate.latitude.toString()+","+coordinate.longitude.toString()
        }else{
            binding.address.text = coordinate.idleModel?.address
        }

    }


    /**
     * Returning null keeps the map's default window frame, and the map then asks getInfoContents
     * for the inner view.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    // Markers without a snippet show the idle report, others the generic info view
    override fun getInfoContents(marker: Marker): View {
        return if (marker.snippet.isNullOrEmpty()) {
            render(marker)
            binding.root
        } else
            UiUtils.buildInfoView(activity, marker.snippet)

    }


}
