package app.checkable.list

import com.renlavel.gps.tracker.model.GeoDetailData

/**
 * Told the geofences left after a search in BaseGeofenceListActivity, so the list screen can
 * show them.
 */
interface GeofenceListCallback {
    fun updateItems(items: List<GeoDetailData>)
}
