/*
 * Runs the live-tracking map screen on top of BaseLiveMapActivity, answering its hooks with marker
 * icons, speedometer updates and stoppage-sheet content, and adds a settings panel whose switches
 * are saved to PrefUtils only when Apply is pressed. onCreate binds marker layouts, bottom sheets
 * and switch listeners. onMapReady loads switch states, starts vehicle loading and picks the panel
 * layout. onResume restarts polling and redraws any measurement. In fleet mode, map taps collect
 * drawingPoints into either a distance scale or an area polygon. drawingLocked stops input once an
 * area is closed, and clearPending decides whether resetDrawState keeps the points across a
 * resume.
 */
package com.renlavel.gps.tracker.livemap

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import annotations.HideOnAuthority
import annotations.ShowOnAuthority
import app.databinding.LiveMapBinding
import app.network.AddressService
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.AddressResponseModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.notifications.NotificationsActivity
import com.renlavel.gps.tracker.route.RouteActivity
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.BatteryIconHelper
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.livemap.BaseLiveMapActivity
import app.driver.DriverAssignDialogFragment
import app.network.ApiException
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.util.ArrayList
import java.util.Locale
import listeners.ApiResponseListener
import vehiclelist.VehicleIconMapper
import com.rytmap.gps.R

/**
 * Acts as its own click listener: setupSwitches registers this instance on the panel buttons and
 * switches, and onClick dispatches on the view id.
 */
open class LiveMapActivity : BaseLiveMapActivity(), View.OnClickListener {

    /**
     * lateinit and assigned in bindViews; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LiveMapBinding
    private var vehicleLabelsVisible = false
    /**
     * Only written by the search box, which builds a fresh camera position for each matching
     * vehicle.
     */
    lateinit var newCamPos: CameraPosition
    /**
     * These three hold the traffic, satellite and today-path switch values as last applied;
     * vehicleLabelsEnabled carries the satellite switch.
     */
    private var trafficEnabled = false
    private var vehicleLabelsEnabled = false
    private var routeEnabled = false
    /**
     * applyFilters stores the scale switch in areaDrawChecked and the area switch in
     * scaleDrawChecked; the cancel button reads them back the same crosswise way, so the switches
     * return to their last applied state.
     */
    private var areaDrawChecked = false
    private var scaleDrawChecked = false
    /**
     * Set once drawArea closes the polygon; while it is true, onMapClick adds no points and
     * tapping the start marker does not redraw the area.
     */
    private var drawingLocked = false
    /**
     * When true, resetDrawState leaves drawingPoints intact, so a drawing survives onResume; set
     * on closing an area by tap and by applyFilters whenever scale drawing is on.
     */
    private var clearPending = false
    /**
     * routeSwitchChanged compares the today-path switch with the saved preference at each click on
     * the today-path, satellite or traffic switch; the other two are set from the scale and area
     * switch listeners and steer clearing in applyFilters.
     */
    private var routeSwitchChanged = false
    private var areaSwitchChanged = false
    private var scaleSwitchChanged = false

    @HideOnAuthority(authorities = [Authorities.DRIVER_NO_ACCESS, Authorities.ROLE_CLIENT], id = R.id.tv_driver)
    private lateinit var tvDriver: TextView

    @HideOnAuthority(authorities = [Authorities.HISTORY_NO_ACCESS], id = R.id.tv_history)
    private lateinit var tvHistory: TextView

    @ShowOnAuthority(authorities = [Authorities.USER_VEHICLE_LOCK_AUTHORITY], id = R.id.tv_lock)
    private lateinit var tvLock: TextView

    @HideOnAuthority(authorities = [Authorities.NOTIFICATION_NO_ACCESS], id = R.id.tv_notification)
    private lateinit var tvNotification: TextView

    @HideOnAuthority(authorities = [Authorities.SHARE_NO_ACCESS], id = R.id.tv_share)
    private lateinit var tvShare: TextView
    /**
     * Holds the clustering switch value saved by applyFilters.
     */
    private var autoCenter = true
    /**
     * Holds the vehicle-number switch value saved by applyFilters; cancel restores that switch
     * from it.
     */
    private var addressVisible = true

    // Base members the live map answers with the members below.
    override fun showInfoPanel() = hideStoppageDetails()

    override fun onRouteCleared() = onVehicleMarkerClicked()

    override fun processVehicleQueue() = scheduleAnimation()

    /**
     * Routes the base class's marker callback through onMarkerClick, so both entry points share
     * one dispatch and one return value.
     */
    override fun handleMarkerClick(marker: Marker): Boolean = onMarkerClick(marker)

    override fun onInfoWindowClick(marker: Marker) {
    }

    override fun onTripListClicked(list: MutableList<Any?>?) {
    }


    /**
     * The second argument becomes the marker title, which the map shows in the info window; the
     * result is null when googleMap() is null.
     */
    private fun createMarker(point: LatLng, snippet: String?): Marker? {
        return googleMap()?.addMarker(MarkerOptions().position(point).title(snippet))
    }

    /**
     * Called by onMapClick after the tapped point is appended, so the new point is already the
     * last entry. Each tap from the second one on adds only the segment between the last two
     * points. In scale mode the total is then recomputed, and a labelled scale marker is placed at
     * the tap. Example: segments of 1200 m and 800 m give 1.2 + 0.8 = 2.0 km.
     */
    private fun addRoutePoint(point: LatLng) {
        // The first tap's marker is kept as the drawing start marker; onMarkerClick compares
        // positions against it to close an area.
        if (drawingPoints().size == 1) setDrawingStartMarker(createMarker(point, measurementLabel()))
        if (drawingPoints().size >= 2) {
            val line = PolylineOptions()
            line.add(drawingPoints()[drawingPoints().size - 2], drawingPoints()[(drawingPoints().size - 1)])
            line.width(2f)
            line.color(-0xff01)
            googleMap()?.addPolyline(line)

            if (!isAreaMode()) {
                // The total is rebuilt from every segment rather than incremented, so it always
                // matches the whole point list.
                setScaleDistance(0.0)
                for (i in 1 until drawingPoints().size) {
                    val distance = SphericalUtil.computeDistanceBetween(drawingPoints()[i - 1], drawingPoints()[i])
                    // computeDistanceBetween returns metres; dividing by 1000 keeps scaleDistance
                    // in km, which measurementLabel relies on.
                    setScaleDistance((scaleDistance() + (distance / 1000)))
                    setScaleUpdated(true)
                }
                // The label is built after the sum, so this marker shows the total length up to
                // the tapped point.
                val scaleMarker = createMarker(point, measurementLabel())
                scaleMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_scale))
            }
        }
    }

    /**
     * Rebuilds a scale drawing from the points already held, used by onResume. The start marker is
     * labelled while the total is still 0, and every later vertex gets a marker whose label is the
     * running total up to it. Example: A, B, C with 500 m and 700 m segments label B 0.50 and C
     * 1.20 (km). Returns early on an empty list, so no start marker is created.
     */
    private fun drawRouteOnLoad() {
        if (drawingPoints().isEmpty()) return
        setScaleDistance(0.0)
        setDrawingStartMarker(createMarker(drawingPoints()[0], measurementLabel()))
        for (i in 1 until drawingPoints().size) {
            val line = PolylineOptions()
            line.add(drawingPoints()[i - 1], drawingPoints()[i])
            line.width(2f)
            line.color(-0xff01)
            googleMap()?.addPolyline(line)
            val distance = SphericalUtil.computeDistanceBetween(drawingPoints()[i - 1], drawingPoints()[i])
            setScaleDistance((scaleDistance() + (distance / 1000)))
            val scaleMarker = createMarker(drawingPoints()[i], measurementLabel())
            scaleMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_scale))
        }
        // Flagged once after the loop, unlike addRoutePoint, which sets it for every summed
        // segment.
        setScaleUpdated(true)
    }

    /**
     * The branch follows the area switch itself, not isAreaMode. Locale.US keeps a dot as the
     * decimal separator whatever the device language.
     */
    private fun measurementLabel(): String {
        return if (binding.stchAreaView.isChecked) {
            // computeArea returns square metres. Dividing by 4047 gives acres and by 10000 gives
            // hectares, so 40470 m² prints as 10.00 acres and 4.05 hectares.
            val area = SphericalUtil.computeArea(drawingPoints())
            val acres = String.format(Locale.US, "%.2f", area / 4047)
            val hectares = String.format(Locale.US, "%.2f", area / 10000)
            resources.getString(R.string.Area) + "\n" +
                    resources.getString(R.string.Acres) + " = " + acres + "\n" +
                    resources.getString(R.string.Hectares) + " = " + hectares
        } else {
            val distance = scaleDistance()
            // Scale distance is kept in km; show it in metres when that unit is selected
            val displayDistance = if (DistanceUnits.distanceUnit(this) == "m") distance * 1000 else distance
            val formatted = String.format(Locale.US, "%.2f", displayDistance)
            resources.getString(R.string.distance) + " = " + formatted + " " + DistanceUnits.distanceUnit(this)
        }
    }

    override fun onPlaybackStarted() {
    }

    fun onVehiclesReceived(list: List<VehicleData>) {
    }

    override fun onStopUpdate() {
    }

    override fun onVehicleSelected(stoppageData: VehicleCoordinate) {
    }

    /**
     * Clears the current selection, expands the stoppage sheet and hides the live panel; the
     * sheet's collapse callback in onCreate shows the panel again. Values put into string
     * templates print as "null" when missing, while directly assigned fields leave the text empty.
     */
    override fun showStoppageInfo(data: VehicleCoordinate) {
        clearSelection()
        val bottomSheetBehavior = stoppageSheetBehavior()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        binding.liveInfoContainer.root.visibility = View.GONE
        binding.stoppageSheet.tvStoppageAddress.text = data?.let { stoppageAddress(it) }
        binding.stoppageSheet.tvHaltTime.text = data?.stoppageModel?.stoppageHaltTime
        binding.stoppageSheet.tvAvgSpeed.text = "${data?.stoppageModel?.averageSpeed}"
        // The first space becomes a line break, as does every other space, so a date and time pair
        // stacks on two lines.
        binding.stoppageSheet.tvArrivalTime.text = data?.stoppageModel?.arrivalTime?.replace(" ", "\n")
        binding.stoppageSheet.tvDepartureTime.text = data?.stoppageModel?.departureTime?.replace(" ", "\n")

        binding.stoppageSheet.tvDistanceFromPrevious.text =
            "${data?.stoppageModel?.distanceFromPrevious} ${DistanceUnits.distanceUnit(this)}"
        binding.stoppageSheet.tvTotalDistance.text =
            "${data?.let { DateTimeUtils.formatDistance(it.totalDistance) }} ${DistanceUnits.distanceUnit(this)}"

        binding.stoppageSheet.tvDurationFromPrevious.text = data?.stoppageModel?.durationFromPrevious
        binding.stoppageSheet.tvTotalDuration.text = data?.let { DateTimeUtils.formatDuration(it.totalDuration) }
        binding.stoppageSheet.tvStoppageNumber.text = "${data?.stoppageModel?.number}"
    }

    /**
     * The selected vehicle's vehicleType travels under the key "isELockVehicleType"; with no
     * selected vehicle the extra is null.
     */
    override fun createDetailIntent(): Intent? {
        val intent = Intent(this, RouteActivity::class.java)
        intent.putExtra("isELockVehicleType", selectedVehicle()?.vehicleType)
        return intent

    }

    override fun onRefreshStart() {

    }

    override fun onAnimationEnd() {

    }

    override fun setupRouteMap() {
        binding.loaderView.setViewColor(Color.BLACK)
    }

    override fun createUnlockIntent(): Intent {
        return Intent(this, NotificationsActivity::class.java)
    }

    override fun loadVehicleData2() {
        binding.layoutLegend.visibility = View.GONE
    }

    override fun onLockRequired() {
        binding.liveInfoContainer.tvLock.visibility = View.GONE
    }

    override fun onDistanceUpdated(distance: Double?) {

    }

    override fun onRouteDataLoaded() {
    }


    override fun initListeners() {
        setupToolbar(
            binding.toolbarLayout.myToolbar, if (vehicleTitle().isNullOrEmpty()) getString(R.string.vehicle_live_title) else vehicleTitle() + " " + getString(R.string.vehicle_live_title)
        )
    }

    override fun bindViews() {
        binding = LiveMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the client role gets a weight sum of 4 on the actions row.
        if (PrefUtils.getRole() == Authorities.ROLE_CLIENT.authority) binding.liveInfoContainer.actionsLayout.setWeightSum(
            4f
        )
    }

    /**
     * A locked device shows the unlock icon and text; false or null shows the lock action.
     */
    override fun showLockPrompt(isLocked: Boolean?) {
        if (isLocked == true) {
            binding.liveInfoContainer.tvLock.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.unlock_icon, 0, 0
            )
            binding.liveInfoContainer.tvLock.text = resources.getString(R.string.unlock_device)
        } else {
            binding.liveInfoContainer.tvLock.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.lock_icon, 0, 0
            )
            binding.liveInfoContainer.tvLock.text = resources.getString(R.string.lock_device)
        }
    }

    /**
     * Type codes: 0 is the playback start icon, 1 the stop icon, 2 the running icon for the
     * selected vehicle's type and E-Lock flag, and anything else a route arrow.
     */
    override fun createMarkerIcon(type: Int): BitmapDescriptor {
        val icon = when (type) {
            0 -> R.drawable.play_start
            1 -> R.drawable.play_stop
            2 -> {
                val byType = VehicleType.getByType(vehicleType())
                VehicleIconMapper.companion.getLiveVehicleIcon(
                    VehicleStatus.RUNNING,
                    byType,
                    selectedVehicle()?.terminalPacketMeta?.isELock
                )
            }

            else -> {
                if (!isArrowEnabled()) {
                    // Arrows are hidden: use a transparent 1x1 icon
                    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
                    // Returned early because no drawable id exists for this case; the marker still
                    // exists but is not visible.
                    return BitmapDescriptorFactory.fromBitmap(bitmap)
                }
                R.drawable.route_arrow
            }
        }
        return BitmapDescriptorFactory.fromResource(icon)
    }

    fun onVehicleMarkerClicked() {
    }

    override fun prepareVehicle(data: VehicleData): VehicleData? {
        return data
    }

    override fun supportsRouting(): Boolean {
        // Every vehicle type except Asset supports routing, including an unknown type lookup
        // result.
        return VehicleType.getByType(vehicleType()) != VehicleType.Asset
    }

    override fun createStoppageIcon(stoppageData: VehicleCoordinate?): BitmapDescriptor {
        // The stoppage index is drawn as marker text; a missing index renders the word null.
        return BitmapDescriptorFactory.fromBitmap(vehicleMarkerRenderer().renderWithText("${stoppageData?.stoppageModel?.index}"))
    }

    override fun hideStoppageAndOverspeedLayout(latLng: LatLng?) {
    }

    /**
     * Chooses the icon from status, type and E-Lock flag. The vehicle number is drawn as the label
     * only when that preference is on. Rendering failures and zero-sized bitmaps fall back to the
     * default marker at hue 0.
     */
    override fun createVehicleIcon(data: VehicleData): BitmapDescriptor {
        val icon = VehicleIconMapper.companion.getLiveVehicleIcon(
            data?.vehicleStatusEnum,
            data?.vehicleTypeEnum,
            data?.terminalPacketMeta?.isELock
        )
        val label = if (PrefUtils.isVehicleNo()) data?.vehicleNo else ""
        return try {
            val direction =
                if (data?.vehicleType != getString(VehicleType.E_Lock.uiValue) && data != null) data.direction ?: 0 else 0
            val bitmap = vehicleMarkerRenderer().renderWithIcon(label, icon, direction)
            if (bitmap.width > 0 && bitmap.height > 0) {
                BitmapDescriptorFactory.fromBitmap(bitmap)
            } else {
                BitmapDescriptorFactory.defaultMarker(0f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BitmapDescriptorFactory.defaultMarker(0f)
        }
    }

    fun createLiveMapIntent(): Intent {
        return Intent(this, LiveMapActivity::class.java)
    }


    override fun onMapReady(googleMap: GoogleMap) {
        // super runs first, then setupSwitches syncs the switches with the preferences before any
        // vehicle data loads.
        super.onMapReady(googleMap)

        setupSwitches()
        if (PrefUtils.isTodayPath()) {
            setTodayPathEnabled(true)
        }
        AppLogger.info("on onMapReady live map...")

        loadVehicleData()
        // Runs after every camera move settles and always ends by notifying the cluster manager,
        // so clusters regroup for the new view.
        googleMap.setOnCameraIdleListener {
            val currentCameraPosition = googleMap.cameraPosition
            val vehiclePosition = vehicleMarker()?.position

            // Offer the recenter button once the camera is far from the vehicle
            if (vehiclePosition != null && PrefUtils.isTodayPath()) {
                val position1 = Location("").apply {
                    latitude = currentCameraPosition.target.latitude
                    longitude = currentCameraPosition.target.longitude
                }
                val position2 = Location("").apply {
                    latitude = vehiclePosition.latitude
                    longitude = vehiclePosition.longitude
                }
                val distanceInMeters = position1.distanceTo(position2)
                // Example: panning 3.5 km away from the vehicle shows the recenter button and
                // stops following; coming back within 3 km hides it and resumes following.
                if (distanceInMeters > 3000) {
                    binding.ivRecenter.visibility = View.VISIBLE
                    setFollowVehicle(false)
                } else {
                    binding.ivRecenter.visibility = View.GONE
                    setFollowVehicle(true)
                }
            } else {
                binding.ivRecenter.visibility = View.GONE
                setFollowVehicle(true)
            }
            clusterManager()?.onCameraIdle()
        }
        when {
            // Cases are checked in order: school users first, then a preset vehicle list, then
            // fleet mode with no vehicle id, then a single vehicle.
            Authorities.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString()) -> {
                binding.liveInfoContainer.root.visibility = View.VISIBLE
                binding.liveInfoContainer.speedView.visibility = View.GONE
                binding.liveInfoContainer.actionsLayout.visibility = View.GONE
                binding.ivShowAll.setBackgroundResource(R.drawable.direction)
            }

            initialVehicles() != null -> {
                binding.liveInfoContainer.root.visibility = View.GONE
                binding.ivShowAll.setBackgroundResource(R.drawable.showall_selected)
                showVehicles(initialVehicles())
            }

            // Fleet mode is the only case that reveals the area and scale switches; it also hides
            // the today-path switch.
            TextUtils.isEmpty(vehicleId()) -> {
                binding.liveInfoContainer.root.visibility = View.GONE
                binding.stchAreaView.visibility = View.VISIBLE
                binding.stchScaleView.visibility = View.VISIBLE
                binding.stchTodayPath.visibility = View.GONE
                binding.ivShowAll.setBackgroundResource(R.drawable.showall_selected)
            }

            else -> {
                binding.liveInfoContainer.root.visibility = View.VISIBLE
                binding.ivShowAll.setBackgroundResource(R.drawable.direction)
            }
        }
    }

    /**
     * Sets selectedMarker, then dispatches on snippet and title. Returning true consumes the tap,
     * so the map does not apply its default centering and info window; returning false keeps that
     * default.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        var isArrow: Boolean

        // Tags that are null or not a VehicleCoordinate fail the cast and count as non-arrow
        // markers.
        try {
            isArrow = (marker.tag as VehicleCoordinate).isArrow
        } catch (_: Exception) {
            isArrow = false
        }

        selectedMarker = marker
        if (marker.snippet == "2") {
            showMarkerDetails(marker)
            return true
        } else if (marker.title == "START_STOP_MARKER") {
            showStartStopDetails()
            marker.showInfoWindow()
            return true
        } else if (marker.title == "IDLE_MARKER") {
            showIdleDetails()
            marker.showInfoWindow()
            return true
        } else if (!isArrowEnabled() && isArrow) {
            return true
        }
        // Tapping the first point again closes the area polygon
        if (drawingPoints().isNotEmpty()
            && marker.position == drawingStartMarker()?.position && isAreaMode() && !drawingLocked
        ) {
            // Set before drawArea so the closed area's points survive the next resetDrawState.
            clearPending = true
            drawArea()
        }
        onVehicleMarkerClicked()
        return false
    }

    override fun onMapClick(latLng: LatLng) {
        // Points are taken only while a drawing switch is on and the area is not yet closed; the
        // point is appended first because addRoutePoint reads the list size.
        if ((binding.stchAreaView.isChecked || binding.stchScaleView.isChecked) && !drawingLocked) {
            drawingPoints().add(latLng)
            addRoutePoint(latLng)
        }
    }

    /**
     * Draws a filled polygon over all collected points and puts the area label on a marker at the
     * last point with its info window open. It then locks drawing and marks it complete. Only the
     * onResume path passes animate = true to zoom to the shape. Each call adds a new polygon.
     */
    private fun drawArea(animate: Boolean = false) {
        if (drawingPoints().isEmpty()) return

        val poly = PolygonOptions()
        poly.addAll(drawingPoints())
        poly.fillColor(0x40FF0000)
        poly.strokeWidth(2f)
        poly.strokeColor(-0xff01)
        val polygon = googleMap()?.addPolygon(poly)
        if (animate && polygon != null) zoomToPolyline(polygon)
        val distanceMarker = createMarker(drawingPoints().last(), measurementLabel())
        distanceMarker?.showInfoWindow()
        val startMarker = drawingStartMarker()
        startMarker?.hideInfoWindow()
        drawingLocked = true
        setDrawingComplete(true)
    }

    /**
     * Fits the camera to the bounds of every polygon vertex with 40 px padding.
     */
    private fun zoomToPolyline(polygon: Polygon) {
        val builder = LatLngBounds.Builder()
        for (point in polygon.points) {
            builder.include(point)
        }
        val bounds = builder.build()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 40)
        googleMap()?.animateCamera(cu)
    }


    fun setVehicleLabelsVisible(isVisble: Boolean) {
        vehicleLabelsVisible = isVisble
    }

    /**
     * Open so subclasses can change the action; the selected vehicle's id and number pass as null
     * when none is selected.
     */
    open fun showDriverDialog() {
        DriverAssignDialogFragment.newInstance(selectedVehicle()?.vehicleId, selectedVehicle()?.vehicleNo).show(supportFragmentManager, "vehicle driver")
    }

    /**
     * Collapses the stoppage sheet only when it is fully expanded, but always shows the live
     * panel.
     */
    fun hideStoppageDetails() {
        if (stoppageSheetBehavior() != null) {
            if (stoppageSheetBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED) {
                stoppageSheetBehavior()?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
        binding.liveInfoContainer.root.visibility = View.VISIBLE
    }

    /**
     * With no route data, the speedometer drops to 0 in the vehicle's status colour and the marker
     * icon is refreshed.
     */
    override fun onNoRouteData() {
        val data = selectedVehicle()
        if (data != null) {
            resetSpeedometer(data.getStatusColor(this))
            updateMarkerIcon(vehicleMarker(), data.vehicleIcon)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateMarkers() {
        val binding = binding
        val data = selectedVehicle()
        if (data != null) {
            if (PrefUtils.isTwelveHourTimeFormat()) {
                binding.toolbarLayout.myToolbar.subtitle = DateTimeUtils.formatTo12Hour(selectedVehicle()?.lastUpdated)
            } else {
                binding.toolbarLayout.myToolbar.subtitle = selectedVehicle()?.lastUpdated
            }

            binding.liveInfoContainer.tvTodayKm.text = "${data.todayKm} ${DistanceUnits.distanceUnit(this)}"
            binding.liveInfoContainer.tvDistanceFromLastStop.text =
                "${selectedVehicle()?.distanceFromLastStop ?: "0"} ${DistanceUnits.distanceUnit(this)}"
            binding.liveInfoContainer.tvTodayDuration.text = selectedVehicle()?.todayDu ?: "00:00"
            binding.liveInfoContainer.tvDurationFromLastStop.text = selectedVehicle()?.durationFromLastStop ?: "00:00"
            // The computed elapsed time is written back onto the selected vehicle object, not only
            // shown.
            selectedVehicle()?.elapsedTime =
                DateTimeUtils.getElapsedTime(selectedVehicle()?.since, this, selectedVehicle()?.transporterTz)
            binding.liveInfoContainer.speedView.setSpeedAt(selectedVehicle()?.speed?.toFloat() ?: 0f)
            binding.liveInfoContainer.speedView.setUnit(DistanceUnits.speedUnit(this) ?: getString(R.string.km_per_hour))
            // The needle trembles only for RUNNING or OVERSPEED with a speed above 0; RUNNING at 0
            // stays still.
            binding.liveInfoContainer.speedView.setWithTremble(
                (data.vehicleStatusEnum == VehicleStatus.RUNNING || data.vehicleStatusEnum == VehicleStatus.OVERSPEED)
                        && (data.speed ?: 0) > 0
            )
            binding.liveInfoContainer.tvOdometer.text = "${selectedVehicle()?.odometer}"
            selectedVehicle()?.getACDrawable(binding.liveInfoContainer.ivAc)
            data.let {
                bindAddress(it, binding.liveInfoContainer.tvLiveAddress)
                updateMarkerIcon(vehicleMarker(), it.vehicleIcon)
            }
            setSpeedometerColor(data.getStatusColor(this))
            BatteryIconHelper.updateIcon(
                binding.liveInfoContainer.ivBtry,
                binding.liveInfoContainer.tvBtry,
                data,
                false
            )
            binding.liveInfoContainer.ivGsm.setImageResource(data.GSMSignalIcon)
            binding.liveInfoContainer.tvSatellite.text = data.satelliteText
        }

    }

    private fun resetSpeedometer(color: Int) {
        binding.liveInfoContainer.speedView.setWithTremble(false)
        // A duration of 0 moves the needle to zero at once.
        binding.liveInfoContainer.speedView.speedTo(0f, 0)
        setSpeedometerColor(color)
    }

    /**
     * The indicator and every section take the same colour, so the whole gauge shows the status
     * colour.
     */
    private fun setSpeedometerColor(color: Int) {
        binding.liveInfoContainer.speedView.indicator.color = color

        val sections = binding.liveInfoContainer.speedView.sections
        for (section in sections) {
            section.color = color
        }
    }

    /**
     * With isSetting true the overlay sits behind the settings panel without hint or arrow, and
     * tapping it does nothing; Apply or Cancel hides it. Otherwise it shows an animated arrow with
     * a hint chosen by the area switch, and a tap dismisses it.
     */
    private fun showOverlay(isSetting: Boolean = false) {
        val up = AnimationUtils.loadAnimation(this, R.anim.move_up)
        val coach = binding.overlayLayout
        coach.root.visibility = View.VISIBLE
        coach.root.setOnClickListener {
            if (!isSetting) it.visibility = View.GONE
        }
        if (isSetting) {
            coach.tvOverlayHint.visibility = View.GONE
            coach.ivOverlayArrow.clearAnimation()
            coach.ivOverlayArrow.visibility = View.GONE
        } else {
            coach.ivOverlayArrow.startAnimation(up)
            coach.ivOverlayArrow.visibility = View.VISIBLE
            coach.tvOverlayHint.visibility = View.VISIBLE
            coach.tvOverlayHint.text = getString(
                if (binding.stchAreaView.isChecked) R.string.tap_anywhere_on_map_to_draw_area
                else R.string.tap_anywhere_on_map_to_draw_scale
            )
        }
    }

    /**
     * Loads switch states from PrefUtils and always starts with the area switch off. A View keeps
     * one click listener, so when this runs after onCreate, registering this on the scale and area
     * switches replaces the lambdas set there.
     */
    fun setupSwitches() {
        val binding = binding
        binding.stchClustering.isChecked = PrefUtils.isClustering()
        binding.stchVehicleNo.isChecked = PrefUtils.isVehicleNo()
        binding.stchTraffic.isChecked = PrefUtils.isTrafficView()
        googleMap()?.setTrafficEnabled(PrefUtils.isTrafficView())
        binding.stchSatellite.isChecked = PrefUtils.isSatelliteView()
        binding.stchTodayPath.isChecked = PrefUtils.isTodayPath()
        applySatelliteView(PrefUtils.isSatelliteView())
        binding.stchAreaView.isChecked = false
        binding.liveInfoContainer.tvLock.setOnClickListener(this)
        binding.liveInfoContainer.tvHistory.setOnClickListener(this)
        binding.liveInfoContainer.tvDriver.setOnClickListener(this)
        binding.liveInfoContainer.tvShare.setOnClickListener(this)
        binding.liveInfoContainer.tvNotification.setOnClickListener(this)
        binding.ivSettingsToggle.setOnClickListener(this)
        binding.ivShowAll.setOnClickListener(this)
        binding.ivSettingView.setOnClickListener(this)
        binding.btnMapAction.setOnClickListener(this)
        binding.stchScaleView.setOnClickListener(this)
        binding.stchAreaView.setOnClickListener(this)

        binding.liveInfoContainer.btnAddress.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)

    }

    private fun setInfoVisibility(visibility: Int){
        // Without a vehicle id the live panel stays hidden whatever visibility is passed.
        binding.liveInfoContainer.root.visibility = if (TextUtils.isEmpty(vehicleId())) View.GONE else visibility
    }

    /**
     * Opening hides the live panel and shows the settings overlay. Closing only hides the panel,
     * so the overlay and live panel remain until Apply or Cancel restores them.
     */
    private fun toggleSettings() {
        if (!isSettingsVisible()) {
            binding.layoutSettings.visibility = View.VISIBLE
            setInfoVisibility(View.GONE)
            showOverlay(true)
            setSettingsVisible(true)
        } else {
            binding.layoutSettings.visibility = View.GONE
            setSettingsVisible(false)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_address -> showAddress()
            R.id.btn_apply -> applyFilters()
            // Cancel drops unapplied switch changes by reloading them from PrefUtils and from the
            // fields applyFilters saved last.
            R.id.cancel_button -> {
                setInfoVisibility(View.VISIBLE)
                binding.overlayLayout.root.visibility = View.GONE
                binding.stchTraffic.isChecked = PrefUtils.isTrafficView()
                binding.stchSatellite.isChecked = PrefUtils.isSatelliteView()
                binding.stchTodayPath.isChecked = PrefUtils.isTodayPath()
                binding.stchScaleView.isChecked = areaDrawChecked
                binding.stchAreaView.isChecked = scaleDrawChecked
                binding.stchClustering.isChecked = PrefUtils.isClustering()
                binding.stchVehicleNo.isChecked = addressVisible
                binding.layoutSettings.visibility = View.GONE
            }

            R.id.iv_setting_view -> toggleSettings()
            R.id.iv_show_all -> onShowAllClicked()
            // Area and scale drawing exclude each other
            R.id.stch_area_view -> binding.stchScaleView.isChecked = false
            R.id.stch_scale_view -> binding.stchAreaView.isChecked = false
            R.id.tv_driver -> showDriverDialog()
            R.id.tv_history -> openHistory()
            R.id.tv_lock -> toggleLock()
            R.id.tv_notification -> openNotifications()
            R.id.tv_share -> shareLocation()
        }

    }

    /**
     * With a vehicle id the camera centers on that vehicle; in fleet mode all vehicles are shown.
     */
    fun onShowAllClicked() {
        if (!TextUtils.isEmpty(vehicleId())) {
            centerOnVehicle()
        } else {
            showAllVehicles()
        }
    }

    /**
     * Runs at the start of every onResume. Points are cleared only when clearPending is false;
     * when it is true, both the points and the flag stay so onResume can redraw them. Drawing is
     * always unlocked and marked incomplete.
     */
    private fun resetDrawState() {
        if (!clearPending) {
            drawingPoints().clear(); clearPending = false;  }
        drawingLocked = false
        setDrawingComplete(false)
    }

    private fun observeRoutePoints() {
        // Observed with this activity as lifecycle owner. An emission is drawn only when it holds
        // exactly two points and the today-path switch is on, so each one adds a single segment
        // and the path builds up piece by piece.
        viewModel().todayPathPoints().observe(this) { list ->
            if (list != null && binding.stchTodayPath.isChecked && list.size == 2) {
                AppLogger.info("polyLinePoints==========================$list")
                val line = PolylineOptions()
                    .color(ContextCompat.getColor(this, R.color.route_normal))
                    .width(AppConstants.getPolylineWidth())
                for (point in list) {
                    line.add(point)
                }
                googleMap()?.addPolyline(line)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.info("on create live map...")
        super.onCreate(savedInstanceState)
        // Fleet mode renders vehicles with the custom marker layout; a single vehicle uses the
        // stoppage layout and also binds the idle marker generator.
        if (TextUtils.isEmpty(vehicleId())) {
            vehicleMarkerRenderer().bindViews(
                LayoutInflater.from(this).inflate(R.layout.custom_marker, null) as ViewGroup
            )
        } else {
            vehicleMarkerRenderer().bindViews(
                LayoutInflater.from(this).inflate(R.layout.stoppage_custom_marker, null) as ViewGroup
            )
            idleMarkerIconGenerator.bind(
                LayoutInflater.from(this).inflate(R.layout.idle_marker, null) as ViewGroup
            )
        }


        // The live info sheet starts expanded.
        val behavior = BottomSheetBehavior.from(binding.liveInfoContainer.rlInfoBottom)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        val binding = binding

        binding.stchScaleView.isChecked = false
        // The vehicle-number switch and its preference are forced on at every create, overriding
        // the saved value.
        binding.stchVehicleNo.isChecked = true
        PrefUtils.setVehicleNo(true)
        binding.stchClustering.isChecked = PrefUtils.isClustering()
        if (PrefUtils.isTodayPath()) {
            // With the today-path preference on, the map is cleared and the path requested before
            // the observer is attached.
            clearMap(); PrefUtils.setIdle(true); loadTodayPath()
        }
        observeRoutePoints()

        binding.ivRecenter.setOnClickListener { v ->
            setFollowVehicle(true)
            v.visibility = View.GONE
            // The second path point is null when the path has fewer than two points.
            recenterCamera(vehicleMarker()?.position, vehiclePath()?.getOrNull(1))
        }
        binding.stchTodayPath.setOnClickListener {
            routeSwitchChanged = PrefUtils.isTodayPath() != binding.stchTodayPath.isChecked
        }

        binding.stchSatellite.setOnClickListener {
            routeSwitchChanged = PrefUtils.isTodayPath() != binding.stchTodayPath.isChecked
            areaSwitchChanged = false
            scaleSwitchChanged = false
        }

        binding.stchTraffic.setOnClickListener {
            routeSwitchChanged = PrefUtils.isTodayPath() != binding.stchTodayPath.isChecked
            areaSwitchChanged = false
            scaleSwitchChanged = false
        }


        binding.stchScaleView.setOnClickListener {
            areaSwitchChanged = binding.stchScaleView.isChecked
            scaleSwitchChanged = false
        }


        binding.stchAreaView.setOnClickListener {
            scaleSwitchChanged = binding.stchAreaView.isChecked
            areaSwitchChanged = false
        }


        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
            }

            override fun onStateChanged(view: View, newState: Int) {
                // On each expand or collapse the camera pans to the vehicle marker, if there is
                // one.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED){
                    if (vehicleMarker() == null) return
                    vehicleMarker()?.position?.let { latLng->
                        googleMap()?.animateCamera(
                            CameraUpdateFactory.newLatLng(latLng)
                        )
                    }
                }
            }

        })

        setStoppageSheetBehavior(BottomSheetBehavior.from(binding.stoppageSheet.layoutStoppageSheet))
        stoppageSheetBehavior()?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
            }

            override fun onStateChanged(view: View, newState: Int) {
                // Collapsing the stoppage sheet brings back the live panel that showStoppageInfo
                // hid.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.liveInfoContainer.root.visibility = View.VISIBLE
                }
            }
        })
        // A drag whose rawY grows by more than SWIPE_THRESHOLD from ACTION_DOWN, so a downward
        // drag on screen, collapses the sheet on release. Example: down at 300 px and a move to
        // 360 px gives 60 > 50. Returning true consumes every touch on the sheet.
        binding.stoppageSheet.layoutStoppageSheet.setOnTouchListener(object : View.OnTouchListener {
            private var initialY = 0f
            private var isSwipeUpDetected = false

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialY = event.rawY
                        isSwipeUpDetected = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (event.rawY - initialY > SWIPE_THRESHOLD) {
                            isSwipeUpDetected = true
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (isSwipeUpDetected) {
                            stoppageSheetBehavior()?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                            binding.liveInfoContainer.root.visibility = View.VISIBLE
                        }
                    }
                }
                return true
            }
        })
    }


    override fun onRestart() {
        super.onRestart()
        // Re-syncs satellite and traffic with the preferences, which may have changed while the
        // screen was stopped.
        binding.stchSatellite.isChecked = PrefUtils.isSatelliteView()
        applySatelliteView(PrefUtils.isSatelliteView())
        binding.stchTraffic.isChecked = PrefUtils.isTrafficView()
        googleMap()?.setTrafficEnabled(PrefUtils.isTrafficView())
    }

    override fun onResume() {
        super.onResume()
        // resetDrawState must run before the redraw below, so points survive only when
        // clearPending kept them.
        resetDrawState()
        // Fleet mode polls at the regular interval; a single vehicle uses the short interval.
        setPollInterval(if (TextUtils.isEmpty(vehicleId())) AppConstants.getPollIntervalMs() else AppConstants.getShortPollIntervalMs())
        startPolling()
        // An area with points is redrawn and zoomed into; with the scale switch on, the scale is
        // rebuilt, and an empty list draws nothing.
        if (binding.stchAreaView.isChecked && drawingPoints().isNotEmpty()) drawArea(true)
        else if (binding.stchScaleView.isChecked) drawRouteOnLoad()

    }

    override fun onPause() {
        super.onPause()
        // Live updates are switched off while the screen is paused; onResume starts polling again.
        setLiveUpdates(false)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The search menu appears only when there is no vehicle title, meaning the fleet view.
        if (TextUtils.isEmpty(vehicleTitle())) {
            menuInflater.inflate(R.menu.geofencelist_menu, menu)
            (menu.findItem(R.id.action_search).actionView as SearchView).apply {
                queryHint = resources.getString(R.string.livemap_searchView_hint)
                setupSearchView(this)
            }
        }
        return true
    }

    /**
     * Closing the search restores the full vehicle list. Submitting only hides the keyboard and
     * warns when the vehicle list itself is empty, not when nothing matched.
     */
    fun setupSearchView(searchView: SearchView) {
        searchView.apply {
            setOnCloseListener {
                if (!vehicleList().isNullOrEmpty()) vehicleList()?.let { showVehicles(it) }
                false
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    hideKeyboard()
                    if (vehicleList()?.isEmpty() == true) {
                        Toast.makeText(this@LiveMapActivity, "No search vehicle found", Toast.LENGTH_SHORT).show()
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every vehicle whose number contains the query, ignoring case, is collected.
                    // Each match starts a new camera animation to zoom 15.5 with the current tilt
                    // and bearing, so the last match is where the camera ends. An empty query
                    // matches all vehicles. With no match the map keeps its current list.
                    searchQuery = newText.toString().trim()
                    val tempList = ArrayList<VehicleData>()
                    vehicleList()?.forEach {
                        if (it.vehicleNo?.contains(searchQuery, true) == true) {
                            setVehicleLabelsVisible(true)
                            val latLng = LatLng(it.lat, it.lng)
                            newCamPos = CameraPosition(
                                latLng,
                                15.5f,
                                googleMap()?.cameraPosition?.tilt ?: 0f,
                                googleMap()?.cameraPosition?.bearing ?: 0f
                            )
                            googleMap()?.animateCamera(CameraUpdateFactory.newCameraPosition(newCamPos))
                            tempList.add(it)
                        }
                    }
                    if (tempList.isNotEmpty()) {
                        showVehicles(tempList)
                    }
                    return true
                }
            })
        }
    }

    private fun showAddress() {
        // The selected vehicle's coordinates pass as null when no vehicle is selected. On success
        // the button is hidden and the address replaces the label text.
        AddressService().fetchAddress(selectedVehicle()?.lat, selectedVehicle()?.lng, object : ApiResponseListener {
            override fun onApiResponse(response: AddressResponseModel?, exception: ApiException?) {
                // A failed lookup leaves the button and the current text in place, so the user can
                // try again.
                if (exception != null || response == null) return
                binding.liveInfoContainer.btnAddress.visibility = View.GONE
                binding.liveInfoContainer.tvLiveAddress.text = response?.addressFromResponse
            }

            override fun onRefKApiResponse(response: ApiResponseModel<HashMap<String, String>>?, exception: ApiException?) {

            }
        })
    }

    /**
     * Applies the settings panel and saves traffic, satellite and today-path to PrefUtils.
     * Today-path on reloads the map with the path. If it is off but changed, the map is cleared
     * and markers are redrawn without the path.
     */
    private fun applyFilters() {
        val binding = binding
        setInfoVisibility(View.VISIBLE)
        binding.overlayLayout.root.visibility = View.GONE
        binding.layoutSettings.visibility = View.GONE
        setSettingsVisible(false)
        trafficEnabled = binding.stchTraffic.isChecked
        googleMap()?.setTrafficEnabled(binding.stchTraffic.isChecked)
        PrefUtils.setTrafficView(trafficEnabled)
        routeEnabled = binding.stchTodayPath.isChecked
        PrefUtils.setTodayPath(routeEnabled)
        vehicleLabelsEnabled = binding.stchSatellite.isChecked
        PrefUtils.setSatelliteView(vehicleLabelsEnabled)
        applySatelliteView(vehicleLabelsEnabled)

        when {
            (routeEnabled) -> {
                clearMap()
                viewModel().clearTodayPath()
                setRouteReset(true)
                loadTodayPath()
                PrefUtils.setIdle(true)
                setTodayPathEnabled(true)
            }

            routeSwitchChanged -> {
                viewModel().clearTodayPath()
                hideStoppageDetails()
                clearMap()
                setRouteReset(true)
                redrawMarkers()
                setTodayPathEnabled(false)
                PrefUtils.setIdle(false)
            }
        }

        when {
            (TextUtils.isEmpty(vehicleId())) -> {
                setLiveUpdates(!binding.stchAreaView.isChecked && !binding.stchScaleView.isChecked)
                scaleDrawChecked = binding.stchAreaView.isChecked
                areaDrawChecked = binding.stchScaleView.isChecked
                autoCenter = binding.stchClustering.isChecked
                PrefUtils.setClustering(autoCenter)
                addressVisible = binding.stchVehicleNo.isChecked
                PrefUtils.setVehicleNo(addressVisible)
                setAreaMode(binding.stchAreaView.isChecked)
                when {
                    (binding.stchScaleView.isChecked) -> {
                        drawingLocked = false
                        setScaleDistance(0.0)
                        startDrawing()
                    }

                    areaSwitchChanged -> {
                        clearMap()
                        setScaleDistance(0.0)
                        drawingPoints().clear()
                        redrawMarkers()
                    }
                }

                when {
                    // Area on starts a fresh, unlocked drawing. Otherwise, if the area flag is
                    // set, the map and points are cleared and the markers redrawn.
                    binding.stchAreaView.isChecked -> {
                        drawingLocked = false
                        startDrawing()
                    }

                    scaleSwitchChanged -> {
                        clearMap()
                        drawingPoints().clear()
                        redrawMarkers()
                    }
                }
                // Both flags are forced true, so the next Apply with a drawing switch off clears
                // the map unless a later switch click resets them.
                areaSwitchChanged = true
                scaleSwitchChanged = true

                // Prepare overlays and show overlay UI if needed
                if (binding.stchAreaView.isChecked || binding.stchScaleView.isChecked) {
                    drawingPoints().clear()
                    clearPending = !binding.stchAreaView.isChecked
                    if ((!isAreaHintShown() && binding.stchAreaView.isChecked) || (!isScaleHintShown() && binding.stchScaleView.isChecked)) {
                        showOverlay()
                    }
                }
            }
        }

    }


    companion object {
        /**
         * Measured in pixels of rawY between ACTION_DOWN and a later ACTION_MOVE.
         */
        private const val SWIPE_THRESHOLD = 50
    }

}
