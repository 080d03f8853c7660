/*
 * Draws a vehicle's recorded route on a map and plays it back as a moving marker, on top of
 * BaseMapActivity, with subclasses supplying icons and info panels through the abstract hooks. A
 * filter result goes through applyRouteFilter to RouteViewModel.fetchReport, and
 * handleReportResponse takes the returned coordinates and, when some lack addresses, fetches them
 * by refk before calling loadRoute. loadRoute resets the shared lists (routeCoordinates,
 * routeLatLngs, mapEntities, stopCoordinates, stopSummaries), fills them in
 * buildRouteOverlaysInternal, then draws everything and hands trip summaries to routeListener.
 * Playback walks routeCoordinates by animIndex on uiHandler: startAnimation posts stepAnimation,
 * which passes one segment to animateMarker, whose runnable posts stepAnimation again while
 * isAnimating holds. The class also keeps drawing and settings state and accessors for a live map
 * screen, and exports the loaded points as a spreadsheet or PDF through a document-creation
 * result.
 */
package com.renlavel.gps.tracker.map

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import app.dialog.MarkerIconRenderer
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import listeners.ApiResponseListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rytmap.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.AddressResponseModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.IdleReportModel
import com.renlavel.gps.tracker.model.LocationRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.RouteTripSummaryModel
import com.renlavel.gps.tracker.model.StoppageModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.route.RouteTripAdapter
import com.renlavel.gps.tracker.util.AnalyticsLogger
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DurationFormatter
import com.renlavel.gps.tracker.util.OverlayType
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ReportExporter
import com.renlavel.gps.tracker.util.ReportUtils
import com.renlavel.gps.tracker.util.TimeUnit2
import com.renlavel.gps.tracker.util.VehicleState
import app.dialog.RouteFilterDialog
import app.network.ApiException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.AddressService

/**
 * Route screen base: subclasses implement the abstract hooks and the trip-click interface, and a
 * RouteFilterDialog result arrives through onComplete to start a new load.
 */
abstract class RouteMapActivity :
    BaseMapActivity(),
    RouteTripAdapter.TripClickListener,
    RouteFilterDialog.OnCompleteListener {
    /**
     * The loaded report points; replaced as a whole on each load, and read by playback, export and
     * overlay building alike.
     */
    var routeCoordinates = ArrayList<VehicleCoordinate>()
    /**
     * Map positions for the base polyline and playback: index 0 is always the first point,
     * followed by each point from startAt onward.
     */
    private val routeLatLngs = ArrayList<LatLng>()
    /**
     * Overlays collected while the route is built and drawn in one pass by loadRoute; emptied by
     * resetRouteData before each build.
     */
    private val mapEntities = ArrayList<VehicleState>()
    /**
     * Checked by stepAnimation before it starts a segment and by animateMarker when one ends, so
     * clearing it stops playback after the segment under way.
     */
    var isAnimating = false
        private set
    var selectedMarker: Marker? = null
    private var currentMarker: Marker? = null
    lateinit var routeViewModel: RouteViewModel
    /**
     * Uptime at which the current segment began; the elapsed time since it gives the interpolation
     * fraction in animateMarker.
     */
    var animStartTime = SystemClock.uptimeMillis()
    private val animateInterpolator: Interpolator = LinearInterpolator()
    /**
     * Filter values as text; null or empty turns the matching check off, and text that fails to
     * parse is treated as 0 (speed and idle) or as no overspeed check.
     */
    var speedLimitText: String? = ""
    var overspeedText: String? = ""
    var idleLimitText: String? = ""
    /**
     * Playback speed: each segment lasts (100 - animSpeedPercent) * 5 ms, so the value 50 set on
     * each load gives 250 ms.
     */
    var animSpeedPercent = 0
    /**
     * Set when speedLimitText parses; the build loop then marks and closes only stoppages whose
     * halt time reaches that number of minutes.
     */
    private var speedLimitFlag = false
    /**
     * Index in routeCoordinates where the next segment starts; applyRouteFilter sets it back to 0,
     * and startAnimation does too once it reaches the last point.
     */
    var animIndex = 0
    var hideDirectionArrows = false
    /**
     * Set by getIdleIndexLimit when idle markers are filtered by length; reset to false on each
     * successful load.
     */
    private var idleFlag = false
    var showAllIdleMarkers = false
    /**
     * When set, segments that start at a point with isUnr are drawn in their own black polyline.
     */
    var isUnreachableShown = false
    private var reportType: String? = null
    private var reportFileName: String? = null
    var reportVehicleName: String? = null
    /**
     * Addresses from fetchAddresses, keyed by refk as text; null when that response had no data.
     */
    var addressMap: HashMap<String, String>? = null
    /**
     * Departure time of the last stoppage closed; the next trip summary starts there, and an empty
     * value makes it start at its first point's time.
     */
    private var lastStoppageDeparture = ""
    var isAutoFit = true
    /**
     * Created on the main looper in onCreate, so every playback runnable runs on the main thread.
     */
    var uiHandler: Handler? = null
        private set
    /**
     * Both runnables are assigned only once playback starts, which is why onDestroy checks
     * isInitialized before removing them.
     */
    private lateinit var animateRunnable: Runnable
    private lateinit var outerRunnable: Runnable
    private var animIndexSaved = 0
    /**
     * Points gathered since the last stoppage that closed a trip; assigned in resetRouteData, so
     * it must not be read before the first loadRoute.
     */
    private lateinit var stopCoordinates: MutableList<VehicleCoordinate?>
    /**
     * Trip segments between stoppages, handed to routeListener after drawing unless in stoppage
     * mode.
     */
    private var stopSummaries: MutableList<RouteTripSummaryModel>? = null
    /**
     * Address for the tapped marker; onMarkerSelected swaps in a new instance per lookup and
     * handleRouteResponse posts into whichever is current.
     */
    var addressLiveData = MutableLiveData<String>()
    /**
     * Observed in observeRouteViewModel, which copies each value into isLoading.
     */
    val routeLoadingLiveData = MutableLiveData<Boolean>()

    private var reportExporter: ReportExporter? = null
    var routeListener: RouteTripAdapter? = null
    var isLoading: Boolean = false

    var sheetBehavior: BottomSheetBehavior<*>? = null
    var startMarker: Marker? = null
    /**
     * Bounds of the drawn points; stays null for a one-point route, and loadRoute then leaves the
     * camera where it is.
     */
    private var routeBounds: LatLngBounds? = null

    var isStoppageMode = false
    var isTripDetailShown = false
    var isTripSummaryShown = false
    var isLockedVehicle = false
    override var vehicleType: String? = null
    /**
     * From the IS_LIVE_MAP extra: a live map keeps its auto-refresh setting on load and polls
     * every 5000 ms after drawing.
     */
    private var isLiveMap = false
    /**
     * Playback state used by updateStoppageFlag to tell the first point after a stoppage from
     * later ones.
     */
    private var isInStoppage = false
    val itemList: List<Any> = ArrayList()

    /**
     * Called by startAnimation just after isAnimating turns true.
     */
    protected abstract fun onPlaybackStarted()

    /**
     * Called by stopAnimation each time, including when playback reaches the last point.
     */
    protected abstract fun onStopUpdate()

    /**
     * Called for each playback step that is not inside or just after a stoppage, with that step's
     * start point.
     */
    abstract fun onVehicleSelected(vehicle: VehicleCoordinate)

    abstract fun showStoppageInfo(routeCoordinate: VehicleCoordinate)

    abstract fun onRefreshStart()

    abstract fun showInfoPanel()

    /**
     * Receives the last point's cumulative totalDistance after drawing.
     */
    abstract fun onDistanceUpdated(distance: Double?)

    /**
     * Called first on every successful report, before any state is reset or drawn.
     */
    abstract fun onRouteDataLoaded()

    /**
     * Called with 0 and 1 for start and end, 2 for the playback marker, 3 for direction arrows and
     * any other type passed to addRouteMarker.
     */
    abstract fun createMarkerIcon(iconType: Int): BitmapDescriptor

    abstract fun onRouteCleared()

    abstract fun supportsRouting(): Boolean

    abstract fun createStoppageIcon(coordinate: VehicleCoordinate?): BitmapDescriptor

    /**
     * onMapClick passes the tapped position; onMarkerSelected calls it with no position when a
     * non-stoppage panel opens.
     */
    abstract fun hideStoppageAndOverspeedLayout(latLng: LatLng? = null)

    fun setAnimationStartTime(time: Long) {
        animStartTime = time
    }

    fun getAnimationStartTime(): Long = animStartTime

    /**
     * Empties only the point lists; markers and polylines already on the map and mapEntities stay.
     */
    fun clearRoute() = clearRouteData()

    // The live map's drawing, settings and view state (livemap.LiveMapActivity reads them): the
    // points tapped for an area or a scale, the scale total in km, the start marker, the mode,
    // and whether the area was closed (the area hint done) or a scale measured (the scale hint
    // done).
    private val drawnPoints = ArrayList<LatLng>()
    private var scaleKm = 0.0
    private var scaleUpdated = false
    private var drawingComplete = false
    private var areaMode = false
    private var startPointMarker: Marker? = null
    private var settingsVisible = false
    private var todayPathEnabled = false
    private var stoppageSheet: BottomSheetBehavior<*>? = null

    /**
     * Returns the backing list itself, so callers add and remove points in place.
     */
    fun drawingPoints(): MutableList<LatLng> = drawnPoints

    fun scaleDistance(): Double = scaleKm

    fun setScaleDistance(km: Double) {
        scaleKm = km
    }

    fun setScaleUpdated(updated: Boolean) {
        scaleUpdated = updated
    }

    /**
     * The scale hint counts as shown once a scale has been measured, which setScaleUpdated
     * records.
     */
    fun isScaleHintShown(): Boolean = scaleUpdated

    fun setDrawingComplete(complete: Boolean) {
        drawingComplete = complete
    }

    /**
     * The area hint counts as shown once the area has been closed, which setDrawingComplete
     * records.
     */
    fun isAreaHintShown(): Boolean = drawingComplete

    fun isAreaMode(): Boolean = areaMode

    fun setAreaMode(area: Boolean) {
        areaMode = area
    }

    fun drawingStartMarker(): Marker? = startPointMarker

    fun setDrawingStartMarker(marker: Marker?) {
        startPointMarker = marker
    }

    /** A new drawing: no start marker, nothing closed or measured yet. */
    fun startDrawing() {
        startPointMarker = null
        drawingComplete = false
        scaleUpdated = false
    }

    fun isSettingsVisible(): Boolean = settingsVisible

    fun setSettingsVisible(visible: Boolean) {
        settingsVisible = visible
    }

    fun setTodayPathEnabled(enabled: Boolean) {
        todayPathEnabled = enabled
    }

    fun stoppageSheetBehavior(): BottomSheetBehavior<*>? = stoppageSheet

    fun setStoppageSheetBehavior(behavior: BottomSheetBehavior<*>?) {
        stoppageSheet = behavior
    }

    /**
     * Accessors that pass base-class state and helpers through unchanged, for screens that work on
     * top of this one.
     */
    fun googleMap(): GoogleMap? = getMap()

    fun selectedVehicle(): VehicleData? = selectedVehicle

    fun vehicleId(): String? = vehicleId

    fun vehicleType(): String? = vehicleType

    fun vehicleTitle(): String? = vehicleNo

    fun vehicleList(): ArrayList<VehicleData>? = vehicleList

    fun initialVehicles(): ArrayList<VehicleData>? = nearestVehicles

    fun clusterManager(): ClusterManager<VehicleData>? = clusterManager

    fun viewModel(): VehicleViewModel = getMapViewModel()

    fun vehicleMarkerRenderer(): MarkerIconRenderer = markerIconGenerator

    /**
     * Returns isAutoFit, which this class never changes from true.
     */
    fun isArrowEnabled(): Boolean = isAutoFit

    fun applySatelliteView(satellite: Boolean) = setHybridMapType(satellite)

    fun setupToolbar(toolbar: Toolbar, title: String?) = setUpActionBar(toolbar, title)

    fun stoppageAddress(data: VehicleCoordinate): String = getAddressText(data)

    fun bindAddress(data: VehicleData, addressView: TextView) = showAddress(data, addressView)

    fun showMarkerDetails(marker: Marker) = onMarkerSelected(marker)

    /** Start and stop markers carry their route point: its info window shows it. */
    fun showStartStopDetails() {
        getMap()?.setInfoWindowAdapter(RouteMarkerInfoWindow(this))
    }

    fun showIdleDetails() = setIdleInfoWindowAdapter()

    fun clearSelection() {
        // The window is hidden before the reference is dropped, as nothing else holds the marker
        // afterwards.
        selectedMarker?.hideInfoWindow()
        selectedMarker = null
    }

    fun showAllVehicles() = zoomToBounds()

    fun startPolling() = startRefreshTimer()

    /** Live updates stop while the user draws; turning them on polls again. */
    fun setLiveUpdates(enabled: Boolean) {
        // With no timer yet, cancel is skipped and nothing happens.
        if (enabled) startRefreshTimer() else refreshTimer?.cancel()
    }

    /** Drops the loaded route so the next load (today's path) starts fresh. */
    fun setRouteReset(reset: Boolean) {
        if (reset) clearRouteData()
    }

    /** Draws the vehicles again after the map was cleared. */
    fun redrawMarkers() {
        // With no vehicle id the whole vehicle list is shown again; otherwise notifyDataChanged is
        // called.
        if (TextUtils.isEmpty(vehicleId)) showVehicles(vehicleList) else notifyDataChanged()
    }

    /** Called once the route is drawn (or found empty); the live map shows its trip then. */
    open fun onRouteLoaded() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before observeRouteViewModel below, which subscribes to its LiveData.
        routeViewModel = ViewModelProvider(this).get(RouteViewModel::class.java)
        // Only created here, so playback runs only after onCreate.
        uiHandler = Handler(mainLooper)
        reportExporter = ReportExporter(this, vehicleNo)
        addressMap = HashMap()
        observeRouteViewModel()

        // Compared with the E_Lock label to keep the playback marker from rotating.
        vehicleType = intent.getStringExtra("isELockVehicleType")
        isLiveMap = intent.getBooleanExtra("IS_LIVE_MAP", false)
        // The stoppage icon layout is inflated without a parent and cast, so its root must be a
        // ViewGroup.
        val iconGenerator = getStoppageIconGenerator()
        val markerViewRoot =
            LayoutInflater
                .from(this)
                .inflate(R.layout.stoppage_custom_marker, null)
        iconGenerator.setContentView(markerViewRoot as ViewGroup)
        // Result of the save-document screen: reportType and reportFileName, set by exportExcel or
        // exportPdf before launch, pick the writer, and routeCoordinates is read at result time.
        createDocumentLauncher = (
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A cancelled screen, an unknown type or a missing Uri writes nothing.
                    if (reportType == "excel") {
                        val data = result.data?.data
                        if (data != null) {
                            reportExporter?.exportPacketReport(
                                reportFileName.toString(),
                                data,
                                routeCoordinates,
                                reportVehicleName.toString(),
                            )
                        }
                    } else if (reportType == "pdf") {
                        val data = result.data?.data
                        if (data != null) {
                            reportExporter?.exportPdf(
                                reportFileName.toString(),
                                data,
                                routeCoordinates,
                                reportVehicleName.toString(),
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu appears only when authorities are stored and do not include REPORTS_NO_ACCESS;
        // with none stored, no export items are shown.
        val authorities = PrefUtils.getAuthorities()
        if (authorities != null && !authorities.contains(Authorities.REPORTS_NO_ACCESS.toString())) {
            menuInflater.inflate(R.menu.history_playback_menu, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_packet_excel -> exportExcel()
            R.id.item_packet_pdf -> exportPdf()
        }
        // The base handling runs after either export, and for every other item.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Pending steps and frames are removed so none runs against a destroyed screen.
        if (::animateRunnable.isInitialized) {
            uiHandler?.removeCallbacks(animateRunnable)
        }
        if (::outerRunnable.isInitialized) {
            uiHandler?.removeCallbacks(outerRunnable)
        }
        super.onDestroy()
    }

    fun clearRouteData() {
        routeCoordinates.clear()
        routeLatLngs.clear()
    }

    // 0/1: start and end, 3: direction arrow, 5: stoppage, 6: idle, others: playback marker
    fun addRouteMarker(iconType: Int, currentCoordinate: VehicleCoordinate) {
        // Markers are only collected here as options; loadRoute puts them on the map.
        val position = LatLng(currentCoordinate.latitude, currentCoordinate.longitude)

        val markerOptions =
            when (iconType) {
                0, 1 ->
                    MarkerOptions()
                        .icon(createMarkerIcon(iconType))
                        .position(position)
                        .title("START_STOP_MARKER")

                3 ->
                    MarkerOptions()
                        .icon(createMarkerIcon(iconType))
                        .rotation(currentCoordinate.directionDegree.toFloat())
                        .position(position)

                // The "2" snippet lets onMarkerSelected show stoppage info when the point has
                // neither address nor refk.
                5 ->
                    MarkerOptions()
                        .icon(createStoppageIcon(currentCoordinate))
                        .position(position)
                        .snippet("2")

                // Idle markers show the idle model's index, which the build loop sets just before
                // this call.
                6 ->
                    MarkerOptions()
                        .icon(getIdleMarkerIcon(currentCoordinate))
                        .position(position)
                        .title("IDLE_MARKER")

                else ->
                    MarkerOptions()
                        .icon(createMarkerIcon(iconType))
                        .position(position)
                        .also { marker ->
                            if (supportsRouting()) {
                                marker.rotation(currentCoordinate.directionDegree.toFloat())
                                marker.anchor(0.5f, 0.5f)
                            }
                        }
            }
        // Every call rewrites isStoppage: true only for a stoppage marker, false for the rest;
        // onMarkerSelected reads it to choose a panel.
        var isStoppage = false
        if (iconType == 5) {
            isStoppage = true
        }
        currentCoordinate.isStoppage = isStoppage
        val routeEntity = VehicleState()
        routeEntity.setMarker(markerOptions)
        routeEntity.setRoute(OverlayType.marker)
        routeEntity.setCoordinate(currentCoordinate)
        // Start, end, playback and idle markers are not following; loadRoute copies this into the
        // coordinate's isArrow, so an arrow (3) or stoppage (5) gets true.
        routeEntity.setFollowing(
            !(iconType == 0 || iconType == 1 || iconType == 2 || iconType == 6),
        )
        mapEntities.add(routeEntity)
    }

    fun hideSoftKeyboard() {
        // Only runs when a view has focus; otherwise there is no window token to hide from.
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    // True only while the vehicle is outside a stoppage and was outside one at the previous step
    private fun updateStoppageFlag(coordinate: VehicleCoordinate): Boolean {
        // Trace from outside: null gives true, a stoppage gives false, another gives false, the
        // next null gives false and clears the state, and the null after that gives true.
        if (coordinate.stoppageModel == null) {
            if (!isInStoppage) {
                return true
            }
            isInStoppage = false
        } else {
            isInStoppage = true
        }
        return false
    }

    private fun parseStoppageMinutes(coordinate: VehicleCoordinate): Int {
        // Halt time is "H:MM"; "1:25" gives 85, and a null model gives 0; text with fewer than two
        // parts or non-digits throws.
        val tokens: Array<String>? =
            coordinate.stoppageModel?.stoppageHaltTime?.split(":")?.toTypedArray()
        val hours = tokens?.get(0)?.toInt() ?: 0
        val minutes = tokens?.get(1)?.toInt() ?: 0
        return hours * 60 + minutes
    }

    private fun parseIdleMinutes(coordinate: VehicleCoordinate): Int {
        // Same rule for idleDur: "0:07" gives 7.
        val tokens: Array<String>? = coordinate.idleModel?.idleDur?.split(":")?.toTypedArray()
        val hours = tokens?.get(0)?.toInt() ?: 0
        val minutes = tokens?.get(1)?.toInt() ?: 0
        return hours * 60 + minutes
    }

    private fun addStopCoordinate(source: VehicleCoordinate) {
        // The point is cloned into the buffer, and the trip is closed with it as its last point.
        val stopCoordinate = cloneCoordinate(source)
        stopCoordinates.add(stopCoordinate)
        buildStopSummary(stopCoordinates)
        // Set after the summary is built, so the closed trip uses the previous departure and the
        // next trip starts from this stoppage's departure.
        lastStoppageDeparture = stopCoordinate?.stoppageModel?.departureTime?.toString() ?: ""
        stopCoordinates.clear()
        // The buffer is emptied for the next trip before the stoppage model gets its index.
        source.stoppageModel?.setIndex()
    }

    private fun exportExcel() {
        // reportType and reportFileName are stored before createDocument so the result callback in
        // onCreate knows what to write.
        val excelSheetName = ReportUtils.buildExportFileName(
            getString(R.string.Packet_Report),
            vehicleNo,
            reportVehicleName,
            getExcelExtension(),
        )
        reportType = "excel"
        reportFileName = excelSheetName
        createDocument(excelSheetName, "", routeCoordinates)
    }

    private fun exportPdf() {
        val pdfName = ReportUtils.buildExportFileName(
            getString(R.string.Packet_Report),
            vehicleNo,
            reportVehicleName,
            "." + getString(R.string.pdf),
        )
        reportFileName = pdfName
        reportType = "pdf"
        createDocument(pdfName, AppConstants.getPdfFormat(), routeCoordinates)
    }

    private fun setReportFileName(value: String) {
        // Used for reportVehicleName in export names: "01/02 10:00" becomes "01_02 10_00".
        reportVehicleName = value.replace("/", "_").replace(":", "_")
    }

    private fun getIdleMarkerIcon(coordinate: VehicleCoordinate?): BitmapDescriptor {
        // The label is made by the idle icon generator from the index text, so each idle marker
        // shows its number.
        return BitmapDescriptorFactory.fromBitmap(
            getIdleIconGenerator().makeIcon(coordinate?.idleModel?.index.toString()),
        )
    }

    private fun cloneCoordinate(coordinate: VehicleCoordinate): VehicleCoordinate? {
        // Returns null when cloning is refused; callers add that null to stopCoordinates, and
        // buildStopSummary skips null points in its speed loop.
        return try {
            coordinate.clone() as VehicleCoordinate
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            null
        }
    }

    private fun getIdleIndexLimit(): Int =
        try {
            if (!TextUtils.isEmpty(idleLimitText)) {
                idleFlag = true
                idleLimitText?.toInt() ?: 0
            } else if (showAllIdleMarkers) {
                idleFlag = true
                0
            } else {
                -1
            }
        } catch (nfe: NumberFormatException) {
            idleFlag = false
            0
        }

    private fun getSpeedLimit(): Int =
        try {
            if (!TextUtils.isEmpty(speedLimitText)) {
                speedLimitFlag = true
                speedLimitText?.toInt() ?: 0
            } else {
                0
            }
        } catch (nfe: NumberFormatException) {
            speedLimitFlag = false
            0
        }

    fun toggleAnimation() {
        // Playback needs two or more points and a drawn route; otherwise only the no-record toast
        // is shown.
        if (routeCoordinates.size > 1 && routeLatLngs.size > 0) {
            if (isAnimating) {
                stopAnimation()
            } else {
                startAnimation()
            }
        } else {
            Toast
                .makeText(this, resources.getString(R.string.No_record_found), Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun startAnimation() {
        // At the last point the run starts over: index 0 and the old playback marker removed.
        if (animIndex == routeCoordinates.size - 1) {
            animIndex = 0
            currentMarker?.remove()
        }
        // A run from the start creates the playback marker (type 2) at the first point and zooms
        // the camera there at level 10.
        if (animIndex == 0) {
            val latLng = routeLatLngs[animIndex]
            val markerOptions = MarkerOptions().icon(createMarkerIcon(2)).position(latLng)
            if (supportsRouting() && vehicleType != getString(VehicleType.E_Lock.uiValue)) {
                markerOptions.rotation(routeCoordinates[0].directionDegree.toFloat())
                markerOptions.anchor(0.5f, 0.5f)
            }
            currentMarker = getMap()?.addMarker(markerOptions)
            isAnimating = false
            getMap()?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.0f))
        }
        if (selectedMarker != null && selectedMarker?.isInfoWindowShown == true) {
            selectedMarker?.hideInfoWindow()
        }
        // Set before the first step is posted, since stepAnimation only starts a segment while it
        // is true.
        isAnimating = true
        currentMarker?.hideInfoWindow()
        onPlaybackStarted()
        // A new runnable for each start; it is the one onDestroy removes and animateMarker posts
        // for each later step.
        outerRunnable = Runnable { stepAnimation() }
        uiHandler?.post(outerRunnable)
    }

    fun stopAnimation() {
        // Only the flag changes: the segment in progress finishes and animateMarker then posts no
        // next step.
        isAnimating = false
        onStopUpdate()
    }

    private fun observeRouteViewModel() {
        // Report results draw the route; address results go to handleRouteResponse and from there
        // to this screen's addressLiveData.
        routeViewModel.reportLiveData.observe(this, this::handleReportResponse)
        routeViewModel.addressLiveData.observe(this, this::handleRouteResponse)

        routeLoadingLiveData.observe(this) { isLoading = it }
    }

    private fun handleReportResponse(response: ViewModelsResponse<*>) {
        // LOADING shows the loader, SUCCESS resets state and loads, ERROR dismisses the loader and
        // passes the exception on; other states are ignored.
        when (response.state) {
            State.LOADING -> {
                getLoader().show()
            }

            State.SUCCESS -> {
                // Each successful report resets stoppage mode, playback speed, the stoppage and
                // idle index counters and the idle filters.
                isStoppageMode = false
                onRouteDataLoaded()
                enableMarkerClicks()
                animSpeedPercent = 50
                StoppageModel.resetIndex()
                // A live map writes back its current auto-refresh setting; other screens turn it
                // off.
                if (isLiveMap) {
                    PrefUtils.setLiveAutoRefresh(PrefUtils.isLiveAutoRefresh())
                } else {
                    PrefUtils.setLiveAutoRefresh(false)
                }
                idleFlag = false
                showAllIdleMarkers = false
                IdleReportModel.resetIndex()
                // Null data becomes an empty list, which takes the no-data branch below.
                val data =
                    ((response.apiResponseModel as ApiResponseModel<*>?)?.data
                        ?: ArrayList<VehicleCoordinate>()) as ArrayList<VehicleCoordinate>
                routeCoordinates = data
                val latLngHistory = routeCoordinates.lastOrNull()
                AppLogger.info(
                    "latLngHistory=============================" +
                        latLngHistory?.latitude +
                        "," +
                        latLngHistory?.longitude,
                )
                // The last point's position, or nulls for an empty report, is passed to the map
                // view model.
                getMapViewModel().setLastLatLng(
                    latLngHistory?.latitude,
                    latLngHistory?.longitude,
                )
                if (routeCoordinates.size > 0) {
                    AppLogger.info("=======routeListSize============" + routeCoordinates.size)
                    // Coordinates without a resolved address that can still be looked up by refk
                    val missing =
                        routeCoordinates.filter {
                            val hasAddress = it.address != null && it.address != "Not found"
                            // Example: address "Not found" with refk 7 is kept; a null address
                            // with a null refk is skipped, since it cannot be looked up.
                            return@filter !(hasAddress || it.refk == null)
                        }
                    // Duplicate refks are sent once.
                    val refKList = HashSet<String?>(missing.map { it.refk?.toString() })
                    if (refKList.isNotEmpty()) {
                        // The loader shows in both branches and is dismissed in loadRoute once the
                        // overlays are drawn.
                        getLoader().show()
                        fetchAddresses(refKList)
                    } else {
                        getLoader().show()
                        loadRoute(routeCoordinates)
                    }
                } else {
                    // An empty report still calls onRouteLoaded so the live map can go on.
                    onRouteLoaded()
                    getLoader().dismiss()
                    Toast
                        .makeText(this, R.string.No_data_found, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            State.ERROR -> {
                getLoader().dismiss()
                onApiError(response.apiErrorModel?.exception)
            }

            else -> {}
        }
    }

    private fun handleRouteResponse(response: ViewModelsResponse<*>) {
        when (response.state) {
            State.SUCCESS -> {
                // Null data is posted as "Not Found", which the observer in onMarkerSelected
                // compares without regard to case.
                val obj = response.apiResponseModel as ApiResponseModel<*>?
                addressLiveData.postValue((obj?.data as String?) ?: "Not Found")
            }

            State.ERROR -> {
                onApiError(response.apiErrorModel?.exception)
            }

            else -> {}
        }
    }

    fun fetchAddresses(refKList: HashSet<String?>) {
        // All refks go in one request; its refk reply stores the address map and then draws the
        // route whatever the reply held.
        val locReq = LocationRequestData()
        locReq.setRefks(refKList)
        AddressService()
            .fetchRefKAddress(
                locReq,
                object : ApiResponseListener {
                    override fun onApiResponse(
                        response: AddressResponseModel?,
                        exception: ApiException?,
                    ) {
                    }

                    override fun onRefKApiResponse(
                        response: ApiResponseModel<HashMap<String, String>>?,
                        exception: ApiException?,
                    ) {
                        // Reads routeCoordinates at reply time, so a newer report loaded meanwhile
                        // is the one drawn.
                        addressMap = response?.data as HashMap<String, String>?
                        loadRoute(routeCoordinates)
                    }
                },
            )
    }

    // Builds the overlays, then draws them on the map
    open fun loadRoute(routeCoordinates: ArrayList<VehicleCoordinate>) {
        // Overlays are built on the main thread, in the screen's lifecycle scope: playback and a
        // later load, which read and refill the same shared lists there, never meet a half-built
        // one, and a closed screen ends the work. The route must hold at least one point, since
        // index 0 and last() are read without a check.
        lifecycleScope.launch {
            // Reset first so the build reads a fresh stoppage buffer and adds to empty lists, with
            // no overlays left from the last load.
            resetRouteData(routeCoordinates)
            buildRouteOverlaysInternal()
            withContext(Dispatchers.Main) {
                // 100 px padding around all points; with no bounds the camera stays put.
                val cameraUpdate = routeBounds?.let { CameraUpdateFactory.newLatLngBounds(it, 100) }
                if (cameraUpdate != null) {
                    getMap()?.animateCamera(cameraUpdate)
                }
                // The whole route is drawn first in the normal colour; overspeed and unreachable
                // pieces are added as separate polylines.
                val options = PolylineOptions()
                options
                    .addAll(routeLatLngs)
                    .color(ContextCompat.getColor(this@RouteMapActivity, R.color.route_normal))
                    .width(AppConstants.getPolylineWidth())
                getMap()?.addPolyline(options)
                AppLogger.info("====mapRouteEntities========" + mapEntities.size)
                // Entities are drawn in the order they were collected during the build.
                for (routeEntity in mapEntities) {
                    if (routeEntity.getRoute() == OverlayType.polyline) {
                        val polylineOptions = routeEntity.getLayer()
                        polylineOptions?.let { getMap()?.addPolyline(it) }
                    } else {
                        val markerOptions = routeEntity.getMarker()
                        if (markerOptions != null) {
                            AppLogger.info("==========markerAdded=========$")
                            // Lets later code tell followed points (arrows, stoppages, other
                            // types) from start, end and idle markers.
                            routeEntity.getCoordinate()?.isArrow = routeEntity.isFollowing()
                            val mapMarker = getMap()?.addMarker(markerOptions)
                            if (mapMarker != null) {
                                // The coordinate is kept as the tag for onMarkerSelected, which
                                // casts it back.
                                mapMarker.tag = routeEntity.getCoordinate()
                            }
                        }
                    }
                }
                getLoader().dismiss()
                // Takes the last point's cumulative distance, set by the build for routes of two
                // or more points.
                onDistanceUpdated(this@RouteMapActivity.routeCoordinates.last().totalDistance)
                // In stoppage mode the trip list is not replaced.
                if (!isStoppageMode) {
                    val summaries = stopSummaries
                    if (summaries != null) {
                        routeListener?.setTrips(summaries)
                    }
                }
                onRouteLoaded()
            }

            // Runs after the drawing block, so polling starts only once the route is on the map.
            if (isLiveMap) {
                refreshIntervalMs = 5000
                startRefreshTimer()
            }
        }
    }

    private fun buildRouteOverlaysInternal() {
        // Reads index 0 without a check, so the route must not be empty; a one-point route gets
        // this position and nothing more.
        val first = routeCoordinates[0]
        val firstLatLng = LatLng(first.latitude, first.longitude)
        routeLatLngs.add(0, firstLatLng)

        Log.d("StoppageCoordinateList", "StoppageCoordinateList ${stopCoordinates.size}")
        Log.d("routeCoordinateList", "routeCoordinateList ${routeCoordinates.size}")

        if (routeCoordinates.size > 1) {
            var overspeedParsed = false
            var overspeedValue = 0.0
            // Overspeed text that is null or not a number leaves overspeed colouring off.
            val overspeed = overspeedText
            if (overspeed != null) {
                try {
                    overspeedValue = overspeed.toDouble()
                    overspeedParsed = true
                } catch (ignored: NumberFormatException) {
                }
            }
            // Read once per build; the result also sets speedLimitFlag, which the stoppage check
            // below uses.
            val limit = getSpeedLimit()
            var totalDistance = 0.0
            val boundsBuilder = LatLngBounds.Builder()
            // A route that begins inside a stoppage starts from its second point.
            val startAt = if (routeCoordinates[0].stoppageModel != null) 1 else 0
            // The loop's first pass compares a point with itself, so its distance and time steps
            // are 0 and its totals carry over.
            var previous: VehicleCoordinate = routeCoordinates[startAt]
            var idleCount = 0
            val endIndex = routeCoordinates.size - 1
            for (i in startAt..endIndex) {
                val coordinate = routeCoordinates[i]
                val current = LatLng(coordinate.latitude, coordinate.longitude)
                routeLatLngs.add(current)
                boundsBuilder.include(current)

                // Only points with no address or "Not found" take one from addressMap, and only
                // when it holds their refk.
                if (routeCoordinates[i].address == null ||
                    routeCoordinates[i].address == "Not found"
                ) {
                    val addressMap2 = this.addressMap
                    if (addressMap2 != null && addressMap2.containsKey(routeCoordinates[i].refk.toString())) {
                        // The first point's address and idle address are also refreshed from its
                        // own refk, keeping the old value when the map lacks it.
                        routeCoordinates.first().address =
                            addressMap2[routeCoordinates[0].refk.toString()] ?: routeCoordinates.first().address
                        routeCoordinates[i].address =
                            addressMap2[routeCoordinates[i].refk.toString()]
                        routeCoordinates.first().idleModel?.address =
                            addressMap2[routeCoordinates[0].refk.toString()] ?: routeCoordinates.first().idleModel?.address
                        routeCoordinates[i].idleModel?.address =
                            addressMap2[routeCoordinates[i].refk.toString()]
                    }
                }

                // Overspeed and unreachable segments get their own coloured polyline
                if ((overspeedParsed && previous.speed >= overspeedValue) || (isUnreachableShown && previous.isUnr)
                ) {
                    val polyOpt = PolylineOptions()
                    polyOpt.add(LatLng(previous.latitude, previous.longitude))
                    polyOpt.add(current)

                    // Unreachable takes precedence: a point both unreachable and over the limit
                    // gets black, not the overspeed colour.
                    if (previous.isUnr && isUnreachableShown) {
                        polyOpt.color(
                            ContextCompat.getColor(this, R.color.black),
                        )
                    } else if (overspeedParsed && previous.speed >= overspeedValue) {
                        polyOpt.color(
                            ContextCompat.getColor(this, R.color.route_overspeed),
                        )
                    }
                    polyOpt.width(AppConstants.getPolylineWidth())
                    val routeEntity = VehicleState()
                    routeEntity.setLayer(polyOpt)
                    routeEntity.setRoute(OverlayType.polyline)
                    mapEntities.add(routeEntity)
                }
                // Distance and time are measured from the previous point, then added to its
                // running totals.
                val distance =
                    calculateDistance(
                        coordinate.latitude,
                        coordinate.longitude,
                        previous.latitude,
                        previous.longitude,
                    )
                val timeDifference =
                    calculateTimeDifference(
                        previous.added,
                        coordinate.added,
                        TimeUnit2.SECOND,
                    )
                totalDistance += distance
                // Example: a previous total of 1.2 and a step of 0.3 make 1.5.
                coordinate.totalDistance = distance + previous.totalDistance
                coordinate.totalDuration = timeDifference + previous.totalDuration
                // A bearing of exactly 0 keeps the previous direction instead of pointing the
                // marker north.
                val bearing = calculateBearing(coordinate, previous) % 360
                coordinate.directionDegree = if (bearing == 0.0) previous.directionDegree else bearing.toInt()
                // Arrows fall on indexes 0, 30, 60 and so on, counted in routeCoordinates, not in
                // drawn points.
                if (i % 30 == 0 && !hideDirectionArrows) {
                    addRouteMarker(3, coordinate)
                }
                // Acts only on entering a stoppage, the first point with a stoppage model after
                // one without.
                if (coordinate.stoppageModel != null && previous.stoppageModel == null) {
                    val minutes = parseStoppageMinutes(coordinate)
                    // With a limit of 15, halt "0:10" gives 10 minutes, so no trip is closed and
                    // no marker added; the points stay in the current trip.
                    if (speedLimitFlag) {
                        if (!isStoppageMode && minutes >= limit) {
                            addStopCoordinate(coordinate)
                            addRouteMarker(5, coordinate)
                        }
                    } else {
                        addStopCoordinate(coordinate)
                        if (!isStoppageMode) {
                            addRouteMarker(5, coordinate)
                        }
                    }
                }
                // Idle points always join the current trip's buffer, whether or not they get a
                // marker.
                if (coordinate.idleModel != null) {
                    idleCount++
                    AppLogger.info("IdleMarkerCount $idleCount")
                    stopCoordinates.add(cloneCoordinate(coordinate))
                    // Example: idleLimitText "5" and idleDur "0:07" give 7 >= 5, so the idle gets
                    // the next index and a marker.
                    val idleLimit: Int = getIdleIndexLimit()
                    if (idleFlag) {
                        if (parseIdleMinutes(coordinate) >= idleLimit && idleLimit != -1) {
                            coordinate.idleModel?.setIndex()
                            addRouteMarker(6, coordinate)
                            idleCount++
                            Log.d("IdleCheck", "Idle marker count: $idleCount")
                        }
                    } else if (PrefUtils.isIdleMarkerEnabled()) {
                        // Without idle filtering every idle point is marked, if idle markers are
                        // enabled in preferences.
                        AppLogger.info("idleeeeeeeeeCount=======================")
                        coordinate.idleModel?.setIndex()
                        addRouteMarker(6, coordinate)
                    }
                } else if (routeCoordinates.last() == coordinate && stopCoordinates.size > 0) {
                    // The last point closes the final trip when points are waiting in the buffer.
                    stopCoordinates.add(cloneCoordinate(coordinate))
                    buildStopSummary(stopCoordinates)
                } else {
                    stopCoordinates.add(cloneCoordinate(coordinate))
                }
                previous = coordinate
            }
            // Includes at least one point, since this block runs only for two or more.
            routeBounds = boundsBuilder.build()
            Log.i("TOTAL_DISTANCE", totalDistance.toString())
            addRouteMarker(0, routeCoordinates.first())
            // MapBaseActivity screens get no end marker.
            if (this !is MapBaseActivity) addRouteMarker(1, routeCoordinates.last())
        }
    }

    private fun resetRouteData(data: ArrayList<VehicleCoordinate>) {
        // Next load's first trip starts at its own first point's time.
        lastStoppageDeparture = ""
        routeCoordinates = data
        routeLatLngs.clear()
        mapEntities.clear()
        // First assignment of the stoppage buffer, which buildRouteOverlaysInternal needs.
        stopCoordinates = ArrayList()
        stopSummaries = ArrayList()
    }

    override fun refreshVehicles() {
    }

    override fun showVehicle(model: VehicleData?) {
        // No-op
    }

    override fun onMapClick(p0: LatLng) {
        // A tap on the map passes its position so the subclass can close the stoppage and
        // overspeed layout.
        hideStoppageAndOverspeedLayout(p0)
    }

    fun onMarkerSelected(marker: Marker) {
        // Playback stops after the current segment, so the marker stays still while its details
        // show.
        stopAnimation()
        selectedMarker = marker

        getMap()?.animateCamera(CameraUpdateFactory.newLatLng(marker.position), 200, null)

        // Every tapped marker must carry a VehicleCoordinate tag, which loadRoute sets on each
        // route marker.
        val routeCoordinate = marker.tag as VehicleCoordinate

        // An address is known: the panel opens at once.
        if (routeCoordinate.address != null && routeCoordinate.address != "Not found") {
            if (routeCoordinate.isStoppage) {
                showStoppageInfo(routeCoordinate)
            } else {
                showInfoPanel()
                hideStoppageAndOverspeedLayout()
            }
            onRouteCleared()
        } else if (routeCoordinate.refk != null) {
            // Address unknown but refk present: it is looked up and the panel opens when the reply
            // arrives.
            routeViewModel.loadAddress(routeCoordinate.refk)
            // Observers from an earlier tap are removed so an old lookup cannot update another
            // point.
            addressLiveData.removeObservers(this)
            // A fresh holder, so no value left from an earlier lookup is delivered on observe.
            addressLiveData = MutableLiveData<String>()
            addressLiveData.observe(this) { address ->
                if (address.equals("Not Found", ignoreCase = true)) {
                    // A failed lookup shows the position instead, e.g. "12.5,77.3".
                    routeCoordinate.address =
                        routeCoordinate.latitude.toString() + "," + routeCoordinate.longitude
                } else {
                    routeCoordinate.address = address
                }
                if (routeCoordinate.isStoppage) {
                    showStoppageInfo(routeCoordinate)
                } else {
                    showInfoPanel()
                    hideStoppageAndOverspeedLayout()
                }
                onRouteCleared()
            }
        } else if (marker.snippet == "2") {
            showStoppageInfo(routeCoordinate)
        } else {
            showInfoPanel()
            hideStoppageAndOverspeedLayout()
        }
    }

    fun getAddressText(data: VehicleCoordinate): String {
        val builder = StringBuilder()
        // A point with no stoppage and any address text returns that text as is.
        if (data.stoppageModel == null && !TextUtils.isEmpty(data.address)) {
            return builder.append(data.address).toString()
        }
        // With neither address nor POI, the position is returned as "lat,lng".
        if (TextUtils.isEmpty(data.address) &&
            TextUtils.isEmpty(
                data.stoppageModel
                    ?.poi,
            )
        ) {
            return data.latitude.toString() + "," + data.longitude
        }
        // A stoppage POI goes on its own line above the address.
        if (!TextUtils.isEmpty(data.stoppageModel?.poi)) {
            builder.append(data.stoppageModel?.poi).append("\n")
        }
        // Example: POI "Depot" and address "Not found" give "Depot" then the position on the next
        // line.
        builder.append(
            if (!TextUtils.isEmpty(data.address) && data.address != "Not found") {
                data.address
            } else {
                data.latitude.toString() + "," + data.longitude
            },
        )
        return builder.toString()
    }

    fun openInGoogleMaps() {
        if (selectedMarker != null) {
            // The selected position is both map centre and search query; nothing happens when no
            // marker is selected.
            val gmmIntentUri =
                Uri.parse(
                    "geo:${selectedMarker?.position?.latitude},${selectedMarker?.position?.longitude}?q=${selectedMarker?.position?.latitude},${selectedMarker?.position?.longitude}",
                )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // The package is set so the intent goes to that maps app only.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
    }

    private fun animateMarker(
        startPoint: VehicleCoordinate,
        endPoint: VehicleCoordinate,
        animationDurationMs: Int,
    ) {
        // Reset per segment, so each one runs from fraction 0.
        animStartTime = SystemClock.uptimeMillis()

        animateRunnable =
            object : Runnable {
                override fun run() {
                    // Example: duration 250 ms and 100 ms elapsed give t 0.4, so the marker is 40%
                    // of the way from start to end.
                    val elapsed: Long = SystemClock.uptimeMillis() - animStartTime
                    val fraction: Float = elapsed.toFloat() / animationDurationMs
                    val t: Double = animateInterpolator.getInterpolation(fraction).toDouble()
                    val lat: Double =
                        t * endPoint.latitude + (1 - t) * startPoint.latitude
                    val lng: Double =
                        t * endPoint.longitude + (1 - t) * startPoint.longitude
                    val latLng = LatLng(lat, lng)
                    currentMarker?.position = latLng
                    // Frames are reposted with no delay until t reaches 1.
                    if (t < 1.0) {
                        uiHandler?.postDelayed(this, 0)
                    } else {
                        animIndexSaved = 0
                        // At the segment's end, the next step is posted only if playback is still
                        // on.
                        if (isAnimating) {
                            if (this@RouteMapActivity::animateRunnable.isInitialized) {
                                uiHandler?.removeCallbacks(animateRunnable)
                            }
                            uiHandler?.postDelayed(outerRunnable, 0)
                        }
                    }
                }
            }
        uiHandler?.post(animateRunnable)
    }

    private fun stepAnimation() {
        if (animIndex < routeCoordinates.size - 1) {
            // Speed 50 gives 250 ms; 100 or more gives 0 or less, clamped to 30 ms.
            var stepDuration = (100 - animSpeedPercent) * 5
            if (stepDuration <= 0) {
                stepDuration = 30
            }
            val currentCoordinate = routeCoordinates[animIndex]
            val nextCoordinate = routeCoordinates[animIndex + 1]
            // Steps inside a stoppage, and the first after it, move no camera and notify no one,
            // but the marker still moves across them.
            if (updateStoppageFlag(currentCoordinate)) {
                val latLng = LatLng(currentCoordinate.latitude, currentCoordinate.longitude)
                currentMarker?.tag = currentCoordinate
                if (supportsRouting() &&
                    currentCoordinate.directionDegree != 0 &&
                    vehicleType != getString(VehicleType.E_Lock.uiValue)
                ) {
                    // The marker takes the next point's direction, unless this point's direction
                    // is 0 or the vehicle is an E_Lock type.
                    currentMarker?.rotation = nextCoordinate.directionDegree.toFloat()
                }
                // Slow steps (60 ms or more) get a 400 ms camera move, faster ones 100 ms, so the
                // camera keeps up.
                getMap()?.animateCamera(
                    CameraUpdateFactory.newLatLng(latLng),
                    if (stepDuration >= 60) 400 else 100,
                    null,
                )
                onVehicleSelected(currentCoordinate)
            }
            // The index still moves on when playback was stopped, so a restart resumes at the next
            // point.
            if (isAnimating) {
                animateMarker(currentCoordinate, nextCoordinate, stepDuration)
            }
            // When it reaches the last point, the next call stops playback.
            animIndex++
        } else {
            stopAnimation()
        }
    }

    override fun onComplete(result: RouteFilterObject?) {
        // The speed and idle limits are cleared on every filter result, even a null one.
        speedLimitText = null
        idleLimitText = null
        if (result != null) {
            applyRouteFilter(result)
            // The loader is shown only when a report is actually requested.
            if (!TextUtils.isEmpty(vehicleId)) {
                getLoader().show()
            }
        }
    }

    fun applyRouteFilter(routeFilterObject: RouteFilterObject) {
        // The old route comes off the map and playback goes back to the first point before the new
        // request.
        clearMap()
        animIndex = 0
        onRefreshStart()
        val dateRange = routeFilterObject.dateRange
        if (dateRange != null) {
            setReportFileName(dateRange)
        }
        AnalyticsLogger.logHistoryQuery(routeFilterObject.dateRange, vehicleNo)
        val data = ReportRequestData()
        data.dateRange = routeFilterObject.dateRange
        // The organisation id is looked up by vehicleNo in the stored map.
        data.ouid = PrefUtils.getOuidMap()[vehicleNo] as String?
        if (!TextUtils.isEmpty(vehicleId)) {
            // The reply comes back through handleReportResponse.
            routeViewModel.fetchReport(data)
        }
    }

    fun buildStopSummary(coordinates: List<VehicleCoordinate?>) {
        AppLogger.info("initList==================" + coordinates.size)
        val currentList = ArrayList<VehicleCoordinate>()
        val currentStopSummary = RouteTripSummaryModel()
        // The list must not be empty, since its first and last items are read without a check.
        currentStopSummary.sourceDate = if (lastStoppageDeparture == "") {
            coordinates[0]?.added
        } else {
            lastStoppageDeparture
        }
        // The trip ends at the last point's time and address.
        currentStopSummary.destinationDate = coordinates[coordinates.size - 1]?.added
        currentStopSummary.sourceAddress = coordinates[0]?.address
        currentStopSummary.destinationAddress = coordinates[coordinates.size - 1]?.address
        currentStopSummary.latitude = coordinates[0]?.latitude ?: 0.0
        currentStopSummary.longitude = coordinates[0]?.longitude ?: 0.0
        currentStopSummary.destinationLat = coordinates.lastOrNull()?.latitude ?: 0.0
        currentStopSummary.destinationLng = coordinates.lastOrNull()?.longitude ?: 0.0
        val lastCoordinate = coordinates[coordinates.size - 1]
        var totalDist = 0.0
        if (lastCoordinate != null) {
            // Trip distance is the change in cumulative distance: 12.4 at the end and 8.1 at the
            // start give 4.3.
            totalDist = lastCoordinate.totalDistance - (coordinates[0]?.totalDistance ?: 0.0)
        }
        currentStopSummary.distance = DateTimeUtils.formatDistance(totalDist)
        var maxSpeed = 0.0
        var speedSum = 0.0
        for (coor in coordinates) {
            if (coor != null) {
                speedSum += coor.speed
                if (maxSpeed < coor.speed) {
                    maxSpeed = coor.speed
                }
                // Each kept point's totalDistance is zeroed after the trip distance was read from
                // it.
                coor.totalDistance = 0.0
                currentList.add(coor)
            }
        }
        // The top speed is cut to a whole number: 57.9 becomes "57".
        currentStopSummary.maxSpeed = "" + maxSpeed.toInt()
        // The average divides by every entry, null ones included; speeds 20, 40, 60 give "40.0".
        currentStopSummary.avgSpeed = "" + speedSum / coordinates.size

        val sourceDate =
            if (lastStoppageDeparture == "") coordinates[0]?.added else lastStoppageDeparture
        // Running time uses the same start as sourceDate, measured in seconds before formatting.
        val runningSeconds =
            calculateTimeDifference(
                sourceDate,
                coordinates[coordinates.size - 1]?.added,
                TimeUnit2.SECOND,
            )
        currentStopSummary.runningTime = DurationFormatter.format(runningSeconds)
        // The summary gets its own list, so clearing the stoppage buffer later leaves it intact.
        currentStopSummary.list = currentList.toMutableList()
        stopSummaries?.add(currentStopSummary)
    }
}
