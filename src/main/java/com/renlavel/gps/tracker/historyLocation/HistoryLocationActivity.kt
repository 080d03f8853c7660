/*
 * Shows one vehicle on an osmdroid map in one of three modes taken from the launching intent.
 * "locate" fetches the vehicle's position for a date, and asks for the date through a filter
 * dialog when none is given. "point" places a marker at a status report's start location. Any
 * other mode fetches a route for a start–end range and draws it as a polyline with start, stop and
 * direction markers. onCreate reads the extras, setupMap picks the mode and fires the request, and
 * the LiveData observers turn each response into map overlays. Clicking a marker fills a new info
 * window from the object attached to that marker.
 */
package com.renlavel.gps.tracker.historyLocation

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.rytmap.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.HistoryLocationRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.StatusReportDTO
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.AnalyticsLogger
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.PrefUtils
import app.databinding.HistoryLocationBinding
import app.dialog.FilterDialogFragment4
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.infowindow.InfoWindow
import vehiclelist.VehicleIconMapper
import kotlin.math.atan2

/**
 * Also acts as the filter dialog's completion listener: the date the dialog returns comes back
 * through onComplete and becomes a history request.
 */
class HistoryLocationActivity : HistoryLocationBaseActivity(), FilterDialogFragment4.FilterCompleteListener {
    lateinit var binding: HistoryLocationBinding
    lateinit var routeViewModel: RouteViewModel
    /**
     * Taken from the MapView in setupMap, so it is null until then; every use goes through ?. for
     * that reason.
     */
    var mapController: MapController? = null
    /**
     * Looked up in the PrefUtils key-to-ouid map to build each request, and shown as the toolbar
     * subtitle and in every info window.
     */
    private var vehicleNo: String? = null
    var selectedCoordinate: VehicleCoordinate? = null
    private var vehicleType: String? = null
    private var filterDialog: FilterDialogFragment4? = null
    /**
     * Decides what setupMap does: "locate" or "point" (case-insensitive there); any other value,
     * including null, falls through to the route report. The info window compares with "locate"
     * case-sensitively.
     */
    private var mode: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * The most recently clicked marker. Click handlers close its open window before selecting a
     * new one, and zoom events reopen its window. addMarker removes it from the map before adding
     * a new marker.
     */
    var selectedMarker: Marker? = null
    /**
     * Keeps a second filter dialog from opening. It is set in showLocationFilter and afterwards
     * changes only through values posted to filterToggle.
     */
    var filterOpened = false
    private var isStatusReport = false
    private var isElock: Boolean? = null
    private var statusReport: StatusReportDTO? = null

    /**
     * Feeds a resolved address to the info window that is open. onVehicleMarkerClick replaces this
     * instance on each lookup. The address observer reads the field at post time, so it always
     * posts to the current instance.
     */
    var addressLiveData = MutableLiveData<String>()
    /**
     * Handed to the filter dialog so that it can report its open state back to filterOpened.
     */
    private val filterToggle = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads osmdroid's configuration from the default shared preferences before the layout
        // holding the MapView is inflated, so that the map is created with that configuration.
        org.osmdroid.config.Configuration.getInstance().load(applicationContext, PreferenceManager.getDefaultSharedPreferences(applicationContext))
        binding = HistoryLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        routeViewModel = ViewModelProvider(this).get(RouteViewModel::class.java)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        startDate = intent.getStringExtra(AppConstants.startDateKey)
        mode = intent.getStringExtra(AppConstants.behaviourKey)
        // The extras must be read before setupMap, which branches on mode, startDate and
        // statusReport.
        isStatusReport = (intent.getBooleanExtra("isStatus", false))
        isElock = (intent.getBooleanExtra("isElock", false))
        // Cast to a nullable type, so a missing extra leaves statusReport null. Point mode then
        // falls back to coordinates 0.0,0.0.
        statusReport = intent.getSerializableExtra("status report data") as StatusReportDTO?
        val toolbar = binding.tl.myToolbar
        setUpActionBar(toolbar, getString(R.string.locate))

        // setupMap may already start a request before observeViewModel registers observers.
        // LiveData still hands the latest value to an observer once the activity becomes active.
        setupMap()
        observeViewModel()

        // Status-report screens hide the button, so the filter cannot be reopened there.
        if (isStatusReport) {
            binding.fab.visibility = View.GONE
        }

        // The button opens the dialog with finishOnCancel set to true. The automatic opening from
        // setupMap uses the default of false.
        binding.fab.setOnClickListener { view: View ->
            this@HistoryLocationActivity.showLocationFilter(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the dialog so the activity no longer holds it after destruction.
        filterDialog = null
    }

    private fun showLocationFilter(finishOnCancel: Boolean = false) {
        // A second call while a dialog is open does nothing.
        if (!this.filterOpened) {
            this.filterOpened = true
            this.filterDialog = FilterDialogFragment4(
                this.filterToggle,
                this.vehicleNo,
                finishOnCancel
            )
            // Made non-cancelable, so touching outside the dialog or pressing back does not close
            // it.
            this.filterDialog?.isCancelable = false
            filterDialog?.show(this.supportFragmentManager, "location filter view")
        }
    }

    private fun onVehicleMarkerClick(
        activity: HistoryLocationActivity,
        marker: Marker,
        view: MapView?
    ): Boolean {

        // A new info window is built on every click, so the views found below always belong to the
        // window that is about to open.
        val infoWindow: InfoWindow = object : org.osmdroid.views.overlay.infowindow.MarkerInfoWindow(
            R.layout.history_location_info_window,
            binding.mapView
        ) {
            override fun onClose() {}

            override fun onOpen(item: Any?) {}
        }
        AppLogger.info("Openmap marker clicked.........")
        // addMarker attaches a VehicleCoordinate (possibly null) as related object, and the cast
        // relies on that.
        val coordinate = marker.relatedObject as VehicleCoordinate
        val infoView: View = infoWindow.view
        val tvVehicleNo = infoView.findViewById<TextView>(R.id.tv_info_vehicle_no)
        val tvAddress = infoView.findViewById<TextView>(R.id.tv_info_address)
        val tvSpeed = infoView.findViewById<TextView>(R.id.tv_info_speed)
        val tvDistance = infoView.findViewById<TextView>(R.id.tv_info_distance)
        val tvDuration = infoView.findViewById<TextView>(R.id.tv_info_duration)
        val tvTime = infoView.findViewById<TextView>(R.id.tv_info_time)
        val tvLatLng = infoView.findViewById<TextView>(R.id.tv_info_latlng)
        val ivInfo = infoView.findViewById<ImageView>(R.id.iv_info)

        tvVehicleNo.text = activity.vehicleNo
        // A stored address is shown directly unless it is exactly "Not found". Otherwise the
        // address is fetched through refk. With neither, the address view keeps its layout
        // default.
        if (coordinate.address != null && !coordinate.address.equals("Not found")) tvAddress.text =
            coordinate.address
        else if (coordinate.refk != null) {
            // Removes the observers from the previous lookup and starts with a new LiveData, so a
            // late reply for an earlier marker cannot overwrite this window.
            activity.addressLiveData.removeObservers(activity)
            activity.addressLiveData = MutableLiveData<String>()
            activity.routeViewModel.loadAddress(coordinate.refk)
            // The answer is cached in coordinate.address, so a second click on the same marker
            // skips the fetch. A "Not Found" reply (any case) is replaced by "lat,lng".
            activity.addressLiveData.observe(activity, Observer { s: String ->
                if (s.equals("Not Found", ignoreCase = true)) coordinate.address =
                    "${coordinate.latitude}," + "${coordinate.longitude}"
                else coordinate.address = s
                tvAddress.text = coordinate.address
            })
        }
        tvLatLng.text =
            "${coordinate.latitude}" + " , " + "${coordinate.longitude}"
        // Speed is truncated to a whole number. For example, 42.9 with unit "km" shows as "42
        // kmph".
        tvSpeed.text = "${coordinate.speed.toInt()} " + "${DistanceUnits.getSpeedUnit(activity)}ph"
        // Distance gets two decimals: 3.456 shows as "3.46 km".
        tvDistance.text = "%.2f".format(coordinate.distance) + " km"
        tvDuration.text = "" + coordinate.duration
        // Only locate mode shows a status icon and text. Running status gets the normal-speed
        // color and any other status the overspeed color. Route markers hide both views.
        if (activity.mode.equals("locate")) {
            ivInfo.setColorFilter(
                activity.getColor(
                    if (coordinate.status == VehicleStatus.RUNNING.uiValue) R.color.n_card_text_normal_speed else R.color.n_card_text_ovespeed
                )
            )
            tvTime.text = coordinate.status
        } else {
            ivInfo.visibility = View.GONE
            tvTime.visibility = View.GONE
        }
        marker.setInfoWindow(infoWindow)

        val markerInfo = selectedMarker?.infoWindow

        // Closes the window of the previously selected marker so that only one window is open at a
        // time.
        if (markerInfo != null && markerInfo.isOpen) markerInfo.close()
        selectedMarker = marker
        selectedMarker?.showInfoWindow()
        // Returning true consumes the click, so osmdroid's default marker click handling does not
        // also run.
        return true
    }


    private fun onStatusMarkerClick(
        activity: HistoryLocationActivity,
        dto: StatusReportDTO?,
        marker: Marker,
        view: MapView?
    ): Boolean {

        val infoWindow: InfoWindow = object : org.osmdroid.views.overlay.infowindow.MarkerInfoWindow(
            R.layout.history_location_info_window,
            binding.mapView
        ) {
            override fun onClose() {}

            override fun onOpen(item: Any?) {}
        }
        AppLogger.info("Openmap marker clicked.........")
        // addStatusMarker sets dto as related object, so this cast and the dto parameter refer to
        // the same report.
        val coordinate = marker.relatedObject as StatusReportDTO
        val infoView: View = infoWindow.view
        val tvVehicleNo = infoView.findViewById<TextView>(R.id.tv_info_vehicle_no)
        val tvAddress = infoView.findViewById<TextView>(R.id.tv_info_address)
        val tvSpeed = infoView.findViewById<TextView>(R.id.tv_info_speed)
        val tvTime = infoView.findViewById<TextView>(R.id.tv_info_time)
        val tvLatLng = infoView.findViewById<TextView>(R.id.tv_info_latlng)
        val ivInfo = infoView.findViewById<ImageView>(R.id.iv_info)

        tvVehicleNo.text = activity.vehicleNo
        tvAddress.text = coordinate.startAddress
        // startLocation is read as "lat,lng". The text before the first comma is the latitude and
        // the text after it is the longitude.
        val lat = dto?.startLocation?.split(",")?.toTypedArray()?.get(0)
        val lng = dto?.startLocation?.split(",")?.toTypedArray()?.get(1)
        tvLatLng.text =
            "$lat" + " , " + "$lng"
        // Status markers always show a speed of zero.
        tvSpeed.text = "0 " + DistanceUnits.getSpeedUnit(activity) + "ph"
        // Three colors here: running uses normal speed, idle uses yellow, and any other status
        // uses the overspeed color.
        ivInfo.setColorFilter(
            activity.getColor(
                if (coordinate.vehicleStatus == VehicleStatus.RUNNING.uiValue) R.color.n_card_text_normal_speed
                else if (coordinate.vehicleStatus == VehicleStatus.IDLE.uiValue) R.color.n_yellow_dot
                else R.color.n_card_text_ovespeed
            )
        )
        tvTime.text = coordinate.vehicleStatus
        marker.setInfoWindow(infoWindow)

        val markerInfo = selectedMarker?.infoWindow

        if (markerInfo != null && markerInfo.isOpen) markerInfo.close()
        selectedMarker = marker
        selectedMarker?.showInfoWindow()
        return true
    }

    private fun drawRoute(routeCoordinates: ArrayList<VehicleCoordinate>) {

        // Route view uses zoom 12, wider than the 18 used for a single located position.
        mapController?.setZoom(12)
        val points: ArrayList<org.osmdroid.util.GeoPoint> = ArrayList<org.osmdroid.util.GeoPoint>()
        val polyline: Polyline = Polyline()

        routeCoordinates.forEach {
            points.add(org.osmdroid.util.GeoPoint(it.latitude, it.longitude))
        }

        polyline.setPoints(points)

        // Centers on the middle sample: with 9 points that is points[4]. An empty route skips
        // centering and the start and stop markers.
        if (points.size > 0) mapController?.setCenter(points[points.size / 2])
        polyline.setColor(ContextCompat.getColor(this, R.color.route_normal))
        polyline.setWidth(7f)
        binding.mapView.overlayManager.add(polyline)

        // Bearings need at least two points, so a one-point route gets only the start and stop
        // markers.
        if (routeCoordinates.size > 1) {
            var previousCoordinate: VehicleCoordinate? = null
            // Counts points since the last direction arrow
            var j = 0
            for (currentPoint in routeCoordinates) {
                var bearing: Double
                // The first point has no predecessor, so its bearing is the direction from it
                // toward the second point. Every later point takes the direction from its
                // predecessor to itself.
                if (j == 0)
                    bearing = calculateBearing(routeCoordinates[1], currentPoint)
                else
                    bearing = calculateBearing(currentPoint, previousCoordinate)


                // calculateBearing returns a value in (180, 540], and the modulo maps it into [0,
                // 360). A bearing of exactly 0 happens when two samples coincide (atan2(0,0) gives
                // 0, plus 360, mod 360 is 0). Such a point inherits the previous heading instead
                // of pointing north.
                bearing %= 360
                if (bearing != 0.0) currentPoint.directionDegree = bearing.toInt()
                else if (previousCoordinate != null) currentPoint.directionDegree =
                    previousCoordinate.directionDegree

                // After a reset, j is set to 0 and then incremented to 1. Arrows therefore land on
                // indices 15, 30, 45 and so on, and the j == 0 branch above runs only for the
                // first point.
                if (j == 15) {
                    addMarker(org.osmdroid.util.GeoPoint(currentPoint.latitude, currentPoint.longitude), 3, currentPoint)
                    j = 0
                }
                j++
                previousCoordinate = currentPoint
            }
        }


        // Start and stop markers are added after the arrows, so they are drawn above any arrow at
        // the same spot.
        if (points.size > 0) {
            addMarker(points[0], 1, routeCoordinates[0])
            addMarker(points[points.size - 1], 2, routeCoordinates[routeCoordinates.size - 1])
        }
        binding.mapView.invalidate()
    }

    /**
     * The subtitle is set when the request is sent, not when the reply arrives.
     */
    private fun requestHistory(data: HistoryLocationRequestData) {
        loadingAnimation.show()
        routeViewModel.loadHistory(data)
        binding.tl.myToolbar.subtitle = this.vehicleNo
    }

    private fun requestReport(data: ReportRequestData) {
        loadingAnimation.show()
        AnalyticsLogger.logHistoryQuery(data.dateRange, this.vehicleNo)
        routeViewModel.loadReport(data)
    }

    private fun observeViewModel() {
        val reportData = routeViewModel.reportLiveData

        // A route reply that succeeds but has null data shows a toast and draws nothing. Otherwise
        // the list is drawn as a route.
        reportData.observe(this, Observer { response: ViewModelsResponse<Any?> ->
            when (response.state) {
                State.LOADING -> this.loadingAnimation.show()
                State.SUCCESS -> {
                    this.loadingAnimation.hide()
                    val apiResponseModel =
                        response.apiResponseModel as ApiResponseModel<*>?
                    val data = apiResponseModel?.data
                            as ArrayList<VehicleCoordinate>?
                    if (data == null) {
                        Toast.makeText(
                            this,
                            this.resources.getString(R.string.No_data_found),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@Observer
                    }
                    binding.tl.myToolbar.title = "Route"
                    drawRoute(data)
                }

                State.ERROR -> {
                    this.loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        })
        val addressData = routeViewModel.addressLiveData

        // Only the address text is forwarded to the activity's addressLiveData. The open info
        // window observes that and updates itself.
        addressData.observe(this, Observer { response: ViewModelsResponse<Any?> ->
            when (response.state) {
                State.SUCCESS -> {
                    val apiResponseModel: ApiResponseModel<*>? =
                        response.apiResponseModel as ApiResponseModel<*>?
                    val address = apiResponseModel?.data as String?
                    if (address != null) addressLiveData.postValue(
                        address
                    )
                }

                State.ERROR -> {
                    this.loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        })

        val historyData = routeViewModel.historyLiveData

        // A located position is shown at zoom 18 with a vehicle-status marker (type 0), and the
        // map is centered on it.
        historyData.observe(this, Observer { response: ViewModelsResponse<Any?> ->
            when (response.state) {
                State.LOADING -> this.loadingAnimation.show()
                State.SUCCESS -> {
                    this.loadingAnimation.hide()
                    val apiResponseModel = response.apiResponseModel as ApiResponseModel<*>?
                    val coordinate = apiResponseModel?.data as VehicleCoordinate?
                    if (coordinate == null) {
                        Toast.makeText(
                            this,
                            this.resources.getString(R.string.No_data_found),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@Observer
                    }
                    selectedCoordinate = coordinate
                    mapController?.setZoom(18)

                    addMarker(
                        org.osmdroid.util.GeoPoint(
                            selectedCoordinate?.latitude ?: 0.0, selectedCoordinate?.longitude
                                ?: 0.0
                        ), 0, selectedCoordinate
                    )
                    mapController?.setCenter(
                        org.osmdroid.util.GeoPoint(
                            selectedCoordinate?.latitude ?: 0.0, selectedCoordinate?.longitude
                                ?: 0.0
                        )
                    )
                }

                State.ERROR -> {
                    this.loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        })
        val filterData = filterToggle

        // Keeps filterOpened in step with whatever the dialog posts, so showLocationFilter can
        // open a new dialog after an earlier one reports it closed.
        filterData.observe(this, Observer { filterOpened = it })
    }

    private fun setupMap() {
        binding.mapView.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK)
        binding.mapView.setBuiltInZoomControls(true)
        binding.mapView.setMultiTouchControls(true)
        // The controller is cast to MapController, and it is used for every later zoom and center
        // change.
        mapController = binding.mapView.controller as MapController
        mapController?.setZoom(15)

        val locate = mode.equals("locate", ignoreCase = true)
        if (locate) {
            binding.tl.myToolbar.title = resources.getString(R.string.locate)
            // With a date already in the intent, the history request is sent without a dialog.
            if (startDate != null) {
                onComplete(startDate.toString())
                // Returns before the map event listeners below are added
                return
            }
            showLocationFilter()

        } else if (mode.equals("point", ignoreCase = true)) {
            binding.tl.myToolbar.title = resources.getString(R.string.locate)
            // startLocation is read as "lat,lng". A missing report or field falls back to 0.0,0.0
            // for both marker and center.
            val lat = statusReport?.startLocation?.split(",")?.toTypedArray()?.get(0)
            val lng = statusReport?.startLocation?.split(",")?.toTypedArray()?.get(1)
            addStatusMarker(
                org.osmdroid.util.GeoPoint(lat?.toDouble() ?: 0.0, lng?.toDouble() ?: 0.0),
                0,
                statusReport
            )
            mapController?.setCenter(org.osmdroid.util.GeoPoint(lat?.toDouble() ?: 0.0, lng?.toDouble() ?: 0.0))
        } else {

            // Route mode sends a report request whose dateRange joins the two extras with a
            // hyphen, for example "A-B" for start A and end B.
            startDate = intent.getStringExtra(
                AppConstants.startDateKey
            )
            endDate = intent.getStringExtra(AppConstants.endDateKey)
            val reportTimeRange = "$startDate-$endDate"
            val data = ReportRequestData()
            val map = PrefUtils.getKeysAndOuids()
            data.dateRange = reportTimeRange
            data.ouid = map[this.vehicleNo]
            requestReport(data)
        }
        val mapEventsReceiver: org.osmdroid.events.MapEventsReceiver = object : org.osmdroid.events.MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: org.osmdroid.util.GeoPoint): Boolean {
                return false
            }

            // A long press closes every info window on the map. It returns false, so the press is
            // not consumed.
            override fun longPressHelper(p: org.osmdroid.util.GeoPoint): Boolean {
                InfoWindow.closeAllInfoWindowsOn(binding.mapView)
                return false
            }
        }
        binding.mapView.addMapListener(object : org.osmdroid.events.MapListener {
            override fun onScroll(event: org.osmdroid.events.ScrollEvent): Boolean {
                return false
            }

            // While a selected marker's window is open, each zoom closes it and shows it again, so
            // the window stays with its marker.
            override fun onZoom(event: org.osmdroid.events.ZoomEvent): Boolean {
                val markerInfo = selectedMarker?.infoWindow
                if (markerInfo != null && markerInfo.isOpen) {
                    markerInfo.close()
                    selectedMarker?.showInfoWindow()
                }
                return true
            }
        })
        val mapEventsOverlay = org.osmdroid.views.overlay.MapEventsOverlay(mapEventsReceiver)
        binding.mapView.overlays.add(mapEventsOverlay)
    }

    fun addMarker(point: org.osmdroid.util.GeoPoint, type: Int, coordinate: VehicleCoordinate?) {
        // Each new marker removes the last clicked marker from the map first. selectedMarker
        // itself is not cleared.
        if (selectedMarker != null) selectedMarker?.remove(binding.mapView)
        val marker = Marker(binding.mapView)
        marker.setPosition(point)
        marker.setAnchor(0.5f, 1f)
        // Type 0 is the vehicle icon chosen by status, vehicle type and isElock. 1 and 2 are the
        // route start and stop. 3 is a direction arrow. Any other type yields resource id 0.
        val icon = when (type) {
            0 -> {
                val vehicleStatus = VehicleStatus.getByUiValue(coordinate?.status)
                val vesselType = VehicleType.getByType(vehicleType)
                VehicleIconMapper.companion.getStatusVehicleIcon(vehicleStatus, vesselType, isElock)
            }

            1 -> R.drawable.play_start
            2 -> R.drawable.play_stop
            3 -> {
                // The arrow is rotated by the point's directionDegree set in drawRoute. A null
                // coordinate or degree gives 0.
                marker.setRotation((if (coordinate?.directionDegree == 0) 0 else coordinate?.directionDegree ?: 0).toFloat())
                R.drawable.route_arrow
            }

            else -> 0
        }
        marker.setRelatedObject(coordinate)
        marker.setIcon(ContextCompat.getDrawable(this, icon))
        // Every marker from this method opens the vehicle info window when clicked, including
        // start, stop and arrow markers.
        marker.setOnMarkerClickListener { mMarker: Marker, mapView: MapView? ->
            onVehicleMarkerClick(
                this@HistoryLocationActivity,
                mMarker,
                mapView
            )
        }
        binding.mapView.overlays.add(marker)
        binding.mapView.invalidate()
    }

    /**
     * Unlike addMarker, this does not remove the previously selected marker from the map.
     */
    fun addStatusMarker(point: org.osmdroid.util.GeoPoint, type: Int, dto: StatusReportDTO?) {

        val marker = Marker(binding.mapView)
        marker.setPosition(point)
        marker.setAnchor(0.5f, 1f)
        val icon = when (type) {
            0 -> {
                val vehicleStatus = VehicleStatus.getByUiValue(dto?.vehicleStatus)
                val vesselType = VehicleType.getByType(vehicleType)
                VehicleIconMapper.companion.getStatusVehicleIcon(vehicleStatus, vesselType, isElock)
            }

            else -> 0
        }
        marker.setRelatedObject(dto)
        marker.setIcon(ContextCompat.getDrawable(this, icon))
        marker.setOnMarkerClickListener { mMarker: Marker, mapView: MapView? ->
            onStatusMarkerClick(
                this@HistoryLocationActivity,
                dto,
                mMarker,
                mapView
            )
        }
        binding.mapView.overlays.add(marker)
        binding.mapView.invalidate()
    }

    /**
     * Uses flat differences: longitude change as the y argument and latitude change as the x
     * argument of atan2. That gives 0 for due north and 90 for due east. For example, a point one
     * degree east of the other returns 90 + 360 = 450, which drawRoute reduces to 90. A null
     * second coordinate counts as latitude 0.0 and longitude 0.0.
     */
    fun calculateBearing(currentPoint: VehicleCoordinate, coordinate: VehicleCoordinate?): Double {
        val phi = currentPoint.longitude - (coordinate?.longitude ?: 0.0)
        val theta = currentPoint.latitude - (coordinate?.latitude ?: 0.0)
        return atan2(phi, theta) * 180 / Math.PI + 360
    }

    override fun onComplete(dateTime: String) {
        val map = PrefUtils.getKeysAndOuids()
        val data = HistoryLocationRequestData()
        data.date = dateTime
        // The ouid comes from PrefUtils by vehicle number. A vehicle missing from that map sends a
        // null ouid.
        data.ouid = map[this.vehicleNo]
        requestHistory(data)
    }
}
