/*
 * Keeps the geofence editor's shape in fields and redraws the whole map on every change. Taps go
 * through onMapClicked into centerLatLng or latLngList, and drawCircle or drawPolygon clear the
 * map and draw the markers and the shape again. An edited geofence in geoDetailData is drawn by
 * showGeofence once onMapReady supplies the map; showGeofence also fills the name and the place
 * type, shape and assignee spinners, whose positions follow the enums' order. Assignees come from
 * the selection dialog as names and are stored as ids. saveGeofence checks the name and shape,
 * then writes everything back into one GeoDetailData for the view model.
 */
package com.renlavel.gps.tracker.geofence

import android.graphics.Color
import android.location.Geocoder
import android.view.View
import android.widget.Toast
import app.base.BaseActivity2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.renlavel.gps.tracker.enums.AssigneeTypes
import com.renlavel.gps.tracker.enums.GeoJsonTypes
import com.renlavel.gps.tracker.enums.PlaceType
import com.renlavel.gps.tracker.model.GeoDetailData
import com.renlavel.gps.tracker.util.PermissionUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.rytmap.gps.R
import databinding.ActivityGeofenceBinding

/**
 * The geofence editor's state and drawing: the shape being drawn (a circle from a centre and the
 * radius, a polygon from the tapped points, a rectangle from two tapped corners), the place type,
 * the assignees, and the save, which sends a new geofence to saveGeofence and an edited one
 * (opened with "isEdit") to deleteGeofence, the view model's update call.
 */
abstract class AbstractGeofenceActivity : BaseActivity2(), OnMapReadyCallback,
    PermissionUtils.PermissionCallback, SelectionDialogFragment.Callback, ResourceContext {
    lateinit var binding: ActivityGeofenceBinding
    lateinit var viewModel: GeofenceViewModel
    /**
     * The map from onMapReady. It is null until then, and every drawing method returns early while
     * it is null.
     */
    var drawingManager: GoogleMap? = null
    var geoDetailData: GeoDetailData? = null
    var geoJsonType = GeoJsonTypes.CIRCLE
    /**
     * Tapped points of a polygon or rectangle. A rectangle holds at most two tapped corners,
     * unless its four points were loaded for an edit.
     */
    var latLngList: ArrayList<LatLng>? = null
    var centerLatLng: LatLng? = null
    /**
     * Circle radius in metres, as CircleOptions takes it. showGeofence sets the seek bar to radius
     * / 100, so 500 gives progress 5.
     */
    var radius = 500
    var mDialog: VehicleSelectionDialog? = null
    /**
     * Ids of the chosen vehicles or groups, or the names as given for other assignee types.
     */
    var selectedItems = HashSet<String>()
    var geofenceItemMap: Map<String, String> = HashMap()

    // Group id to group name, as the group list call returns it
    val groupMap: Map<String, String>
        get() = geofenceItemMap

    // Vehicle number to vehicle id
    val vehicleMap: Map<String, String>
        get() = PrefUtils.getKeysAndOuids()

    /**
     * Labels are kept in AssigneeTypes order, so a spinner position equals the enum's ordinal.
     */
    val assigneeTypeNames: ArrayList<Any> by lazy {
        ArrayList<Any>(AssigneeTypes.values().map { getString(it.resourceId) })
    }
    var assigneeType: AssigneeTypes = AssigneeTypes.values()[0]

    val loader get() = loadingAnimation

    override fun onMapReady(map: GoogleMap) {
        drawingManager = map
        map.setOnMapClickListener { latLng -> onMapClicked(latLng) }
        // An edit can be drawn only now, since drawing needs the map.
        geoDetailData?.let { showGeofence(it) }
    }

    override fun onLocationPermission(isLocation: Boolean) {
        drawingManager?.isMyLocationEnabled = isLocation
    }

    private fun onMapClicked(latLng: LatLng) {
        val points = latLngList ?: ArrayList<LatLng>().also { latLngList = it }
        when (geoJsonType) {
            GeoJsonTypes.CIRCLE -> {
                centerLatLng = latLng
                drawCircle()
            }
            GeoJsonTypes.POLYGON -> {
                points.add(latLng)
                drawPolygon(points)
            }
            GeoJsonTypes.RECTANGLE -> {
                // A third tap starts a new rectangle. Taps A and B draw four corners; a tap C then
                // leaves only C as a single marker.
                if (points.size >= 2) points.clear()
                points.add(latLng)
                drawPolygon(if (points.size == 2) rectangleCorners(points[0], points[1]) else points)
            }
        }
    }

    fun drawCircle() {
        val map = drawingManager ?: return
        val center = centerLatLng ?: return
        map.clear()
        map.addMarker(MarkerOptions().position(center))
        map.addCircle(
            CircleOptions().center(center).radius(radius.toDouble())
                .strokeColor(Color.BLUE).fillColor(0x220000FF)
        )
    }

    private fun drawPolygon(points: List<LatLng>) {
        val map = drawingManager ?: return
        map.clear()
        for (point in points) map.addMarker(MarkerOptions().position(point))
        if (points.size >= 2) {
            map.addPolygon(PolygonOptions().addAll(points).strokeColor(Color.BLUE).fillColor(0x220000FF))
        }
    }

    /**
     * Example: a (1, 2) and b (3, 4) give (1, 2), (1, 4), (3, 4), (3, 2), walking round the box so
     * the edges do not cross.
     */
    private fun rectangleCorners(a: LatLng, b: LatLng): List<LatLng> =
        listOf(a, LatLng(a.latitude, b.longitude), b, LatLng(b.latitude, a.longitude))

    // Marks the centre with the chosen place type and brings it into view
    fun showNearbyPlaces(latLng: LatLng) {
        val map = drawingManager ?: return
        // coerceAtLeast(0) turns the -1 of a spinner with no selection into the first place type.
        val placeType = PlaceType.values()[binding.infoLayout.spinnerPlaceType.selectedItemPosition.coerceAtLeast(0)]
        map.addMarker(MarkerOptions().position(latLng).title(getString(placeType.uiValue)))
        map.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    fun searchLocation(query: String) {
        // A geocoder failure is treated like no match, and only the first match is used.
        val found = try {
            Geocoder(this).getFromLocationName(query, 1)
        } catch (e: Exception) {
            null
        }
        val address = found?.firstOrNull()
        if (address == null) {
            Toast.makeText(this, getString(R.string.location_not_found), Toast.LENGTH_SHORT).show()
            return
        }
        val latLng = LatLng(address.latitude, address.longitude)
        drawingManager?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        // Only circle mode moves the shape to the found place; for other shapes, just the camera
        // moves.
        if (geoJsonType == GeoJsonTypes.CIRCLE) {
            centerLatLng = latLng
            drawCircle()
        }
    }

    fun resetAssigneeSelection() {
        binding.infoLayout.btnSelectAssignee.visibility =
            if (assigneeType == AssigneeTypes.All_Vehicles) View.GONE else View.VISIBLE
    }

    fun refreshAssigneeView() {
        binding.infoLayout.btnSelectAssignee.text =
            getString(R.string.select_assignee) + " (" + selectedItems.size + ")"
    }

    // The dialog shows names; vehicles and groups are kept by id
    override fun onItemsSelected(items: HashSet<String>) {
        selectedItems = when (assigneeType) {
            // Example: vehicleMap {"AB12" → "77"} and items {"AB12"} give {"77"}, and names
            // missing from a map are dropped. Groups are matched on the map's values and kept by
            // key.
            AssigneeTypes.VEHICLE -> HashSet(vehicleMap.filterKeys { items.contains(it) }.values)
            AssigneeTypes.GROUP -> HashSet(groupMap.filterValues { items.contains(it) }.keys)
            else -> HashSet(items)
        }
        GeofenceActivity.setDialogShowing(false)
        refreshAssigneeView()
    }

    private fun showGeofence(data: GeoDetailData) {
        binding.infoLayout.etGeofenceName.setText(data.name)
        binding.infoLayout.spinnerPlaceType.setSelection(PlaceType.getType(data.type).ordinal)
        data.geometryType?.let {
            geoJsonType = it
            binding.infoLayout.spinnerGeoType.setSelection(it.ordinal)
        }
        data.assignType?.let {
            assigneeType = it
            binding.infoLayout.spinnerAssigneeType.setSelection(it.ordinal)
        }
        selectedItems = HashSet(data.geoAssignTo ?: HashSet())
        resetAssigneeSelection()
        refreshAssigneeView()
        // Points without a latitude or longitude become 0.0.
        val points = ArrayList(data.points.orEmpty().map { LatLng(it.lat ?: 0.0, it.lng ?: 0.0) })
        if (geoJsonType == GeoJsonTypes.CIRCLE) {
            centerLatLng = points.firstOrNull()
            // A missing radius keeps the current one.
            radius = data.radius?.toInt() ?: radius
            binding.seekBarRadius.progress = radius / 100
            drawCircle()
        } else {
            latLngList = points
            drawPolygon(points)
        }
        points.firstOrNull()?.let { drawingManager?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 14f)) }
    }

    fun saveGeofence() {
        val name = binding.infoLayout.etGeofenceName.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(this, getString(R.string.geofence_name_required), Toast.LENGTH_SHORT).show()
            return
        }
        val corners = latLngList.orEmpty()
        val points = when (geoJsonType) {
            GeoJsonTypes.CIRCLE -> listOfNotNull(centerLatLng)
            GeoJsonTypes.POLYGON -> if (corners.size >= 3) corners else emptyList()
            // Two tapped corners are expanded to four, and four points, as a loaded rectangle has,
            // are sent as they are. Any other count is treated as no shape.
            GeoJsonTypes.RECTANGLE -> if (corners.size == 2) rectangleCorners(corners[0], corners[1]) else if (corners.size == 4) corners else emptyList()
        }
        if (points.isEmpty()) {
            Toast.makeText(this, getString(R.string.geofence_shape_required), Toast.LENGTH_SHORT).show()
            return
        }
        // An edited geofence is changed in place, so fields not set below keep their loaded
        // values.
        val data = geoDetailData ?: GeoDetailData()
        data.name = name
        data.type = PlaceType.values()[binding.infoLayout.spinnerPlaceType.selectedItemPosition.coerceAtLeast(0)].type
        data.geometryType = geoJsonType
        data.points = points.map { data.GeoFencePoint(it.latitude, it.longitude) }
        data.radius = if (geoJsonType == GeoJsonTypes.CIRCLE) radius.toDouble() else null
        data.assignType = assigneeType
        // All_Vehicles sends no assignee list.
        data.geoAssignTo = if (assigneeType == AssigneeTypes.All_Vehicles) null else selectedItems
        if (intent.getBooleanExtra("isEdit", false)) viewModel.deleteGeofence(data) else viewModel.saveGeofence(data)
    }
}
