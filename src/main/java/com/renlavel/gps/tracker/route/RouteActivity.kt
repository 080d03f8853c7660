/*
 * Shows a vehicle's stored route on a Google map, with playback, stoppage details and a
 * tap-to-measure tool for scale distances and areas. The class fills in callbacks of
 * RouteHiltActivity: it updates the top speed, distance and time bar and the stoppage bottom
 * sheet, and it supplies marker icons. The map, animation and route fields it reads and writes are
 * inherited. onCreate binds the views, reads the vehicle number, type and e-lock flag from the
 * intent, builds the map and trip list, and opens the filter dialog at once. The panel's View
 * button saves the filter values and, in area or scale mode, arms drawing, so each coordinate
 * passed to hideStoppageAndOverspeedLayout is appended and drawn by drawLastSegment; tapping the
 * start marker in onMarkerClick closes an area.
 */
package com.renlavel.gps.tracker.route

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.IdleReportModel
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.StoppageModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ProgressOverlay

import app.databinding.RouteActivityBinding

import com.google.maps.android.SphericalUtil
import java.util.Locale

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

import app.dialog.RouteFilterDialog

import vehiclelist.VehicleIconMapper

@SuppressLint("SetTextI18n")
class RouteActivity : RouteHiltActivity(), SeekBar.OnSeekBarChangeListener,
    View.OnClickListener {

    /**
     * Filled in onCreate from the "isELock" extra, which defaults to false, and passed to
     * VehicleIconMapper only for the running-vehicle icon.
     */
    private var eLockEnabled: Boolean? = null
    lateinit var binding: RouteActivityBinding
    /**
     * The value written to preferences and applied on the next satellite tap, then flipped. It
     * starts true whatever the stored preference is, so the first tap always applies the satellite
     * view.
     */
    private var satelliteEnabled = true

    // The area and scale drawing: the tapped points, whether the shape is an area, whether
    // drawing is open (flagJ1), whether a segment was drawn (flagK1), and the filter panel state.
    private var stopCoordinates: MutableList<LatLng>? = ArrayList()
    /**
     * Copied from isPolygon by drawLastSegment; the closed area in onMarkerClick is filled only
     * while it is true.
     */
    private var isLoaded = false
    private var flagJ1 = false
    private var flagK1 = false
    /**
     * Read by toggleFilterPanel; applyFilter and hideStoppageAndOverspeedLayout also set it false
     * when they hide the panel.
     */
    private var filterPanelVisible = false
    /**
     * Reads the inherited vehicleNo on every access, so it is null until onCreate has read the
     * intent extra.
     */
    private val vehicleNo2: String?
        get() = vehicleNo

    /**
     * Collapses an expanded stoppage sheet and hides the redirect button.
     */
    override fun showInfoPanel() = hideBottomSheet()

    /**
     * Brings back the redirect button once the base class reports the route cleared.
     */
    override fun onRouteCleared() = showControls()

    // A stored route has no live queue; marker taps go through onMarkerClick, and info windows
    // have no action here.
    override fun processVehicleQueue() {
    }

    override fun handleMarkerClick(marker: Marker): Boolean = onMarkerClick(marker)

    override fun onInfoWindowClick(marker: Marker) {
    }


    /**
     * Called right after a point is appended. With one point it only places the start marker. With
     * two or more it draws a magenta line between the last two points. In area mode it stops
     * there; in scale mode it also adds that segment's kilometres to zoomLevel and puts a
     * scale-icon end marker labelled with the running total. Example: two taps 300 m apart add
     * 0.3, so the label reads 300.00 when the unit is "m".
     */
    private fun drawLastSegment(isPolygon: Boolean, lastPoint: LatLng?) {
        val coordinates = lastPoint ?: return
        if (stopCoordinates?.size == 1) {
            startMarker = addMarker(coordinates, buildDistanceLabel())
            return
        }
        // Set only past the one-point case, so a polygon fill is enabled once a second area point
        // arrives.
        isLoaded = isPolygon
        if ((stopCoordinates?.size ?: 0) >= 2) {
            // Connect the last two tapped points
            val polyline = PolylineOptions().apply {
                add(
                    stopCoordinates?.get(stopCoordinates?.size?.minus(2) ?: 0),
                    stopCoordinates?.get(stopCoordinates?.size?.minus(1) ?: 0)
                )
                width(2f)
                color(Color.MAGENTA)
            }
            googleMap?.addPolyline(polyline)
            // Marks that a segment has been drawn; the View button reads this to decide whether to
            // show the drawing hint.
            flagK1 = true
            if (isPolygon) return
            // The range runs exactly once, with i at the newest index, so only the latest segment
            // is added. Earlier segments are already in zoomLevel. With three points, i = 2
            // measures points 1 to 2.
            for (i in (stopCoordinates?.size!! - 1)..<stopCoordinates?.size!!) {
                val distance =
                    SphericalUtil.computeDistanceBetween(stopCoordinates?.get(i - 1), stopCoordinates?.get(i))
                zoomLevel += (distance / 1000)
                // Recorded once a scale segment is measured; the View button skips the scale hint
                // while it is set.
                isLockedVehicle = true
            }
            val endMarker = addMarker(coordinates, buildDistanceLabel())
            endMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_scale))
        }
    }

    /**
     * Copies the panel's range fields and switches into the inherited filter values and closes the
     * panel. It then resets the stoppage and idle counters, stops playback, clears the map and
     * reloads routeCoordinates under the loading overlay. If there are no coordinates, it shows a
     * toast instead, and the map stays cleared.
     */
    private fun applyFilter() {
        hideBottomSheet()
        speedLimitText = binding.rlForStoppageOverspeed.stoppageRange.text.toString()
        overspeedText = binding.rlForStoppageOverspeed.overspeedRange.text.toString()
        idleLimitText = binding.rlForStoppageOverspeed.idleRange.text.toString()
        isUnreachableShown = binding.rlForStoppageOverspeed.unrSwitch.isChecked
        isAutoFit = binding.rlForStoppageOverspeed.directionSwitch.isChecked
        hideKeyboard()
        binding.rlForStoppageOverspeed.root.visibility = View.GONE
        filterPanelVisible = false
        StoppageModel.resetIndex()
        IdleReportModel.resetIndex()
        stopAnimation()
        clearMap()
        if (routeCoordinates.isNotEmpty()) {
            loadingAnimation.show()
            loadRoute(routeCoordinates)
        } else {
            Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns null while googleMap is null, so callers use safe calls on the result.
     */
    private fun addMarker(coordinates: LatLng?, text: String?): Marker? =
        googleMap?.addMarker(MarkerOptions().position(coordinates).title(text))

    /**
     * A view keeps only its last click listener. The areaSwitch lambda set below therefore
     * replaces the activity listener, and areaSwitch taps never reach onClick.
     */
    private fun bindClickListeners() = with(binding) {
        rlForStoppageOverspeed.areaSwitch.setOnClickListener(this@RouteActivity)
        btmView.playButton.setOnClickListener(this@RouteActivity)
        ivSatellite.setOnClickListener(this@RouteActivity)
        btnRedirectView.setOnClickListener(this@RouteActivity)
        btmView.closeButton.setOnClickListener(this@RouteActivity)
        ivFilterStoppageOverspeed.setOnClickListener(this@RouteActivity)
        rlForStoppageOverspeed.closeButton.setOnClickListener(this@RouteActivity)
        rlForStoppageOverspeed.viewButton.setOnClickListener(this@RouteActivity)
        btnTripSummary.setOnClickListener(this@RouteActivity)
        with(rlForStoppageOverspeed) {
            // Area and scale drawing are mutually exclusive
            areaSwitch.setOnClickListener {
                stopCoordinates?.clear()
                scaleSwitch.isChecked = false
            }
            scaleSwitch.setOnClickListener {
                stopCoordinates?.clear()
                areaSwitch.isChecked = false
            }
            // Turning idle off clears idleRange, so applyFilter then reads an empty idle limit.
            idleSwitch.setOnCheckedChangeListener { _, isChecked ->
                idleRange.visibility = if (isChecked) View.VISIBLE else View.GONE
                idleRangeLabel.visibility = if (isChecked) View.VISIBLE else View.GONE
                if (!isChecked) binding.rlForStoppageOverspeed.idleRange.setText("")
            }
        }
    }


    private fun togglePlayback() {
        toggleAnimation()
    }

    /**
     * In area mode it uses computeArea in square metres, divided by 4047 for acres and by 10000
     * for hectares. For example, 20235 m² gives 5.00 acres and 2.02 hectares. In scale mode
     * zoomLevel holds kilometres and is multiplied by 1000 when the unit is "m", so 1.25 becomes
     * 1250.00; otherwise it prints 1.25 followed by the unit text.
     */
    private fun buildDistanceLabel(): String {
        return if (binding.rlForStoppageOverspeed.areaSwitch.isChecked) {
            val distance = SphericalUtil.computeArea(stopCoordinates)
            val acres = String.format(Locale.US, "%.2f", distance / 4047)
            val hectares = String.format(Locale.US, "%.2f", distance / 10000)
            getString(R.string.Area) + "\n" + getString(R.string.Acres) + " = " + acres + "\n" + getString(
                R.string.Hectares
            ) + " = " + hectares
        } else {
            val distance = if (DistanceUnits.distanceUnit(this) == "m") zoomLevel * 1000 else zoomLevel
            getString(R.string.distance) + " = " + String.format(
                Locale.US,
                "%.2f",
                distance
            ) + " " + DistanceUnits.distanceUnit(this)
        }
    }

    /**
     * The title joins the vehicle number and the history caption. Back navigation finishes the
     * activity only when the start drawer is closed.
     */
    private fun setupToolbar() = with(binding.tl.toolbar) {
        setSupportActionBar(this)
        supportActionBar?.title = "$vehicleNo2 ${getString(R.string.vehicle_history_title)}"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setNavigationIcon(R.drawable.back_action)
        setNavigationOnClickListener {
            if (!binding.drawer.isDrawerOpen(GravityCompat.START)) finish()
        }
    }

    /**
     * The keyboard counts as shown when the gap below the visible frame exceeds 15% of the content
     * height. Example: a height of 2000 with the visible bottom at 1400 gives 600 > 300, so the
     * bottom controls are hidden.
     */
    private fun addKeyboardListener() {
        val contentView = findViewById<View>(android.R.id.content)
        // Hide the bottom controls while the soft keyboard is shown
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    contentView.getWindowVisibleDisplayFrame(r)
                    val screenHeight = contentView.height
                    val keypadHeight = screenHeight - r.bottom
                    binding.btmView.root.visibility =
                        if (keypadHeight > screenHeight * 0.15) View.GONE else View.VISIBLE
                }
            })
    }

    /**
     * Returns at once while isLoading is set, and sets it before showing, so repeated taps open a
     * single dialog until isLoading is cleared. The dialog cannot be cancelled. It receives
     * routeLoadingLiveData, the vehicle number and the hint flag.
     */
    private fun showFilterDialog(
        showHint: Boolean = false,
    ) {
        if (isLoading) return
        isLoading = true
        stopAnimation()
        val tag = "fragment_route"
        RouteFilterDialog(routeLoadingLiveData, vehicleNo2, showHint).apply {
            isCancelable = false
        }.show(supportFragmentManager, tag)
    }

    /**
     * Always shows the overlay. With upArrow true it hides the arrow and the text, and tapping the
     * overlay does not dismiss it; the close and View buttons hide it instead. With false it
     * animates the arrow, picks the area or scale instruction from areaSwitch, and any tap
     * dismisses it.
     */
    private fun showHint(
        upArrow: Boolean = false,
    ) {
        val animation = AnimationUtils.loadAnimation(this, R.anim.move_up)
        with(binding.overlayLayout) {
            root.visibility = View.VISIBLE
            root.setOnClickListener {
                if (!upArrow) it.visibility = View.GONE
            }
            if (upArrow) {
                overlayText.visibility = View.GONE
                this.upArrow.clearAnimation()
                this.upArrow.visibility = View.GONE
                return
            }
            this.upArrow.startAnimation(animation)
            this.upArrow.visibility = View.VISIBLE
            overlayText.visibility = View.VISIBLE
            overlayText.text = if (binding.rlForStoppageOverspeed.areaSwitch.isChecked) {
                getString(R.string.tap_anywhere_on_map_to_draw_area)
            } else {
                getString(R.string.tap_anywhere_on_map_to_draw_scale)
            }
        }
    }

    /**
     * Opening shows the overlay through showHint(true). Closing also hides the keyboard, so focus
     * in a range field does not leave it open.
     */
    private fun toggleFilterPanel() {
        if (!filterPanelVisible) {
            binding.rlForStoppageOverspeed.root.visibility = View.VISIBLE
            showHint(true)
            filterPanelVisible = true
        } else {
            hideKeyboard()
            binding.rlForStoppageOverspeed.root.visibility = View.GONE
            filterPanelVisible = false
        }
    }

    /**
     * Only closes the start drawer; onTripListClicked calls it after loading a trip.
     */
    fun openDrawer() {
        binding.drawer.closeDrawer(GravityCompat.START)
    }

    /**
     * While playing, the redirect button is hidden, the button shows pause, and the time text
     * becomes visible.
     */
    override fun onPlaybackStarted() {
        binding.btnRedirectView.visibility = View.GONE
        binding.btmView.playButton.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                this,
                R.drawable.pause
            )
        )
        binding.llTop.timeText.visibility = View.VISIBLE
    }

    /**
     * Puts the play icon back when playback stops.
     */
    override fun onStopUpdate() {
        binding.btmView.playButton.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                this,
                R.drawable.play
            )
        )
    }

    /**
     * Switches to stoppage mode, clears the map and loads the tapped trip. A null list or any type
     * other than ArrayList loads an empty route; the element type is not checked.
     */
    override fun onTripListClicked(list: MutableList<Any?>?) {
        isStoppageMode = true
        StoppageModel.resetIndex()
        IdleReportModel.resetIndex()
        googleMap?.clear()
        Log.d("list", "list ${list?.size}")
        loadRoute((list as? ArrayList<VehicleCoordinate>) ?: ArrayList())
        // Restarts from the first point. If playback was already running it is restarted on the
        // new trip; otherwise it stays stopped.
        animIndex = 0
        if (!isAnimating) {
            stopAnimation()
        } else {
            startAnimation()
        }
        // Resets the drawing switches together with their saved tags, so a later close button
        // restores them as off.
        with(binding.rlForStoppageOverspeed) {
            areaSwitch.tag = false
            scaleSwitch.tag = false
            areaSwitch.isChecked = false
            scaleSwitch.isChecked = false
            unrSwitch.isChecked = false
            directionSwitch.isChecked = isAutoFit
        }
        openDrawer()
    }

    /**
     * Fills the top bar from the selected point. The time is reformatted only when the 12-hour
     * preference is on; otherwise the raw added string is shown.
     */
    override fun onVehicleSelected(coordinate: VehicleCoordinate) {
        binding.llTop.speedText.text =
            "${coordinate?.speed} ${DistanceUnits.speedUnit(this)}"
        binding.llTop.distanceText.text =
            "${coordinate?.let { DateTimeUtils.formatAmount(it.totalDistance) }} ${DistanceUnits.distanceUnit(this)}"
        if (PrefUtils.isTwelveHourTimeFormat())
            binding.llTop.timeText.text =
                DateTimeUtils.reformatDateTime(coordinate?.added)
        else binding.llTop.timeText.text = coordinate?.added
    }

    /**
     * Expands the sheet and fills it from the point's stoppage model. Arrival and departure have
     * each space replaced by a line break, so the date and time sit on separate lines.
     */
    override fun showStoppageInfo(coordinate: VehicleCoordinate) {
        sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        with(binding.stoppageBottomSheet) {
            addressText.text = coordinate?.let { getAddressText(it) }
            haltTimeText.text = coordinate?.stoppageModel?.stoppageHaltTime
            averageSpeedText.text =
                coordinate?.stoppageModel?.averageSpeed.toString()
            arrivalTimeText.text =
                coordinate?.stoppageModel?.arrivalTime?.replace(" ", "\n")
            departureTimeText.text =
                coordinate?.stoppageModel?.departureTime?.replace(" ", "\n")
            distanceFromPreviousText.text =
                "${coordinate?.stoppageModel?.distanceFromPrevious} ${DistanceUnits.distanceUnit(this@RouteActivity)}"
            totalDistanceText.text =
                "${coordinate?.totalDistance?.let { DateTimeUtils.formatAmount(it) }} ${DistanceUnits.distanceUnit(this@RouteActivity)}"
            durationFromPreviousText.text = coordinate?.stoppageModel?.durationFromPrevious
            totalDurationText.text =
                coordinate?.totalDuration?.let { DateTimeUtils.formatDurationDhms(it) }
            numberText.text = coordinate?.stoppageModel?.number.toString()
        }
    }

    /**
     * Clears the inherited route data and resets the top bar to zero values and "NA".
     */
    override fun onRefreshStart() {
        super.clearRouteData()
        binding.llTop.speedText.text = "0${DistanceUnits.speedUnit(this)}"
        binding.llTop.distanceText.text = "0${DistanceUnits.distanceUnit(this)}"
        binding.llTop.timeText.text = "NA"
    }


    /**
     * Collapses the sheet only from the expanded state and always hides the redirect button.
     */
    fun hideBottomSheet() {
        if (sheetBehavior != null) {
            if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) sheetBehavior?.setState(
                BottomSheetBehavior.STATE_COLLAPSED
            )
        }
        binding.btnRedirectView.visibility = View.GONE
    }

    /**
     * Checks run in order, and returning true suppresses the map's default marker handling. A
     * missing tag or one that is not a VehicleCoordinate counts as not an arrow. Snippet "2"
     * markers go to onMarkerSelected. Start/stop and idle markers show their info window. Arrow
     * taps are ignored while arrows are hidden (isAutoFit false). Unhandled taps return false.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val isArrowFromMarkerObject = try {
            (marker.tag as VehicleCoordinate).isArrow
        } catch (e: Exception) {
            false
        }
        selectedMarker = marker
        if (marker.snippet == "2") {
            showControls()
            onMarkerSelected(marker)
            return true
        }

        if (marker.title.equals("START_STOP_MARKER")) {
            showControls()
            enableMarkerClicks()
            marker.showInfoWindow()
            return true
        }

        if (marker.title.equals("IDLE_MARKER")) {
            showControls()
            enableMarkerClicks()
            marker.showInfoWindow()
            return true
        }

        if (!isAutoFit && isArrowFromMarkerObject) return true
        if (isAutoFit && isArrowFromMarkerObject) {
            showControls()
            enableMarkerClicks()
            marker.showInfoWindow()
            return true
        }
        // Tapping the start marker while drawing an area closes the polygon
        if (!stopCoordinates.isNullOrEmpty() && binding.rlForStoppageOverspeed.areaSwitch.isChecked && flagJ1) {
            if (marker.position == startMarker?.position) {
                val polyline = PolygonOptions()
                stopCoordinates?.let { polyline.addAll(it) }
                if (isLoaded) polyline.fillColor(0x40FF0000)
                polyline.strokeWidth(2f)
                polyline.strokeColor(Color.MAGENTA)
                googleMap?.addPolygon(polyline)
                // The end marker is placed on the last point and labelled with the area of all the
                // points.
                val coordinates = stopCoordinates?.lastOrNull()
                if (coordinates != null) {
                    val endMarker = addMarker(coordinates, buildDistanceLabel())
                    endMarker?.showInfoWindow()
                }
                startMarker?.hideInfoWindow()
                // Disarms drawing, so later map taps add no points until View is pressed again.
                flagJ1 = false
                return true
            }
        }
        showControls()
        return false
    }

    /**
     * Shows the running distance; with a null total the text starts with "null".
     */
    override fun onDistanceUpdated(totalDistance: Double?) {
        binding.llTop.distanceText.text =
            "${totalDistance?.let { DateTimeUtils.formatAmount(it) }} ${DistanceUnits.distanceUnit(this)}"
    }

    /**
     * After the base class handles the dialog result, both range fields are emptied.
     */
    override fun onComplete(filterObject: RouteFilterObject?) {
        super.onComplete(filterObject)
        binding.rlForStoppageOverspeed.stoppageRange.setText("")
        binding.rlForStoppageOverspeed.idleRange.setText("")
    }

    override fun onRouteDataLoaded() {
        binding.btmView.seekBar.visibility = View.VISIBLE
        // When the value changes, setting progress notifies onProgressChanged, which makes 50 the
        // playback speed percent.
        binding.btmView.seekBar.progress = 50
        with(binding.rlForStoppageOverspeed) {
            idleRange.setText("")
            overspeedRange.setText("")
            idleSwitch.isChecked = false
        }
    }


    /**
     * 0 and 1 give the start and stop icons, and 2 gives the running-vehicle icon for this type
     * and e-lock flag. Any other value gets the direction arrow.
     */
    override fun createMarkerIcon(visibility: Int): BitmapDescriptor {
        return when (visibility) {
            0 ->
                BitmapDescriptorFactory.fromResource(R.drawable.play_start)

            1 ->
                BitmapDescriptorFactory.fromResource(R.drawable.play_stop)

            2 -> {
                val type = VehicleType.getByType(vehicleType)
                BitmapDescriptorFactory.fromResource(
                    VehicleIconMapper.companion.getLiveVehicleIcon(
                        VehicleStatus.RUNNING,
                        type,
                        eLockEnabled
                    )
                )
            }
            else -> {
                // Direction arrows are shown only when enabled, otherwise an invisible icon
                if (isAutoFit)
                    // An ALPHA_8 bitmap is created with all-zero alpha, so the 1x1 icon draws
                    // nothing.
                    BitmapDescriptorFactory.fromResource(R.drawable.route_arrow)
                else
                    BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
                    )
            }
        }
    }

    fun showControls() {
        binding.btnRedirectView.visibility = View.VISIBLE
    }

    /**
     * Returns no vehicle, as there is no live feed here.
     */
    override fun prepareVehicle(vehicleData: VehicleData): VehicleData? = null

    /**
     * Routing is offered for every vehicle type except Asset.
     */
    override fun supportsRouting() = VehicleType.getByType(vehicleType) != VehicleType.Asset

    /**
     * Labels each stoppage icon with its index.
     */
    override fun createStoppageIcon(coordinate: VehicleCoordinate?) =
        BitmapDescriptorFactory.fromBitmap(getStoppageIconGenerator().makeIcon("${coordinate?.stoppageModel?.index}"))

    /**
     * Closes the panel, clears both range fields and restores unrSwitch to the last applied value.
     * A non-null coordinate is appended and drawn only while a drawing mode is on and drawing is
     * armed.
     */
    override fun hideStoppageAndOverspeedLayout(coordinate: LatLng?) {
        hideKeyboard()
        hideBottomSheet()
        with(binding.rlForStoppageOverspeed) {
            stoppageRange.setText("")
            overspeedRange.setText("")
            unrSwitch.isChecked = isUnreachableShown
            root.visibility = View.GONE
            filterPanelVisible = false
        }
        if (coordinate != null) {
            if (binding.rlForStoppageOverspeed.areaSwitch.isChecked || binding.rlForStoppageOverspeed.scaleSwitch.isChecked) {
                if (flagJ1) {
                    stopCoordinates?.add(coordinate)
                    drawLastSegment(binding.rlForStoppageOverspeed.areaSwitch.isChecked, coordinate)
                }
            }
        }
    }


    override fun notifyDataChanged() {
    }

    /**
     * Applies the stored satellite preference after the base class has set up the map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        setHybridMapType(PrefUtils.isSatelliteViewOnHistory())
    }

    override fun createVehicleIcon(vehicleData: VehicleData): BitmapDescriptor? = null


    override fun onClick(v: View) {
        with(binding.rlForStoppageOverspeed) {
            when (v.id) {
                R.id.btn_redirect_view -> openInGoogleMaps()

                R.id.btn_trip_summary -> {
                    binding.drawer.openDrawer(GravityCompat.START)
                }
                R.id.iv_filter -> {
                    showFilterDialog(true)
                }

                R.id.btn_close -> {
                    // Stays true only if it was already true and at least one switch is off. Area
                    // on and scale off gives true && false || true && true = true; both on gives
                    // false.
                    flagJ1 = flagJ1 && !areaSwitch.isChecked || flagJ1 && !scaleSwitch.isChecked
                    // Restores the states saved by the last View press, discarding unapplied
                    // switch changes. onCreate sets the tags, so the casts find a Boolean.
                    areaSwitch.isChecked = areaSwitch.tag as Boolean
                    scaleSwitch.isChecked = scaleSwitch.tag as Boolean
                    root.visibility = View.GONE
                    binding.overlayLayout.root.visibility = View.GONE
                    binding.rlForStoppageOverspeed.directionSwitch.isChecked = isAutoFit
                }

                R.id.btn_view -> {
                    // Resets the measured scale total before a new drawing session.
                    zoomLevel = 0.0
                    animIndex = 0
                    binding.overlayLayout.root.visibility = View.GONE
                    areaSwitch.tag = areaSwitch.isChecked
                    scaleSwitch.tag = scaleSwitch.isChecked
                    showAllIdleMarkers = idleSwitch.isChecked
                    if (areaSwitch.isChecked || scaleSwitch.isChecked) {
                        stopCoordinates?.clear()
                        flagJ1 = true
                        // && binds tighter than ||. The hint shows in area mode while no segment
                        // has been drawn, or in scale mode while isLockedVehicle is unset.
                        if (!flagK1 && binding.rlForStoppageOverspeed.areaSwitch.isChecked || (!isLockedVehicle && binding.rlForStoppageOverspeed.scaleSwitch.isChecked)) {
                            showHint(false)
                        }
                    }
                    // Runs last. It clears the map and reloads the route, removing shapes drawn
                    // earlier.
                    applyFilter()
                }

                R.id.iv_filter_stoppage_overspeed -> {
                    hideBottomSheet()
                    toggleFilterPanel()
                }

                R.id.iv_play -> {
                    togglePlayback()
                }

                R.id.iv_satellite -> {
                    // Saves the value before applying it, then flips it so the next tap switches
                    // the other way.
                    PrefUtils.setSatelliteViewOnHistory(satelliteEnabled)
                    setHybridMapType(satelliteEnabled)
                    satelliteEnabled = !satelliteEnabled
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below touches the views.
        binding = RouteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rlForStoppageOverspeed.overspeedRange.hint =
            "${getString(R.string.add_range_km)} (${DistanceUnits.speedUnit(this)})"
        // Binds the stoppage and idle icon generators to their inflated layouts before any
        // stoppage icon is made.
        markerIconGenerator.bindViews(
            LayoutInflater.from(this).inflate(R.layout.stoppage_custom_marker, null) as ViewGroup
        )
        idleMarkerIconGenerator.bind(
            View.inflate(this, R.layout.idle_custom_marker, null) as ViewGroup
        )
        // Read before setupToolbar, which puts vehicleNo2 in the title, and before icons use
        // vehicleType and eLockEnabled.
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        eLockEnabled = intent.getBooleanExtra("isELock", false)
        setupToolbar()
        bindClickListeners()
        loadingAnimation = ProgressOverlay(this)
        initializeMap(savedInstanceState)
        routeListener = RouteTripAdapter(this)
        routeListener?.setTripClickListener(this)
        binding.tripSummaryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.tripSummaryRecyclerView.adapter = routeListener
        binding.btmView.seekBar.setOnSeekBarChangeListener(this)
        with(binding.rlForStoppageOverspeed) {
            // Gives the close button a Boolean to restore before the first View press.
            areaSwitch.tag = false
            scaleSwitch.tag = false
        }
        // The filter dialog opens as soon as the screen is created.
        showFilterDialog()
        sheetBehavior = BottomSheetBehavior.from(binding.stoppageBottomSheet.bottomSheetView)
        addKeyboardListener()
    }

    /**
     * Always returns true, consuming every menu item; only home finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Any progress change, from the user or from code, becomes the playback speed percent.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        animSpeedPercent = progress
    }


    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }


    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

}
