/*
 * Shows vehicles on a Google map, loading them through VehicleViewModel, watching its LiveData
 * results and polling again on a Timer. onCreate reads the intent extras, creates the queues and
 * the view model, then registers the observers. initializeMap asks for the map asynchronously, and
 * onMapReady sets styling, zoom limits, the cluster manager and listeners, then raises
 * mapInitialized and mapReady. The observers drop successful results until mapInitialized is true.
 * With no vehicleId, the list goes to showVehicles as plain or clustered markers; otherwise the
 * first vehicle goes to showVehicle or enqueueVehicle, depending on a preference. Subclasses
 * supply icons, single-vehicle drawing, queue processing and extra marker clicks.
 */
package com.renlavel.gps.tracker.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.dialog.MarkerBitmapFactory
import app.dialog.MarkerIconRenderer
import app.map.idle.IdleMarkerInfoWindow
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ui.IconGenerator
import com.rytmap.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel
import app.network.ApiException
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleDataCluster
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.AnalyticsLogger
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.TimeUnit2
import com.renlavel.gps.tracker.util.UserClientHolder
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives the map's ready, marker-click, info-window-click and map-click callbacks; several later
 * getters are alternative names for the same fields.
 */
abstract class BaseMapActivity : BaseActivity2(), OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener {
    var loaded: Boolean = false

    /**
     * Set true by onMapReady and set false by the first showVehicles after that, so the camera
     * fits all vehicles once; while true, enqueueVehicle processes each vehicle at once.
     */
    var mapReady: Boolean = false
    /**
     * Lets only the first enqueueVehicle call made while mapReady is false move pendingQueue into
     * dataQueue; it can also be set through setDataQueued or setEmptyState.
     */
    private  var dataQueued: Boolean = false
    /**
     * When true, startRefreshTimer skips its immediate single-vehicle load and waits for the first
     * timer tick.
     */
    private  var refreshPending: Boolean = false
    private  var searchActive: Boolean = false
    /**
     * True once onMapReady has run; it gates the observers and clearMap, and initializeMap resets
     * it to false.
     */
    private  var mapInitialized: Boolean = false
    /**
     * True for a fixed set of usernames; showAddress then asks the API for an address instead of
     * writing "Not found".
     */
    private  var specialUser: Boolean = false

    var zoomLevel: Double = 0.0

    /**
     * Both the first delay and the period of the polling timer, so 5000 means a poll every 5
     * seconds.
     */
    var refreshIntervalMs: Int = 5000
    /**
     * Null or empty means fleet mode (all vehicles); otherwise one vehicle is tracked.
     */
    var vehicleId: String? = null
        private set
    /**
     * Passed unchanged to shareLocation when a share link arrives.
     */
    var pageIndex = 0
    var vehicleSelection: List<VehicleData>? = null
    private  var driverPhone: String? = null
    /**
     * Key used by restoreVehicleId to find vehicleId in the stored preferences map.
     */
    var vehicleNo: String? = null
    open var vehicleType: String? = null
    /**
     * Holds the last link returned by the share-link request; it is null when the response carried
     * no model.
     */
    private  var trackingLink: String? = null
    private  var searchFilter: String? = null
    /**
     * Set by enqueueVehicle and setCurrentVehicle, and read by navigateToVehicle and the
     * share-link observer.
     */
    var selectedVehicle: VehicleData? = null
    private  var mapFragment: SupportMapFragment? = null
    /**
     * Created in onMapReady; before that, every clusterManager call in showVehicles does nothing.
     */
    var clusterManager: ClusterManager<VehicleData>? = null
        private set
    /**
     * The last list result with NEW-status vehicles removed; update results change these objects
     * in place.
     */
    var vehicleList: ArrayList<VehicleData>? = null
    private  var filteredVehicles: ArrayList<VehicleData>? = null
    /**
     * Case-insensitive substring filter on vehicleNo in fleet mode; when empty, every kept vehicle
     * is shown.
     */
    var searchQuery: String = ""

    /**
     * Both generators are created in onCreate, so reading them before then throws.
     */
    lateinit var markerIconGenerator: MarkerIconRenderer
    lateinit var idleMarkerIconGenerator: MarkerBitmapFactory

    /**
     * Null until onMapReady, so every googleMap?. call before then does nothing.
     */
    var googleMap: GoogleMap? = null
        private set
    /**
     * From preferences; when true, vehicle taps do not open the detail screen, they return false
     * so the map's default info window appears, and the label adapter is used.
     */
    private  var showVehicleLabels: Boolean = false

    /**
     * Plain (non-clustered) markers from the last showVehicles call; each call removes them and
     * fills the list again.
     */
    val markers: MutableList<Marker> = ArrayList()
    /**
     * Created in onCreate and drained by the subclass in processVehicleQueue.
     */
    var dataQueue: Queue<VehicleData?>? = null
        private set
    /**
     * Holds vehicles that arrive while mapReady is false.
     */
    var pendingQueue: Queue<VehicleData?>? = null
        private set
    /**
     * Cancelled in onStop and replaced on each startRefreshTimer call.
     */
    var refreshTimer: Timer? = null
        private set

    /**
     * Parsed from the "nearest vehicles" JSON extra; when it is non-null, loadVehicleData and
     * startRefreshTimer return at once.
     */
    var nearestVehicles: ArrayList<VehicleData>? = null
        private set

    lateinit var viewModel: VehicleViewModel

    /**
     * Created again in showVehicles only while mapReady is true; zoomToBounds builds from it.
     */
    private  var boundsBuilder: LatLngBounds.Builder? = null
    private  val indiaBounds = LatLngBounds(LatLng(23.63936, 68.14712), LatLng(28.20453, 97.34466))

    /**
     * Draws the single tracked vehicle when the live-queue preference is off.
     */
    abstract fun showVehicle(data: VehicleData?)

    /**
     * Turns a vehicle into the object that enqueueVehicle queues and selects; a null result is
     * queued as null.
     */
    abstract fun prepareVehicle(data: VehicleData): VehicleData?

    abstract fun processVehicleQueue()

    /**
     * Called after enqueueVehicle adds to a queue, except when a not-ready call returns early;
     * processVehicleQueue runs only on the ready path.
     */
    abstract fun notifyDataChanged()

    /**
     * Called on a background coroutine by showVehicles for each vehicle; the result is stored on
     * vehicle.icon and used for plain markers.
     */
    abstract fun createVehicleIcon(data: VehicleData): BitmapDescriptor?

    abstract fun handleMarkerClick(marker: Marker): Boolean

    /**
     * Subclasses return the detail-screen intent, which launchVehicleDetail fills with the
     * vehicle's extras.
     */
    open fun createIntent(): Intent? {
        return null
    }

    /**
     * Copies the id, number, type and driver phone into the intent under the AppConstants keys, so
     * the detail screen reads the same keys onCreate reads.
     */
    private fun launchVehicleDetail(data: VehicleData?) {
        if (data == null) {
            return
        }
        val intent = this.createIntent()
        intent?.putExtra(AppConstants.vehicleIdKey, data.vehicleId)
        intent?.putExtra(AppConstants.vehicleNoKey, data.vehicleNo)
        intent?.putExtra(AppConstants.vehicleTypeKey, data.vehicleType)
        intent?.putExtra(AppConstants.getPhoneKey(), data.driverPhoneNo)
        this.startActivity(intent)
    }

    /**
     * Looks vehicleNo up in the stored id map; vehicleId becomes null when the number has no
     * entry.
     */
    private fun restoreVehicleId() {
        vehicleId = PrefUtils.getVehicleIdMap()[vehicleNo] as String?
    }

    /**
     * Either the GPS or the network provider counts as enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Used as the my-location button listener: returning true consumes the click, so the camera
     * does not move while location is off; returning false lets the map centre on the user.
     */
    private fun checkLocationEnabled(): Boolean {
        if (!isLocationEnabled()) {
            Toast.makeText(
                this,
                resources.getString(R.string.enable_location_text),
                Toast.LENGTH_SHORT
            ).show()
            return true
        }
        return false
    }

    /**
     * On the ready path, the prepared vehicle is queued, selected and processed at once. On the
     * not-ready path, it goes to pendingQueue; the first such call moves every pending item into
     * dataQueue and sets dataQueued. Later not-ready calls return before notifyDataChanged and
     * their vehicles stay pending.
     */
    private fun enqueueVehicle(data: VehicleData?) {
        val prepared = if (data != null) this.prepareVehicle(data) else null
        if (mapReady) {
            loadingAnimation.hide()
            dataQueue?.add(prepared)
            selectedVehicle = prepared
            processVehicleQueue()
        } else {
            pendingQueue?.add(prepared)
            if (dataQueued) {
                return
            }
            pendingQueue?.let {
                dataQueue?.addAll(it)
            }
            pendingQueue?.clear()
            dataQueued = true
        }
        notifyDataChanged()
    }

    /**
     * Assets get 360. E_Lock vehicles keep their direction. Any other type gets a bearing from the
     * previous point pLoc, read as [longitude, latitude], to the current point; with no previous
     * point the direction is left as it is.
     */
    private fun computeDirection(data: VehicleData) {
        if (data.vehicleType == "Asset") {
            data.direction = 360
            return
        }
        val previous = data.terminalPacketMeta?.pLoc
        if (previous == null || previous.isEmpty()) {
            return
        }
        // A missing coordinate in pLoc counts as 0.0.
        val d1 = data.lng - (previous[0] ?: 0.0)
        val d2 = data.lat - (previous[1] ?: 0.0)
        // atan2(dLng, dLat) measures clockwise from north: moving only east gives atan2(1, 0) = 90
        // degrees, and moving only south gives 180.
        val angleDeg = Math.atan2(d1, d2) * 180 / Math.PI
        // Brings negative angles into 0 to 360: moving only west gives -90, and (-90 + 360) % 360
        // = 270.
        val bearing = (angleDeg + 360.0) % 360.0
        if (data.vehicleType != getString(VehicleType.E_Lock.uiValue))
            data.direction = bearing.toInt()
    }

    /**
     * Returns at once when nearest vehicles are shown. It cancels any running timer, loads once
     * right away (fleet list, or the single vehicle unless refreshPending), then schedules
     * repeated polls.
     */
    fun startRefreshTimer() {
        if (nearestVehicles != null) return
        if (refreshTimer != null) {
            refreshTimer?.cancel()
            refreshTimer = null
        }
        if (!refreshPending && !TextUtils.isEmpty(vehicleId)) {
            loadVehicleData()
        } else if (TextUtils.isEmpty(vehicleId)) {
            viewModel.fetchVehicles()
        }

        val timer = Timer()
        refreshTimer = timer
        // Polls on the timer thread, requests run on the main thread
        val task = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    if (TextUtils.isEmpty(vehicleId)) {
                        viewModel.fetchVehicles()
                    } else {
                        viewModel.refreshVehicle(vehicleId)
                    }
                }
            }
        }
        // Fixed-delay schedule: the first poll comes refreshIntervalMs after this call, and each
        // later poll comes that long after the previous one started.
        timer.schedule(task, refreshIntervalMs.toLong(), refreshIntervalMs.toLong())
    }

    /**
     * OVERSPEED is red, RUNNING green and IDLE yellow; every other status, including one that does
     * not match, is gray.
     */
    fun getMarkerIcon(v: VehicleData): BitmapDescriptor {
        return when (VehicleStatus.getByUiValue(v.state)) {
            VehicleStatus.OVERSPEED -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_red)
            VehicleStatus.RUNNING -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_green)
            VehicleStatus.IDLE -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_yellow)
            else -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_gray)
        }
    }

    /**
     * Works only after showVehicles ran while mapReady was true; the camera fits those points with
     * 200 px of padding.
     */
    fun zoomToBounds() {
        val bounds = boundsBuilder?.build()
        if (bounds != null) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
        }
    }

    /**
     * Direction and icons are computed on Dispatchers.Default. Marker removal and adding, the
     * camera and listener work are switched to the main thread. With clustering on, vehicles
     * become cluster items; otherwise they become plain markers in a fresh collection whose click
     * listener handles them.
     */
    fun showVehicles(vehicles: ArrayList<VehicleData>?) {
        lifecycleScope.launch(Dispatchers.Default) {
            if (mapReady) {
                // Only the first draw after the map is ready collects bounds; later draws leave
                // the builder as it was.
                boundsBuilder = LatLngBounds.Builder()
            }
            // The clustering preference is read once per call, so one draw never mixes the two
            // modes.
            val useCluster = PrefUtils.isClusteringEnabled()

            // Clearing first keeps repeated polls from adding the same vehicles again.
            clusterManager?.clearItems()

            // A new collection on each call, so the click listener set below applies to this
            // draw's markers.
            val markerCollection = clusterManager?.markerManager?.newCollection()
            val vehicleMarkers = mutableListOf<Pair<MarkerOptions, VehicleData>>()

            vehicles?.forEach { vehicle ->
                computeDirection(vehicle)
                val icon = createVehicleIcon(vehicle)
                vehicle.icon = icon
                if (useCluster) {
                    clusterManager?.addItem(vehicle)
                } else {
                    val markerOptions = MarkerOptions()
                        .icon(icon)
                        .position(LatLng(vehicle.lat, vehicle.lng))
                    // The options and the vehicle are kept as a pair so that the tag can be set on
                    // the main thread once the marker exists.
                    vehicleMarkers.add(markerOptions to vehicle)
                }
                if (mapReady) {
                    boundsBuilder?.include(vehicle.position)
                }
            }

            // Back to main thread for Maps UI
            withContext(Dispatchers.Main) {
                markers.forEach { it.remove() }
                markers.clear()

                if (!useCluster) {
                    vehicleMarkers.forEach { (options, vehicle) ->
                        markerCollection?.addMarker(options)?.let { marker ->
                            markers.add(marker)
                            // The tag lets click handlers get the vehicle back from the marker.
                            marker.tag = vehicle
                        }
                    }
                }

                if (mapReady) {
                    // A null or empty list skips build(), since LatLngBounds.Builder.build()
                    // throws when no point was included.
                    val bounds = if (vehicles.isNullOrEmpty()) null else boundsBuilder?.build()
                    val width = resources.displayMetrics.widthPixels
                    val height = resources.displayMetrics.heightPixels
                    if (bounds != null) {
                        // The width and height variant of newLatLngBounds can be used before the
                        // map has been laid out; 50 is the padding in pixels.
                        googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(bounds, width, height, 50)
                        )
                    }
                    // Clearing mapReady keeps later polls from moving the user's camera; it also
                    // sends later enqueueVehicle calls down the pending path.
                    mapReady = false
                }
                if (useCluster) {
                    clusterManager?.cluster()
                    // Listeners are set again on each draw; a cluster tap zooms to it, and an item
                    // tap follows the labels preference.
                    clusterManager?.setOnClusterClickListener { cluster ->
                        this@BaseMapActivity.zoomToCluster(cluster)
                    }
                    clusterManager?.setOnClusterItemClickListener { data ->
                        this@BaseMapActivity.launchVehicleDetailFromItem(data)
                    }
                } else {
                    markerCollection?.setOnMarkerClickListener { marker ->
                        this@BaseMapActivity.onCollectionMarkerClick(marker)
                    }
                }

                // With labels on, the label adapter is used; otherwise the standard vehicle info
                // window adapter is set.
                if (showVehicleLabels)
                    googleMap?.setInfoWindowAdapter(VehicleLabelInfoWindowAdapter(this@BaseMapActivity))
                else
                    setVehicleInfoWindowAdapter()
            }
        }
    }

    /**
     * Returning true consumes the tap so the default info window stays hidden while the detail
     * screen opens; with labels on, it returns false and the info window shows.
     */
    private fun launchVehicleDetailFromItem(data: VehicleData): Boolean {
        if (!showVehicleLabels)
            launchVehicleDetail(data)
        return !showVehicleLabels
    }

    /**
     * Fits the camera to the cluster's items with 50 px of padding. A build or camera failure, for
     * example with no items, is printed and ignored, and the tap is always consumed.
     */
    private fun zoomToCluster(cluster: Cluster<VehicleData>): Boolean {
        val builder = LatLngBounds.builder()
        cluster.items?.forEach {
            if (it != null) {
                builder.include(it.position)
            }
        }
        try {
            val bounds = builder.build()
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Unlike onMarkerClick, this calls the subclass hook first for every plain marker, then
     * applies the same labels rule as cluster items.
     */
    private fun onCollectionMarkerClick(marker: Marker): Boolean {
        handleMarkerClick(marker)
        if (!showVehicleLabels)
            launchVehicleDetail(marker.tag as VehicleData?)
        return !showVehicleLabels
    }

    /**
     * Replaces the marker-click listener that onMapReady gave to the cluster manager, so after
     * this call marker taps reach onMarkerClick instead of the clusterer.
     */
    fun registerMapListeners() {
        googleMap?.setOnInfoWindowClickListener(this)
        googleMap?.setOnMarkerClickListener(this)
        googleMap?.setOnMapClickListener(this)
    }

    /**
     * Builds a turn-by-turn URI from the selected vehicle, for example lat 12.5 and lng 77.25 give
     * "google.navigation:q=12.5,77.25". It is limited to the Maps app package, and a toast appears
     * when no app can handle it or no vehicle is selected.
     */
    fun navigateToVehicle() {
        val gmm: String
        if (selectedVehicle != null) {
            val lat = selectedVehicle?.lat.toString()
            val lng = selectedVehicle?.lng.toString()
            gmm = lat + "," + lng
            val gmmIntentUri = Uri.parse("google.navigation:q=$gmm")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.Google_Maps_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.No_location_has_been_specified),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * A POI wins: it gets an "At " prefix unless it contains "from", then a newline and the
     * address if present. For example, poi "Depot" and address "Main Rd" give "At Depot\nMain Rd".
     * Without a POI the address is used; with no address either, special users get an API lookup
     * and others get "Not found".
     */
    fun showAddress(data: VehicleData, addressView: TextView) {
        val builder = StringBuilder("")
        if (TextUtils.isEmpty(data.poi)) {
            if (TextUtils.isEmpty(data.address)) {
                if (specialUser) {
                    data.getAddressFromAPI(this, addressView, null)
                } else {
                    builder.append("Not found")
                }
            } else {
                builder.append(data.address)
            }
        } else {
            if (data.poi?.contains("from") == false) {
                builder.append("At ")
            }
            builder.append(data.poi)
            builder.append("\n")
            if (!TextUtils.isEmpty(data.address)) {
                builder.append(data.address)
            }
        }
        addressView.text = builder.toString()
    }

    fun setIdleInfoWindowAdapter() {
        this.googleMap?.setInfoWindowAdapter(IdleMarkerInfoWindow(this))
    }

    fun setVehicleInfoWindowAdapter() {
        this.googleMap?.setInfoWindowAdapter(VehicleInfoWindowAdapter(this))
    }

    /**
     * Only turns the button on; it appears only when my-location is also enabled in onMapReady.
     */
    fun enableMyLocationButton() {
        val uiSettings = googleMap?.uiSettings
        uiSettings?.isMyLocationButtonEnabled = true
    }

    /**
     * See dataQueued: false lets the next not-ready enqueueVehicle call flush pendingQueue again.
     */
    fun setDataQueued(z: Boolean) {
        dataQueued = z
    }

    fun setRefreshPending(z: Boolean) {
        refreshPending = z
    }

    fun setSearchFilter(l0: String?) {
        searchFilter = l0
    }

    /**
     * Same clockwise-from-north angle as computeDirection, but with 360 added and no modulo, so
     * results lie from 180 to 540. For example, a move due east gives 90 + 360 = 450, and callers
     * must reduce it modulo 360.
     */
    fun calculateBearing(currentPoint: VehicleCoordinate, previousPoint: VehicleCoordinate): Double {
        return Math.atan2(
            currentPoint.longitude - previousPoint.longitude,
            currentPoint.latitude - previousPoint.latitude
        ) * 180 / Math.PI + 360
    }

    /**
     * Counts the minutes since lastUpdated; a RUNNING or OVERSPEED vehicle older than 15 minutes
     * gets speed 0 and a true result. For example, 20 minutes returns true and 10 minutes returns
     * false, and IDLE never counts. A null or unparsed date counts as 0 minutes, and a
     * NullPointerException leaves the result false.
     */
    fun markStale(data: VehicleData?, vehicleStatus: VehicleStatus): Boolean {
        var hasStaleState = false
        try {
            val minutesAgo = DateTimeUtils.parseDate(data?.lastUpdated)?.let {
                DateTimeUtils.getDuration(
                    it,
                    Date(),
                    TimeUnit.MINUTES
                )
            }
            if ((vehicleStatus === VehicleStatus.RUNNING || vehicleStatus === VehicleStatus.OVERSPEED)
                && (if (minutesAgo != null) minutesAgo.toLong() else 0L) > 15L
            ) {
                data?.speed = 0
                hasStaleState = true
            }
        } catch (e: NullPointerException) {

        }
        return hasStaleState
    }

    /**
     * Does nothing before onMapReady; afterwards it removes everything drawn on the map.
     */
    fun clearMap() {
        if (mapInitialized) {
            this.googleMap?.clear()
        }
    }

    fun setHybridMapType(z: Boolean) {
        googleMap?.mapType = if (z) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
    }

    /**
     * Active only after registerMapListeners. A "VEHICLE_MARKER" tag consumes the tap with no
     * action. A VehicleData tag follows the labels rule without calling the subclass hook, and any
     * other marker goes to handleMarkerClick.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.tag == "VEHICLE_MARKER") {
            return true
        }
        if (marker.tag is VehicleData) {
            if (!this.showVehicleLabels) {
                this.launchVehicleDetail(marker.tag as VehicleData)
                return true
            }
            return false
        }
        return this.handleMarkerClick(marker)
    }

    /**
     * Resets mapInitialized so the observers ignore results until onMapReady runs. The fragment is
     * retained only on a fresh start, and getMapAsync later calls onMapReady.
     */
    fun initializeMap(savedInstanceState: Bundle?) {
        mapInitialized = false
        val fragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment = fragment
        if (savedInstanceState == null && fragment != null) {
            fragment.retainInstance = true
        }
        mapFragment?.getMapAsync(this)
        AppLogger.info("initializeMap")
    }

    /**
     * Fleet mode fetches every vehicle; otherwise only the tracked vehicle is fetched.
     */
    fun loadVehicleData() {
        if (nearestVehicles != null) {
            return
        }
        if (TextUtils.isEmpty(vehicleId)) {
            viewModel.fetchVehicles()
        } else {
            viewModel.fetchVehicle(vehicleId)
            searchActive = true
        }
    }

    /**
     * Registers three observers tied to this activity's lifecycle: the full list, incremental
     * updates and the share link.
     */
    fun observeViewModel() {
        viewModel.vehicleListResponse.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                // The loader is hidden even when the result is then ignored because the map is not
                // ready.
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    if (!mapInitialized) return@observe
                    val data = response.apiResponseModel as ApiResponseModel<*>?
                    vehicleList = data?.vehicleDataList
                    vehicleList?.firstOrNull()?.let {
                        AppLogger.error("latlngFirstAPIHit==========================${it.lat},${it.lng}")
                        // Only the first vehicle's position is passed on to the view model.
                        viewModel.updateLocation(it.lat, it.lng)
                    }
                    val data1 = response.apiResponseModel as ApiResponseModel<*>?
                    filteredVehicles = data1?.vehicleDataList

                    // drop collects the vehicles to keep: every vehicle whose status is not NEW.
                    val drop = ArrayList<VehicleData>()
                    vehicleList?.forEach {
                        if (VehicleStatus.getByUiValue(it.state) !== VehicleStatus.NEW) {
                            drop.add(it)
                        }
                    }
                    // The list is emptied and refilled in place, so holders of this same list
                    // object see the filtered result.
                    vehicleList?.clear()
                    vehicleList?.addAll(drop)

                    // An empty list after filtering gives the "location not available" toast
                    // instead of drawing.
                    if ((vehicleList?.size ?: 0) > 0) {
                        if (TextUtils.isEmpty(vehicleId)) {
                            val filteredList: ArrayList<VehicleData>? =
                                if (searchQuery.isEmpty()) {
                                    vehicleList
                                } else {
                                    // A new list is built so vehicleList itself stays unfiltered;
                                    // for example, query "ka01" matches "KA01AB1234".
                                    vehicleList?.filterTo(ArrayList()) {
                                        it.vehicleNo?.contains(searchQuery, ignoreCase = true) == true
                                    }
                                }

                            showVehicles(filteredList)
                        } else if (PrefUtils.isLiveQueueEnabled()) {
                            // In single-vehicle mode the first kept vehicle is used.
                            enqueueVehicle(drop[0])
                        } else {
                            this.showVehicle(drop[0])
                        }
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.Location_is_not_available),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    reportException(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // Merges changes into the existing vehicle objects by vehicleId rather than replacing
        // them. Vehicles missing from the map keep their old values, and NEW-status vehicles are
        // dropped. With no earlier list result, vehicleList is null and the toast is shown.
        viewModel.vehicleUpdateResponse.observe(this) { response ->
            when (response.state) {
                State.SUCCESS -> {
                    if (!mapInitialized) return@observe
                    val data = response.apiResponseModel as ApiResponseModel<*>? ?: return@observe
                    // The payload is read as a map from vehicleId to VehicleData; a null payload
                    // ends the update with no change.
                    val changedMap = data.data as Map<*, *>? ?: return@observe
                    val drop = ArrayList<VehicleData>()

                    vehicleList?.forEach {
                        if (VehicleStatus.getByUiValue(it.state) !== VehicleStatus.NEW) {
                            // Only vehicles present in the map are updated; the others are still
                            // kept below.
                            val fetchVehicleData = changedMap[it.vehicleId] as VehicleData?
                            if (fetchVehicleData != null) {
                                it.poi = fetchVehicleData.poi
                                it.speed = fetchVehicleData.speed
                                it.todayKm = fetchVehicleData.todayKm
                                it.lastUpdated = fetchVehicleData.lastUpdated
                                it.address = fetchVehicleData.address
                                it.state = fetchVehicleData.state
                                it.lat = fetchVehicleData.lat
                                it.lng = fetchVehicleData.lng
                                it.direction = fetchVehicleData.direction
                                it.vehicleType = fetchVehicleData.vehicleType
                                it.vehicleNo = fetchVehicleData.vehicleNo
                                it.distanceFromLastStop = fetchVehicleData.distanceFromLastStop
                                it.durationFromLastStop = fetchVehicleData.durationFromLastStop
                                it.todayDu = fetchVehicleData.todayDu
                                it.isAc = fetchVehicleData.isAc
                                it.isAcCompatible = fetchVehicleData.isAcCompatible
                                it.terminalPacketMeta = fetchVehicleData.terminalPacketMeta
                                it.isLockEnable = fetchVehicleData.isLockEnable
                                it.isLockFromApi = fetchVehicleData.isLockFromApi
                                it.isLock = fetchVehicleData.isLock
                                it.odometer = fetchVehicleData.odometer
                            }
                            drop.add(it)
                        }
                    }
                    vehicleList?.clear()
                    vehicleList?.addAll(drop)

                    if ((vehicleList?.size ?: 0) > 0) {
                        if (TextUtils.isEmpty(vehicleId)) {
                            val changeList: ArrayList<VehicleData>?
                            if (searchQuery.isEmpty()) {
                                changeList = vehicleList
                            } else {
                                changeList = vehicleList?.filterTo(ArrayList()) {
                                    it.vehicleNo?.contains(searchQuery, ignoreCase = true) == true
                                }
                            }
                            showVehicles(changeList)
                        } else if (PrefUtils.isLiveQueueEnabled()) {
                            this.enqueueVehicle(drop[0])
                        } else {
                            this.showVehicle(drop[0])
                        }
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.Location_is_not_available),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                State.ERROR -> {
                    reportException(response.apiErrorModel?.exception)
                }

                else -> {

                }
            }
        }

        // Stores the returned link, then shares it together with the selected vehicle's number,
        // address, id and position.
        viewModel.shareLinkResponse.observe(this) { response ->
            when (response.state) {
                State.SUCCESS -> {
                    val data = response.apiResponseModel as ApiResponseModel<*>?
                    trackingLink = if (data != null) data.data as String? else null
                    shareLocation(
                        pageIndex,
                        selectedVehicle?.vehicleNo,
                        vehicleSelection,
                        selectedVehicle?.address,
                        selectedVehicle?.vehicleId,
                        selectedVehicle?.lat,
                        selectedVehicle?.lng,
                        trackingLink,
                        shareCallback,
                        bottomSheet
                    )
                }

                State.ERROR -> {
                    reportException(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * googleMap and mapInitialized are set first so the observers accept results from then on.
     * Maximum zoom is 24 or 18 by preference, and minimum zoom is 2. my-location is enabled only
     * when fine location permission is granted. The ClusterManager then receives camera-idle and
     * marker-click events.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        AppLogger.info("onMapReady")
        this.googleMap = googleMap
        mapInitialized = true
        setHybridMapType(PrefUtils.isHybridMap())
        // A missing style resource is printed and the default map style stays.
        try {
            // Styling of the base map comes from a raw JSON resource.
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this,
                    R.raw.map_style
                )
            )
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

        if (PrefUtils.isHighZoomEnabled()) {
            this.googleMap?.setMaxZoomPreference(24f)
        } else {
            this.googleMap?.setMaxZoomPreference(18f)
        }
        this.googleMap?.setMinZoomPreference(2f)
        mapReady = true

        // Moves the my-location button to the top right of the map
        val mapControl = mapFragment?.view?.findViewById<View>("1".toInt())
        // When the first view is not found, the button keeps its default place.
        if (mapControl != null) {
            val locationButton: View = (mapControl.parent as View).findViewById("5".toInt())
            val locationParams = locationButton.layoutParams as RelativeLayout.LayoutParams
            locationParams.addRule(
                RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.TRUE
            )
            // setMargins takes pixels, so these margins do not scale with screen density.
            val topMargin = 160
            val endMargin = 30
            locationParams.setMargins(
                0,
                topMargin,
                endMargin,
                0
            )
        }

        // Enabling my-location without this permission would throw a SecurityException.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            this.googleMap?.isMyLocationEnabled = true
        }
        val manager = ClusterManager<VehicleData>(this, this.googleMap)
        clusterManager = manager
        // The cluster manager clusters again each time the camera stops moving.
        this.googleMap?.setOnCameraIdleListener(manager)
        this.googleMap?.setOnMarkerClickListener(clusterManager)
        this.googleMap?.setOnMapClickListener(this)
        val renderer = VehicleDataCluster(
            this,
            this.googleMap,
            clusterManager
        )
        // VehicleDataCluster decides how cluster items and clusters are drawn.
        clusterManager?.setRenderer(renderer)
        this.googleMap?.setOnMyLocationButtonClickListener { checkLocationEnabled() }
    }

    /**
     * The view model is created before observeViewModel uses it. The stored id map is read only
     * when the intent carries a number but no id. Both queues exist before any result can reach
     * enqueueVehicle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markerIconGenerator = MarkerIconRenderer(this)
        idleMarkerIconGenerator = MarkerBitmapFactory()
        val mViewModel =
            ViewModelProvider(this)[VehicleViewModel::class.java]
        viewModel = mViewModel
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleId = intent.getStringExtra(AppConstants.vehicleIdKey)

        val data = intent.getStringExtra("nearest vehicles")
        showVehicleLabels = PrefUtils.isShowVehicleLabels()
        if (data != null) {
            // The JSON extra becomes a list of VehicleData through a TypeToken, since the generic
            // element type is erased at runtime.
            nearestVehicles =
                Gson().fromJson<ArrayList<VehicleData>>(
                    data,
                    object : TypeToken<ArrayList<VehicleData>>() {}.type
                )
        }
        if (vehicleId == null) {
            if (vehicleNo != null) {
                restoreVehicleId()
            }
        }
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        driverPhone = intent.getStringExtra(AppConstants.getPhoneKey())
        pendingQueue = LinkedList()
        dataQueue = LinkedList()
        AnalyticsLogger.logLivePage()
        val clientData = UserClientHolder().userClientData
        if (clientData != null) {
            val username = clientData.username
            // Case-insensitive match against six fixed usernames; with no client data it stays
            // false.
            specialUser = username.equals("gaurivts", ignoreCase = true) ||
                    username.equals("skytrack", ignoreCase = true) ||
                    username.equals("srtms", ignoreCase = true) ||
                    username.equals("mobilfox", ignoreCase = true) ||
                    username.equals("gtech", ignoreCase = true) ||
                    username.equals("kwix", ignoreCase = true)
        }
        // Observers are registered last, after every field they read has been set.
        observeViewModel()
    }

    override fun onStop() {
        super.onStop()
        // The timer is cancelled but not cleared; polling resumes only when startRefreshTimer runs
        // again, and cancelling twice has no effect.
        refreshTimer?.cancel()
    }

    // The names the route and live map screens use for the members above.
    fun getMap(): GoogleMap? = googleMap

    fun getMapViewModel(): VehicleViewModel = viewModel

    fun getLoader(): Loader = loader

    private val loader = Loader()

    /** The progress overlay as the map screens drive it: show, and dismiss when done. */
    inner class Loader {
        // dismiss and reset both hide the same animation.
        fun show() = loadingAnimation.show()
        fun dismiss() = loadingAnimation.hide()
        fun reset() = loadingAnimation.hide()
    }

    /**
     * Lazy, because IconGenerator needs a working Context, which the activity does not have while
     * it is being built.
     */
    private val stoppageIcons by lazy { IconGenerator(this) }
    private val idleIcons by lazy { IconGenerator(this) }

    /** Draws the numbered stoppage markers (its content view is set by the route screen). */
    fun getStoppageIconGenerator(): IconGenerator = stoppageIcons

    /** Draws the numbered idle markers. */
    fun getIdleIconGenerator(): IconGenerator = idleIcons

    /** Turns on the marker and info-window clicks once a route is drawn. */
    fun enableMarkerClicks() = registerMapListeners()

    fun onApiError(exception: ApiException?) = handleApiError(exception)

    fun getExcelExtension(): String = AppConstants.getXlsxExtension()

    fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double =
        computeDistance(lat1, lng1, lat2, lng2)

    fun calculateTimeDifference(from: String?, to: String?, timeUnit: TimeUnit2): Long =
        durationBetween(from, to, timeUnit)

    /** Polls again for the shown vehicles; the screens that poll override it. */
    open fun refreshVehicles() {
    }

    /** A tap on the map, outside any marker. */
    override fun onMapClick(latLng: LatLng) {
    }

    // The names the live map (VehicleMapActivity) uses for the members above.
    fun getCurrentVehicle(): VehicleData? = selectedVehicle

    /**
     * Writes the same field that enqueueVehicle sets and that navigation and sharing read.
     */
    fun setCurrentVehicle(vehicle: VehicleData?) {
        selectedVehicle = vehicle
    }

    fun getVehicleQueue(): Queue<VehicleData?>? = dataQueue

    fun getMapController(): GoogleMap? = googleMap

    fun getPollTimer(): Timer? = refreshTimer

    fun getVehicleKey(): String? = vehicleId

    fun getOuid(): String? = vehicleNo

    /**
     * Turns false again after the first showVehicles, not only before the map loads.
     */
    fun isMapReady(): Boolean = mapReady

    /** Milliseconds one queued move takes; set from the number of queued points. */
    var animationDuration = 25000
        /**
         * Only setPollInterval changes it.
         */
        private set

    /**
     * Despite its name, it sets animationDuration; refreshIntervalMs, the polling period, stays as
     * it is.
     */
    fun setPollInterval(intervalMs: Int) {
        animationDuration = intervalMs
    }

    fun setEmptyState(z: Boolean) = setDataQueued(z)

    fun isStaleVehicle(data: VehicleData?, vehicleStatus: VehicleStatus): Boolean = markStale(data, vehicleStatus)

    /**
     * Restoring state means requesting the map again through initializeMap.
     */
    fun restoreState(savedInstanceState: Bundle?) = initializeMap(savedInstanceState)

    fun reloadData() = loadVehicleData()

    fun getVehicleIcon(vehicle: VehicleData): BitmapDescriptor? = createVehicleIcon(vehicle)

    /**
     * A null exception is ignored; otherwise the class's simple name is passed as the tag.
     */
    fun reportException(e: Exception?) {
        if (e != null) reportException(e, javaClass.simpleName)
    }

    companion object {
        /**
         * The argument order is swapped, but distanceTo gives the same meters in either direction.
         * Distances over 10000 m become 0 before unit conversion, so 12,000 m gives 0.0 while 500
         * m is converted; a NaN result gives 0.0.
         */
        fun computeDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val startPoint = Location("Location1")
            startPoint.latitude = lat2
            startPoint.longitude = lng2
            val endPoint = Location("LocationB")
            endPoint.latitude = lat1
            endPoint.longitude = lng1
            val distance = startPoint.distanceTo(endPoint).toDouble()
            return if (!distance.isNaN()) {
                var distanceDouble = distance
                if (distanceDouble > 10000.0) {
                    distanceDouble = 0.0
                }
                DistanceUnits.convertDistance(distanceDouble)
            } else {
                0.0
            }
        }

        /**
         * With a null toDate the result is 0; with a null fromDate the time is measured from epoch
         * 0. Conversion truncates, so 90,000 ms in MINUTE gives 1, and a to earlier than from
         * gives a negative value. Any other unit, or any exception, gives 0.
         */
        fun durationBetween(from: String?, to: String?, timeUnit: TimeUnit2): Long {
            var extractedDuration: Long = 0
            try {
                val fromDate = DateTimeUtils.parseDateTime(from)
                val toDate = DateTimeUtils.parseDateTime(to)
                var durationMillis: Long = 0
                if (toDate != null) {
                    durationMillis = toDate.time - (fromDate?.time ?: 0L)
                }
                if (timeUnit === TimeUnit2.MINUTE) {
                    extractedDuration = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
                } else if (timeUnit === TimeUnit2.SECOND) {
                    extractedDuration = TimeUnit.MILLISECONDS.toSeconds(durationMillis)
                } else if (timeUnit === TimeUnit2.HOUR) {
                    extractedDuration = TimeUnit.MILLISECONDS.toHours(durationMillis)
                } else if (timeUnit === TimeUnit2.DAY) {
                    extractedDuration = TimeUnit.MILLISECONDS.toDays(durationMillis)
                }
            } catch (e: Exception) {

            }
            return extractedDuration
        }
    }

}
