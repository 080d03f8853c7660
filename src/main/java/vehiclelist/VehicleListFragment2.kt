/*
 * Drives the vehicle list screen. It places a list adapter in a recycler view with
 * pull-to-refresh, and turns a tap, a left swipe or a vehicle change into a bottom-sheet menu of
 * actions for the selected vehicle. The menu is built from the stored user authorities and the
 * vehicle's own data. handleMenuItem routes each item id to an activity, a dialog or a view-model
 * call. selectedVehicle, viewModel and vehicleListAdapter belong to the superclass and are read on
 * every path here. The reportPending flag ties the report filter dialog to onResume, so that
 * dialog reopens until it is cancelled or another action runs.
 */
package vehiclelist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity
import com.renlavel.gps.tracker.candata.CanDataActivity
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.DeviceTypes
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VideoDeviceTypes
import com.renlavel.gps.tracker.livemap.LiveMapActivity
import com.renlavel.gps.tracker.lock.LockActivity
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity
import com.renlavel.gps.tracker.map.MenuItem2
import com.renlavel.gps.tracker.model.DefaultVehicleStatusCount
import com.renlavel.gps.tracker.model.SensorDTO
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.notifications.NotificationsActivity
import com.renlavel.gps.tracker.route.RouteActivity
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.PrefUtils.companion as PrefUtils
import com.renlavel.gps.tracker.vault.VaultActivity
import com.renlavel.gps.tracker.view.EmptyRecyclerView
import com.renlavel.gps.tracker.view.WebViewActivity
import app.dialog.AnimationAdapterWrapper
import app.dialog.BaseReportFilterFragment
import app.dialog.FadeInAnimator
import app.dialog.NearbyDialogFragment
import app.dialog.PanicModeDialogFragment
import app.dialog.ParkingConfirmDialog
import app.dialog.ReportsMenuFragment
import app.dialog.ShareCallback
import app.dialog.VehicleSwipeCallback
import app.driver.DriverAssignDialogFragment
import app.listener.CancelListener
import listener.DialogListener
import technician.jobsheet.JobSheetFragment
import app.listener.VehicleActionListener
import java.io.Serializable

/**
 * Implements each dialog, swipe and list listener itself, so every dialog and adapter it opens
 * calls back into this fragment. The open menu, dialog and intent methods are the points a
 * subclass can change.
 */
abstract class VehicleListFragment2 :
    VehicleListFragment(),
    View.OnClickListener,
    VehicleActionListener,
    SwipeRefreshLayout.OnRefreshListener,
    ParkingConfirmDialog.ParkingToggleListener,
    PanicModeDialogFragment.PanicModeListener,
    VehicleSwipeCallback.SwipeLeftListener,
    ShareCallback.ShareListener,
    BaseReportFilterFragment.ReportFilterListener,
    CancelListener,
    DialogListener {
    /**
     * True while the report filter dialog should be reopened. showReportFilterDialog sets it, and
     * onCancel, showPanicDialog and most menu actions clear it. onResume reads it.
     */
    var reportPending = false
    /**
     * May be null, in which case refresh and scroll handling skip it. showVehicles stops its
     * spinner, and the scroll listener decides whether it can be pulled.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Must be assigned before onViewCreated, which reads it to set the layout manager and adapter.
     * The JvmName annotations keep the Java accessors named getRecyclerView and setRecyclerView.
     */
    @get:JvmName("getRecyclerView") @set:JvmName("setRecyclerView") lateinit var mRecyclerView: EmptyRecyclerView

    /**
     * Set in onAttach, so toasts and adapters created after attachment use the host context.
     */
    lateinit var mContext: Context


    /**
     * A fresh, empty count is created in onCreate. It is open so a subclass may override it.
     */
    open lateinit var vehicleStatusCount: DefaultVehicleStatusCount
    /**
     * Wraps vehicleListAdapter in onViewCreated and is the adapter the recycler view actually
     * shows.
     */
    private lateinit var animationAdapter: AnimationAdapterWrapper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

/**
 * Copies the selection state into the superclass fields, storing the third argument as
 * searchQuery. It then passes that same string and the index to the view model to update vehicle
 * names.
 */
override fun onVehicleDataUpdated(
    selectedIndex: Int,
    pendingVehicles: List<VehicleData>,
    ouidsVehicleNameMap: String,
    selectedNumbers: Collection<String>
) {
    this.selectedIndex = selectedIndex
    super.pendingVehicles = pendingVehicles
    this.searchQuery = ouidsVehicleNameMap
    super.selectedNumbers = selectedNumbers
    viewModel.updateVehicleNames(ouidsVehicleNameMap, selectedIndex)
}



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleStatusCount = DefaultVehicleStatusCount()
    }



    override fun showVehicles(vehicles: List<VehicleData>?) {
        // Only ends the pull-to-refresh spinner; the list contents are not touched here.
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Centres the nearby search on the selected vehicle's coordinates. This fragment receives both
     * the vehicle choice and the dismissal.
     */
    private fun showNearbyDialog() {
        val dialog = NearbyDialogFragment.Companion.newInstance(
            selectedVehicle.lat,
            selectedVehicle.lng
        )
        dialog.setVehicleListener(this)
        dialog.setDismissListener(this)
        dialog.show(requireActivity().supportFragmentManager, "nearByFragment")
    }

    /**
     * Builds the menu for non-school users. Each NO_ACCESS check compares with false, so a null
     * authority list drops those items instead of showing them. With null authorities only Live
     * Map (1), Nearby (10), Street View (18), Vault (12) and any panic or CAN item remain.
     * Example: a non-null list with no relevant entries, a role other than CLIENT, no panic and no
     * CAN data gives ids 1, 2, 3, 5, 6, 9, 10, 14, 18, 12.
     */
    open fun buildMenuItems(): List<MenuItem2> {
        val authorities = PrefUtils.authorities

        val list = mutableListOf<MenuItem2>()


        // ---- Always visible (not dependent on authority) ----
        list.add(MenuItem2(1, R.drawable.location_btm, requireContext().getString(R.string.drawer_Live_Map)))

        if (authorities?.contains(Authorities.HISTORY_NO_ACCESS.toString()) == false)
            list.add(MenuItem2(2, R.drawable.vehicehistory_btm, requireContext().getString(R.string.vehicle_history_title)))

        if (authorities?.contains(Authorities.REPORTS_NO_ACCESS.toString()) == false)
            list.add(MenuItem2(3, R.drawable.report_btm, requireContext().getString(R.string.reports)))

        if (authorities?.contains(Authorities.SHARE_NO_ACCESS.toString()) == false)
            list.add(MenuItem2(5, R.drawable.share_btm, requireContext().getString(R.string.bottomSheet_share)))

        if (authorities?.contains(Authorities.NOTIFICATION_NO_ACCESS.toString()) == false)
            list.add(MenuItem2(6, R.drawable.notification_sidebar, requireContext().getString(R.string.notification)))

        // Unlike the NO_ACCESS checks, service alerts need a positive role entry to appear.
        if (authorities?.contains(Authorities.ROLE_TRANSPORTER.toString()) == true)
            list.add(MenuItem2(7, R.drawable.service_alert_btm, requireContext().getString(R.string.bottomSheet_servieAlerts)))

        if (authorities?.contains(Authorities.PARKING_NO_ACCESS.toString()) == false)
            list.add(MenuItem2(9, R.drawable.parked_btm, requireContext().getString(R.string.vehicle_parking)))

        list.add(MenuItem2(10, R.drawable.nearby_btm, requireContext().getString(R.string.near_by)))


        // Driver assignment is also hidden from the CLIENT role, even when the authority list
        // allows it.
        if (authorities?.contains(Authorities.DRIVER_NO_ACCESS.toString()) == false && PrefUtils.role != "CLIENT")
            list.add(MenuItem2(14, R.drawable.btm_driver_icon, requireContext().getString(R.string.drivers)))

        // Panic appears only while the vehicle currently reports panic; missing packet metadata
        // means no item.
        if (selectedVehicle.terminalPacketMeta?.isPanic == true)
            list.add(MenuItem2(15, R.drawable.panic_badge, getString(R.string.panic)))

        // This check matches the enum's authority value rather than its toString, as the video
        // check below does.
        if (authorities?.contains(Authorities.ANALYTICS_DASHBOARD_AUTHORITY.authority) == true)
            list.add(MenuItem2(16, R.drawable.analytics_ico, getString(R.string.analytics)))

        // Street View and the vault are added for every vehicle, whatever the authorities.
        list.add(MenuItem2(18, R.drawable.btm_streetview, "Street View"))
        // The vault (handled as item 12) was never listed.
        list.add(MenuItem2(12, R.drawable.vault_btm, getString(R.string.vault)))

        // CAN data (handled as item 17) is offered for a vehicle that reports CAN readings.
        if (selectedVehicle.canMeta != null)
            list.add(MenuItem2(17, R.drawable.can_data_btm, getString(R.string.can_data)))

        val deviceType = DeviceTypes.getByUiValue(selectedVehicle.deviceType)
        val videoDeviceType = VideoDeviceTypes.getByUiValue(selectedVehicle.videoDeviceType)


        if (authorities?.contains(Authorities.ENABLE_VIDEO_DEVICE.authority) == true) {
            // The main device type wins. The separate video device type is consulted only when the
            // main type matches none of the four listed cases, and no match at all adds no item.
            // The chosen id (11, 13, 19, 20 or 21) decides how handleMenuItem opens the stream.
            val getDeviceType = when (deviceType) {

                DeviceTypes.MettaX -> MenuItem2(19, R.drawable.metax_video_icon, requireContext().getString(R.string.video))
                DeviceTypes.MettaX_TB -> MenuItem2(20, R.drawable.metax_video_icon, requireContext().getString(R.string.video))
                DeviceTypes.HOWEN -> MenuItem2(21, R.drawable.metax_video_icon, requireContext().getString(R.string.video))
                DeviceTypes.STREMAX -> MenuItem2(11, R.drawable.metax_video_icon, requireContext().getString(R.string.video))
                else -> when (videoDeviceType) {

                    VideoDeviceTypes.T9_4G -> MenuItem2(13, R.drawable.metax_video_icon, requireContext().getString(R.string.video))
                    VideoDeviceTypes.MettaX ->MenuItem2(19, R.drawable.metax_video_icon, requireContext().getString(R.string.video))
                    VideoDeviceTypes.MettaX_TB -> MenuItem2(20, R.drawable.metax_video_icon, requireContext().getString(R.string.video))
                    VideoDeviceTypes.HOWEN -> MenuItem2(21, R.drawable.metax_video_icon, requireContext().getString(R.string.video))
                    VideoDeviceTypes.STREMAX -> MenuItem2(11, R.drawable.metax_video_icon, requireContext().getString(R.string.video))

                    else -> null
                }
            }
            getDeviceType?.let { list.add(it) }
        }

        // Lock needs both the raw authority string and a vehicle flagged for lock by the API. The
        // intent for id 23 carries the lock flags.
        if (authorities?.contains("USER_VEHICLE_LOCK_AUTHORITY") == true && selectedVehicle.isLockFromApi )
            list.add(MenuItem2(23, R.drawable.lock_btm, requireContext().getString(R.string.lock_device)))

        return list
    }

    /**
     * Smaller menu for school users. Only Live Map and Nearby are unconditional; history, share
     * and notifications follow the same NO_ACCESS checks, so a null authority list hides them.
     */
    private fun buildSchoolMenuItems(): List<MenuItem2> {
        val authorities = PrefUtils.authorities

        val list = mutableListOf<MenuItem2>()

        list.add(MenuItem2(1, R.drawable.location_btm, requireContext().getString(R.string.drawer_Live_Map)))

        if (authorities?.contains(Authorities.HISTORY_NO_ACCESS.toString()) == false)
            list.add(MenuItem2(2, R.drawable.vehicehistory_btm, requireContext().getString(R.string.vehicle_history_title)))

        if (authorities?.contains(Authorities.SHARE_NO_ACCESS.toString()) == false)
            list.add(MenuItem2(5, R.drawable.share_btm, requireContext().getString(R.string.bottomSheet_share)))

        if (authorities?.contains(Authorities.NOTIFICATION_NO_ACCESS.toString()) == false)
            list.add(MenuItem2(6, R.drawable.notification_sidebar, requireContext().getString(R.string.notifications_title)))

        list.add(MenuItem2(10, R.drawable.nearby_btm, requireContext().getString(R.string.near_by)))

        return list
    }
    /**
     * Opening panic clears any pending report reopen. Without packet metadata it only shows a
     * toast, and if the panic flag itself is null no dialog appears. The dialog starts from the
     * current state and answers through onPanicToggle.
     */
    private fun showPanicDialog() {
        reportPending = false
        if (selectedVehicle.terminalPacketMeta == null) {
            Toast.makeText(mContext ,"vehicle is not connected", Toast.LENGTH_SHORT).show()
            return
        }
        val panicStatus: Boolean? =
            selectedVehicle.terminalPacketMeta?.isPanic
        val panicDialog = panicStatus?.let { PanicModeDialogFragment.FACTORY.newInstance(it) }
        panicDialog?.setListener(this)
        panicDialog?.show(requireActivity().supportFragmentManager, "panicFragment")
    }

    /**
     * Opens driver assignment for the selected vehicle's id and number on the activity's fragment
     * manager.
     */
    open fun showDriverDialog() {
        DriverAssignDialogFragment.FACTORY
            .newInstance(selectedVehicle.vehicleId, selectedVehicle.vehicleNo)
            .show(requireActivity().supportFragmentManager, "vehicle driver")
    }
    /**
     * Stores the sheet in the superclass bottomSheet field before filling it and lays items out
     * five per row. It picks the school or full menu by the ROLE_SCHOOLUSER authority. A click in
     * the school menu only runs the action; a click in the full menu also dismisses the sheet.
     */
    open fun showVehicleMenu() {
        val bottomSheet = BottomSheetDialog(requireActivity(), R.style.HomeBottomDialog)
        this.bottomSheet = bottomSheet

        val view = requireActivity().layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)

        view.findViewById<RecyclerView>(R.id.bottomsheet_recyclerView).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(mContext, 5)

            adapter = if (Authorities.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
                BottomSheetAdapter(
                    selectedVehicle,
                    buildSchoolMenuItems(),
                    mContext,
                    object : BottomSheetAdapter.OnItemClickListener {
                        override fun onItemClick(menuItem: MenuItem2) {
                            handleMenuItem(menuItem)
                        }
                    }
                )
            } else {
                BottomSheetAdapter(
                    selectedVehicle,
                    buildMenuItems(),
                    mContext,
                    object : BottomSheetAdapter.OnItemClickListener {
                        override fun onItemClick(menuItem: MenuItem2) {
                            handleMenuItem(menuItem)
                            bottomSheet.dismiss()
                        }
                    }
                )
            }
        }

        bottomSheet.setContentView(view)
        bottomSheet.show()
    }

    /**
     * Marks the report as pending so onResume reopens it, for example after returning from another
     * activity, until onCancel or a later action clears it. alias.toString() passes the text null
     * when alias is null. The dialog cannot be dismissed by back or an outside touch, and it is
     * shown on the child fragment manager.
     */
    open fun showReportFilterDialog() {
        reportPending = true
        val filterDialog = ReportsMenuFragment.FACTORY.newInstance(
            selectedVehicle.vehicleNo,
            selectedVehicle.vehicleType,
            selectedVehicle.vehicleId,
            selectedVehicle.isAnalog,
            selectedVehicle.mileage,
            selectedVehicle.alias.toString(),
            selectedVehicle.terminalPacketMeta?.isELock,
        )
        filterDialog.isCancelable = false
        filterDialog.setFilterListener(this)
        filterDialog.setDialogListener(this)
        filterDialog.show(childFragmentManager, "report filter Dialog")
    }

    /**
     * firstVisiblePosition actually holds the top pixel offset of the first attached child.
     * Pull-to-refresh stays enabled while that offset is zero or more, such as a list at rest at
     * the top. It is disabled once that child sits above the edge, for example at top -40. An
     * empty list counts as 0, so refresh stays available.
     */
    private fun attachScrollListener() {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisiblePosition = if (recyclerView.childCount == 0) {
                    0
                } else {
                    recyclerView.getChildAt(0).top
                }
                swipeRefreshLayout?.isEnabled = firstVisiblePosition >= 0
            }
        })
    }

    /**
     * Asks the Maps app for a Street View panorama at the given point. The package is pinned and
     * the intent is resolved first, so when no handler is found, or there is no context, the user
     * gets a toast instead.
     */
    private fun openStreetView(lat: Double, long: Double) {
        val gmmIntentUri = Uri.parse("google.streetview:cbll=$lat,$long")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        AppLogger.error("streetView=========================$gmmIntentUri")
        val packageManager = context?.packageManager
        val componentName = if (packageManager != null) mapIntent.resolveActivity(packageManager) else null
        if (componentName != null) {
            launchIntent(mapIntent)
        } else {
            Toast.makeText(context, "Google Maps is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Refreshes the list adapter before super.onResume, then reopens the report filter if it was
     * still pending when the fragment paused.
     */
    override fun onResume() {
        vehicleListAdapter.refreshAdapter()
        super.onResume()
        if (reportPending) {
            showReportFilterDialog()
        }
    }

    /**
     * A null vehicle keeps the previous selection. The JobSheetFragment subclass only updates the
     * selection and never shows the menu.
     */
    override fun onVehicleChanged(vehicle: VehicleData?) {
        vehicle?.let {
            selectedVehicle = vehicle
        }
        if (this is JobSheetFragment) {
            return
        }
        showVehicleMenu()
    }

    /**
     * Both branches ask the adapter for the vehicle nearest the selected one. When showAll is
     * true, it opens directions in the Maps app from the selected vehicle to the nearest; for
     * example, lat 12.9 and lng 77.6 become the origin text 12.9,77.6. When false, it opens the
     * live map with a two-element JSON list, selected first and nearest second, under the extra
     * key nearest vehicles.
     */
    override fun onVehicleSelected(showAll: Boolean) {
        if (showAll) {

            val nearestVehicle = (vehicleListAdapter.findNearestVehicle(selectedVehicle))
            if (nearestVehicle == null) {
                Toast.makeText(mContext, context?.getString(R.string.no_nearest_vehicle), Toast.LENGTH_SHORT).show()
                return
            }

            // Construct the string representation for the selectedVehicle and nearestVehicle
            val selectedVehicleString = "${selectedVehicle.lat},${selectedVehicle.lng}"
            val nearestVehicleString = "${nearestVehicle.lat},${nearestVehicle.lng}"

            // Create the Uri for the Google Maps Intent
            val mapUri = Uri.parse(
                "https://www.google.com/maps/dir/?api=1&origin=" + selectedVehicleString + "&destination=" + nearestVehicleString
            )

            // Construct the Intent with the Uri
            val intent = Intent(Intent.ACTION_VIEW, mapUri)
            intent.setPackage("com.google.android.apps.maps")

            // Verify if there is an application that can handle this intent
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                launchIntent(intent)
            } else {
                // Display a message if Google Maps is not installed
                Toast.makeText(activity, requireContext().getString(R.string.Google_Map_application_not_found), Toast.LENGTH_LONG).show()

            }
        } else {
            val nearestVehicle = (vehicleListAdapter.findNearestVehicle(selectedVehicle))
            nearestVehicle?.let {
                val mapIntent = createLiveMapIntent()
                val nearestList = mutableListOf<VehicleData>()
                nearestList.add(selectedVehicle)
                nearestList.add(nearestVehicle)
                val vehicleJson = Gson().toJson(nearestList)
                mapIntent.putExtra("nearest vehicles", vehicleJson)
                launchIntent(mapIntent)
            } ?: run {
                Toast.makeText(mContext, "no nearest vehicle", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Pull-to-refresh asks the view model to reload; showVehicles is where the spinner is turned
     * off.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Open so a subclass can target another activity. Used by the Live Map menu item and by the
     * nearest-vehicle view.
     */
    open fun createLiveMapIntent() = Intent(activity, LiveMapActivity::class.java)

    /**
     * The adapter is wrapped with animations off before it is set on the list. This fragment
     * registers as the adapter's listener for vehicle actions, and only then are the refresh and
     * scroll listeners attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        animationAdapter = FadeInAnimator(vehicleListAdapter)
        animationAdapter.setAnimationsEnabled(false)
        vehicleListAdapter.addListener(this)
        mRecyclerView.adapter = animationAdapter
        swipeRefreshLayout?.setOnRefreshListener(this)
        attachScrollListener()
    }

    /**
     * Routes a menu id to its action for selectedVehicle. A null item or an unknown id returns at
     * once. Cases that reach the end clear reportPending. Street View and ids 19 to 22 return
     * early and leave it unchanged, and Live Map returns early only for an unreachable vehicle.
     */
    open fun handleMenuItem(menuItem: MenuItem2?) {
        when (menuItem?.id) {
            1 -> {

                // An unreachable vehicle has no location to show, so the live map is not opened.
                if (VehicleStatus.getByUiValue( selectedVehicle.state) == VehicleStatus.UNREACHABLE) {
                    Toast.makeText(mContext, mContext.resources.getString(R.string.Location_is_not_available), Toast.LENGTH_LONG).show()
                    return
                }

                val liveMap = createLiveMapIntent()
                liveMap.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                liveMap.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                liveMap.putExtra("IS_LIVE_MAP", true)
                requireActivity().startActivity(liveMap)
            }
            2 -> {
                val routeIntent = createRouteIntent()
                routeIntent.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                routeIntent.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                routeIntent.putExtra(AppConstants.vehicleTypeKey, selectedVehicle.vehicleType)
                routeIntent.putExtra("mileage", selectedVehicle.mileage)
                // The nullable Boolean is cast to Serializable so putExtra can accept a null
                // value; the lock screen extras use the same cast.
                routeIntent.putExtra("isELock", selectedVehicle.terminalPacketMeta?.isELock as Serializable?)
                routeIntent.putExtra("isELockVehicleType", selectedVehicle.vehicleType)
                requireActivity().startActivity(routeIntent)
            }
            // The report dialog stays pending so it reopens on resume
            3 -> {
                showReportFilterDialog()
                return
            }
            // The share dialog is kept in liveSettings until onDismiss clears it. This fragment
            // receives both the share and the cancel.
            5 -> {
                val fragmentManager = requireActivity().supportFragmentManager
                val shareFragment = ShareCallback.FACTORY.newInstance(selectedVehicle.vehicleId, selectedVehicle.vehicleNo, false)
                liveSettings = shareFragment
                shareFragment.shareListener = this
                shareFragment.cancelListener = this
                shareFragment.show(fragmentManager, "fragment_time_to_live")
            }
            6 -> {
                val notification = Intent(activity, NotificationsActivity::class.java)
                notification.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                notification.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                requireActivity().startActivity(notification)
            }
            7 -> {
                val serviceIntent = Intent(activity, MaintenanceAlertActivity::class.java)
                serviceIntent.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                serviceIntent.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                requireActivity().startActivity(serviceIntent)
            }
            9 -> showParkingDialog()
            10 -> showNearbyDialog()
            // The stream label and IMEI come from the main device type first and the video device
            // type second. The main device supplies imei, while a separate video unit supplies
            // videoDeviceImei.
            11 -> {
                var streamLabel: String? = null
                val type = DeviceTypes.getByUiValue(selectedVehicle.deviceType)
                val videoDeviceype = VideoDeviceTypes.getByUiValue(selectedVehicle.videoDeviceType)
                val videoid = when (type) {
                    DeviceTypes.STREMAX -> {
                        streamLabel = "streamx"
                        selectedVehicle.imei
                    }
                    else -> when (videoDeviceype) {
                        VideoDeviceTypes.STREMAX -> {
                            streamLabel = "streamx"
                            selectedVehicle.videoDeviceImei
                        }

                        else -> null
                    }
                }
                val streamxURL = "http://tracking.example/gps/web/video/${streamLabel}/live/stream?imei=$videoid"
                AppLogger.error("livestreamvideo==========$streamxURL")
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("URL", streamxURL)
                intent.putExtra("TITLE", requireContext().getString(R.string.live_video))
                launchIntent(intent)
            }
            12 -> {
                val vaultIntent = Intent(activity, VaultActivity::class.java)
                vaultIntent.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                vaultIntent.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                launchIntent(vaultIntent)
            }
            // Builds the stream page from the video unit's IMEI and user name and shows it in the
            // in-app web view.
            13 -> {
                val streamxURL = "http://tracking.example/gps/web/video/trueview/live/stream?imei=${selectedVehicle.videoDeviceImei}&videoUser=${selectedVehicle.videoDeviceUsrName}"
                AppLogger.error("streamaxURL=======$streamxURL")
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("URL", streamxURL)
                intent.putExtra("TITLE", requireContext().getString(R.string.live_video))
                launchIntent(intent)
            }
            14 -> showDriverDialog()
            15 -> showPanicDialog()
            16 -> {
                val analyticsDashboardActivity = Intent(requireContext(), AnalyticsDashboardActivity::class.java)
                analyticsDashboardActivity.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                analyticsDashboardActivity.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                launchIntent(analyticsDashboardActivity)
            }
            // The whole selected vehicle is sent as JSON, so the CAN screen gets every field, not
            // just the number.
            17 -> {
                val canDataIntent = Intent(requireContext(), CanDataActivity::class.java)
                val vehicleJson = Gson().toJson(selectedVehicle)
                canDataIntent.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                canDataIntent.putExtra("can data", vehicleJson)
                launchIntent(canDataIntent)
            }
            18 -> {
                openStreetView(selectedVehicle.lat, selectedVehicle.lng)
                return
            }

            // Saves the vehicle number to preferences before opening the video screen, which gets
            // empty strings here; id 20 does the same.
            19 -> {
                PrefUtils.setSaveVehicleNo(selectedVehicle.vehicleNo)
                openMettaXActivity("", "")
                return
            }

            20 -> {
                PrefUtils.setSaveVehicleNo(selectedVehicle.vehicleNo)
                openMettaXActivity("", "")
                return
            }
            // Only asks the view model for the vehicle's live status; nothing is opened from here.
            21 -> {
                viewModel.requestLiveStatus(selectedVehicle.vehicleId)
                return
            }

            22 -> {
                viewModel.connectVideoDevice("admin","<video-device-password>")
                return
            }
            // Passes the lock screen the lock state, SIM number and device type, all read from the
            // selected vehicle.
            23 -> {
                val intent = Intent(activity, LockActivity::class.java).apply {
                    putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                    putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                    putExtra(AppConstants.vehicleTypeKey, selectedVehicle.deviceType)
                    putExtra(AppConstants.apiLockKey, selectedVehicle.isLockFromApi)
                    putExtra(AppConstants.isLockKey, selectedVehicle.isLock)
                    putExtra(AppConstants.simNumberKey, selectedVehicle.simNo)
                    putExtra(AppConstants.isElockKey, selectedVehicle.terminalPacketMeta?.isELock as Serializable?)

                }
                requireActivity().startActivity(intent)
            }
            else -> return
        }
        // Reached only by actions that did not return early. A completed action stops the report
        // dialog from reopening on resume.
        reportPending = false
    }

    /**
     * Sends the chosen panic state for the selected vehicle to the view model as sensor data, with
     * a fixed medium and notification type.
     */
    override fun onPanicToggle(toggle: Boolean) {
        val dto = SensorDTO()
        dto.vehicleNo = selectedVehicle.vehicleNo
        dto.panic = toggle
        dto.medium = "Android"
        dto.notificationType = "PANIC_OFF"
        viewModel.sendSensorData(dto)
    }

    /**
     * Open so a subclass can swap the route screen; handleMenuItem still adds the extras for id 2.
     */
    open fun createRouteIntent(): Intent {
        return Intent(activity, RouteActivity::class.java)
    }

    override fun onLocationPermissionDenied() {
    }

    /**
     * Uses the same guard as the panic dialog: missing packet metadata gives a toast, and a null
     * parked flag shows nothing. The dialog starts from the current parked state and answers
     * through onParkingToggled. Unlike panic, it leaves reportPending as it is.
     */
    open fun showParkingDialog() {
        if (selectedVehicle.terminalPacketMeta == null) {
            Toast.makeText(mContext,"vehicle is not connected", Toast.LENGTH_SHORT).show()
            return
        }
        val parkingStatus: Boolean? =
            selectedVehicle.terminalPacketMeta?.isParked
        val parkingDialog = parkingStatus?.let { ParkingConfirmDialog.factory.newInstance(it) }
        parkingDialog?.setParkListener(this)
        parkingDialog?.setCancelListener(this)
        parkingDialog?.show(requireActivity().supportFragmentManager, "parkingFragment")
    }

    /**
     * Sends the new parked state for the selected vehicle as sensor data, with the same fixed
     * medium as panic.
     */
    override fun onParkingToggled(toggle: Boolean) {
        val dto = SensorDTO()
        dto.vehicleNo = selectedVehicle.vehicleNo
        dto.parked = toggle
        dto.medium = "Android"
        dto.notificationType = "PARKED"
        viewModel.sendSensorData(dto)
    }

    /**
     * A cancelled share, parking or nearby dialog leaves nothing to share from.
     */
    override fun onDismiss() {
        liveSettings = null
    }

    /**
     * A cancelled report filter is not reopened on resume.
     */
    override fun onCancel() {
        reportPending = false
    }

    /**
     * Unlike onVehicleChanged, a swipe opens the menu in every subclass, JobSheetFragment
     * included.
     */
    override fun onSwipeLeft(vehicle: VehicleData?) {
        vehicle?.let { selectedVehicle = vehicle }
        showVehicleMenu()
    }
}
