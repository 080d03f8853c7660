/*
 * Shows a vehicle list and keeps it fresh by polling while the screen is resumed, leaving
 * rendering and access gating to subclasses through showVehicles and applyUserAccess. onCreate
 * gets the VehicleViewModel and registers every observer once. onResume starts a Timer that calls
 * fetchVehicles at once and then at a fixed interval, and onPause and onStop cancel it. A
 * successful list fetch is processed and stored off the main thread, then handed to the adapter,
 * the alias map in preferences and showVehicles, while detail results are merged into those same
 * vehicle objects. Other observers turn share, Howen and Streamax replies into a location share or
 * a launched video activity for selectedVehicle.
 */
package vehiclelist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel
import com.renlavel.gps.tracker.enums.DeviceTypes
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.howen.HowenActivity
import com.renlavel.gps.tracker.metax.MetaXActivity
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.util.AnalyticsLogger
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.PrefUtils.companion as PrefUtils
import com.renlavel.gps.tracker.util.VehicleProcessor

import app.base.BaseActivity2
import app.base.VehicleListFragment as BaseFragment
import app.dialog.NearbyDialogFragment
import app.dialog.ShareCallback

import vehicle2.VehicleDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * vehicleListAdapter and selectedVehicle are never assigned in this class, so they must be set
 * before the first list result arrives and before any share, Howen or Streamax reply is observed.
 */
abstract class VehicleListFragment : BaseFragment(), NearbyDialogFragment.VehicleListener {
    /**
     * Only one polling Timer is kept: restartTimer replaces it, and the lifecycle callbacks cancel
     * it.
     */
    private var refreshTimer: Timer? = null
    private var initialized = false
    lateinit var viewModel: VehicleViewModel
    lateinit var selectedVehicle : VehicleData
    lateinit var vehicleListAdapter: VehicleAdapter
    var liveToken: String? = null
    private var fetchJob: Job? = null
    /**
     * The detail observer mutates the elements of this last processed list in place.
     * displayedVehicles points to the same list after each update and is used to look up
     * coordinates for a location share.
     */
    private var vehicles: List<VehicleData>? = null
    var firstLoad = true
    var bottomSheet: BottomSheetDialog? = null
    var selectedIndex: Int = 0
    /**
     * Only the first element is read, when a location share reply arrives, so it must hold at
     * least one vehicle number by then.
     */
    var selectedNumbers: Collection<String>? = null
    var pendingVehicles: List<VehicleData>? = null
    private var displayedVehicles: List<VehicleData>? = null
    var liveSettings: ShareCallback? = null
    @Inject lateinit var vehicleDao: VehicleDao
    var searchQuery: String? = null


    /**
     * A cancelled java.util.Timer cannot schedule again, so a fresh one is created each time.
     * Cancelling the old one first keeps two polling loops from running at once.
     */
    private fun restartTimer(): Timer {
        refreshTimer?.cancel()
        refreshTimer = Timer()
        return refreshTimer!!
    }

    private fun observeViewModel() {
        // Observers use the fragment itself as lifecycle owner and are registered once, from
        // onCreate.
        viewModel.vehiclesResult.observe(this) { response ->
            when (response.state) {
                State.LOADING -> progressOverlay?.showWithFragment()
                State.SUCCESS -> {
                    progressOverlay?.hide()

                    AnalyticsLogger.logHomePage()

                    // While an earlier result is still being processed, a new success is dropped
                    // rather than queued, so only one processing job writes the list at a time.
                    // The next timer tick brings fresh data.
                    if (fetchJob?.isActive == true) return@observe
                    fetchJob = CoroutineScope(Dispatchers.IO).launch {
                        val rawList = response.apiResponseModel?.vehicleDataList
                        val processed = VehicleProcessor.process(rawList?.toList())
                        // Processing and saving run on the IO dispatcher before anything touches
                        // the UI.
                        saveVehicleList(processed)
                        try{
                            // A failed database insert is printed and swallowed, so the screen
                            // still updates with the fetched list.
                            vehicleDao.insertVehicles(processed as MutableList<VehicleData>)
                        }catch (e : Exception){
                            e.printStackTrace()
                        }


                        // Fields and the adapter change only on the main thread. If fetchJob was
                        // cancelled in onDestroyView, withContext throws on entry and this block
                        // is skipped.
                        withContext(Dispatchers.Main) {
                            vehicles = processed
                            displayedVehicles = vehicles
                            if (firstLoad) {
                                firstLoad = false
                            }
                            progressOverlay?.hide()

                            vehicles?.let { vehicleList ->
                                vehicleListAdapter.submitVehicles(vehicleList as MutableList<VehicleData>)
                                // Stores a vehicleNo to alias map. If two vehicles share a number,
                                // associate keeps the alias of the later one in the list.
                                PrefUtils.setVehicleAliasMap(vehicleList.associate { vehicleData ->
                                    vehicleData.vehicleNo to vehicleData.alias
                                })
                            }

                            showVehicles(vehicles)
                        }
                    }

                }

                State.ERROR -> {
                    progressOverlay?.hide()
                    response.apiErrorModel?.exception?.let {
                        logCrash(it, "VehicleList")
                    }
                    (activity as BaseActivity2?)?.handleApiError(response.apiErrorModel?.exception)
                }
            }
        }

        // Merge refreshed vehicle details into the loaded list -----------------
        viewModel.vehicleDetailsResult.observe(this) { details ->
            when (details.state) {
                State.LOADING -> progressOverlay?.showWithFragment()
                State.SUCCESS -> {
                    progressOverlay?.hide()

                    val updatedList: List<VehicleData>? = details.apiResponseModel?.data
                    // Merge by vehicleId. With a loaded list of ids 1, 2 and 3 and details only
                    // for 2, vehicle 2 gets the new fields while 1 and 3 keep their old values.
                    // Vehicles with a null id are never matched. A null details list leaves the
                    // list unchanged, but it is still saved and shown below.
                    updatedList?.let { updatedVehicles ->
                        vehicles?.forEach { vehicle ->
                            vehicle.vehicleId?.let { vehicleId ->
                                val match = updatedVehicles.find { it.vehicleId == vehicleId }
                                match?.let {
                                    vehicle.lat = it.lat
                                    vehicle.lng = it.lng
                                    vehicle.poi = it.poi
                                    vehicle.isAc = it.isAc
                                    vehicle.isLock = it.isLock
                                    vehicle.state = it.state
                                    vehicle.vehicleStatusEnum = it.vehicleStatusEnum
                                    vehicle.todayDu = it.todayDu
                                    vehicle.todayKm = it.todayKm
                                    vehicle.since = it.since
                                    vehicle.speed = it.speed
                                    vehicle.address = it.address
                                    vehicle.isIgnition = it.isIgnition
                                    vehicle.lastUpdated = it.lastUpdated
                                    vehicle.terminalPacketMeta = it.terminalPacketMeta
                                    vehicle.isLockEnable = it.isLockEnable
                                    vehicle.isAcCompatible = it.isAcCompatible
                                    vehicle.isLockFromApi = it.isLockFromApi
                                    vehicle.isActive = it.isActive
                                    vehicle.mileage = it.mileage
                                    vehicle.todayFuelConsumed = it.todayFuelConsumed
                                    vehicle.port = it.port
                                    vehicle.sensor = it.sensor
                                    vehicle.sensorDetails = it.sensorDetails
                                }
                            }
                        }
                    }


                    // The same mutated list is saved, resubmitted and shown, so every consumer
                    // sees the merged values.
                    displayedVehicles = vehicles
                    saveVehicleList(vehicles)
                    vehicles?.let { vehicleListAdapter.submitVehicles(it as MutableList<VehicleData>) }
                    showVehicles(vehicles)


                }

                State.ERROR -> {
                    progressOverlay?.hide()
                    details.apiErrorModel?.exception?.let {
                        logCrash(it, "VehicleList")
                    }
                    (activity as BaseActivity2?)?.handleApiError(details.apiErrorModel?.exception)
                }
            }
        }

        // commands observer -----------------------------------------------------
        viewModel.commandResult.observe(this) { resp ->
            when (resp.state) {
                State.SUCCESS -> {
                    if (resp.apiResponseModel?.data != null) {
                        // The reply data is shown as a short toast through a string template.
                        Toast.makeText(activity, "${resp.apiResponseModel?.data}", Toast.LENGTH_SHORT).show()
                    }
                    viewModel.clearCommand()
                }

                State.ERROR -> (activity as BaseActivity2).handleApiError(resp.apiErrorModel?.exception)
                else -> {}
            }
        }

        // Share location with the generated token
        viewModel.locationResult.observe(this){resp->
            when(resp.state){
                State.SUCCESS -> {
                    // Coordinates come from the displayed vehicle matching the first selected
                    // number, while number, address and id come from selectedVehicle. A number not
                    // in the list gives null lat and lng.
                    val result = selectedNumbers?.toList()?.get(0)
                    val vehicleNumber = displayedVehicles?.find { it.vehicleNo == result }
                    // The token is kept in liveToken as well as passed to shareLocation.
                    liveToken = resp.apiResponseModel?.data

                    utilityInterface.shareLocation(
                        selectedIndex,
                        selectedVehicle.vehicleNo,
                        pendingVehicles,
                        selectedVehicle.address,
                        selectedVehicle.vehicleId,
                        vehicleNumber?.lat,
                        vehicleNumber?.lng,
                        liveToken,
                        liveSettings,
                        bottomSheet
                    )

                }

                State.ERROR -> (activity as BaseActivity2).handleApiError(resp.apiErrorModel?.exception)
                else -> {}
            }
        }

        viewModel.howenTokenResult.observe(this){resp->
            when(resp.state){
                State.SUCCESS -> {
                        // The token is stored before the activity starts; null is stored if the
                        // reply carries none.
                        PrefUtils.setSaveTokenForHowen(resp.apiResponseModel?.data?.data?.token)
                        openHowenActivity()
                    }
                else -> {}

            }
        }

        viewModel.streamaxTokenResult.observe(this){resp->
            when(resp.state){
                State.SUCCESS -> {
                    val key = resp.apiResponseModel?.data?.data?.key
                    PrefUtils.setSaveTokenForStreamax(key)

                    // A STREMAX vehicle uses its own imei; any other vehicle uses its separate
                    // video device's imei.
                    viewModel.requestLiveVideo(key,if (DeviceTypes.STREMAX.uiValue == selectedVehicle.deviceType) selectedVehicle.imei else selectedVehicle.videoDeviceImei,1,1,0,12060)
                }
                else -> {}

            }
        }

        viewModel.streamaxLiveVideoResult.observe(this){resp->
            when(resp.state){
                State.SUCCESS -> {
                    val responseURL = resp.apiResponseModel?.data?.url
                    AppLogger.error("responseURL==============$responseURL")
                    // The single returned URL fills both video URL extras.
                    openMettaXActivity(responseURL, responseURL)
                }
                else -> {}

            }
        }

    }

    /**
     * Tags the report with the current username, both as user id and under a key named after the
     * screen, then records the exception.
     */
    private fun logCrash(e: Exception, screenName: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(PrefUtils.userName.toString())
        crashlytics.setCustomKey(screenName, PrefUtils.userName.toString())
        crashlytics.recordException(e)
    }

    /**
     * The first fetch happens at once, then every retryIntervalMs. Each
     * tick runs on the Timer's background thread and clears saveToken before fetching.
     */
    private fun startPeriodicRefresh() {
        viewModel.clearCommand()
        refreshTimer = restartTimer().also {
            // Timer.schedule with a period is fixed-delay, so a late tick pushes later ones back
            // rather than bunching them up.
            it.schedule(object : TimerTask() {
                override fun run() {
                    PrefUtils.saveToken = null
                    // This runs off the main thread, so fetchVehicles is called from the Timer's
                    // background thread.
                    viewModel.fetchVehicles()
                }
            }, 0, AppConstants.retryIntervalMs.toLong())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel must be assigned before observeViewModel, which reads this lateinit
        // property.
        viewModel = ViewModelProvider(this)[VehicleViewModel::class.java]

        initialized = true
        observeViewModel()
    }



    /**
     * Called on the main thread after each list or details result with the current list, which may
     * be null.
     */
    abstract fun showVehicles(vehicles: List<VehicleData>?)



    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending list processing so it cannot update a view that no longer exists.
        fetchJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // onPause and onStop both cancel the timer; a second cancel has no effect, and onResume
        // starts a new one.
        cancelTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null client detail or username falls through to the elvis branch, and access is
        // disabled.
        val clientDetail = Gson().fromJson<UserClientData>(PrefUtils.clientDetail, UserClientData::class.java)
        clientDetail?.username?.let { user ->
            if (user.equals("client-alpha", true) ||
                user.equals("client-bravo", true) ||
                user.equals("client-charlie", true) ||
                user.equals("client-delta", true) ||
                user.equals("client-echo", true) ||
                user.equals("client-foxtrot", true)
            ) {
                applyUserAccess(true)
            } else {
                applyUserAccess(false)
            }
        } ?: applyUserAccess(false)
    }



    abstract fun applyUserAccess(enable: Boolean)


    override fun onResume() {
        super.onResume()

        // saveToken is cleared here as well as in each timer tick before polling restarts.
        PrefUtils.saveToken = null
        startPeriodicRefresh()

    }
    override fun onStop() {
        AppLogger.info("on stop home .... timer should cancel")
        refreshTimer?.cancel()
        super.onStop()
    }

    fun openHowenActivity() {
        // A Howen vehicle sends its own device type and imei; any other vehicle sends those of its
        // attached video device. Despite its name, imei holds a device type.
        val isHowen = selectedVehicle.deviceType ==  DeviceTypes.HOWEN.uiValue
        val imei = if (isHowen) selectedVehicle.deviceType else selectedVehicle.videoDeviceType
        val deviceId = if (isHowen) selectedVehicle.imei else selectedVehicle.videoDeviceImei


        val intent = Intent(requireContext(), HowenActivity::class.java)
        intent.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
        intent.putExtra("device_type", imei)
        intent.putExtra("device_imei", deviceId)
        intent.putExtra("VEHICLE_ALIAS", selectedVehicle.alias.toString())
        startActivity(intent)

    }

    /**
     * isMettaX covers the MettaX, MettaX_TB and STREMAX device types. For any other type, the
     * video device's type and imei are sent.
     */
    fun openMettaXActivity(url1: String?, url2: String?) {
        val isMettaX = listOf( DeviceTypes.MettaX.uiValue, DeviceTypes.MettaX_TB.uiValue, DeviceTypes.STREMAX.uiValue).contains(
            selectedVehicle.deviceType)
        val imei = if (isMettaX) selectedVehicle.deviceType else selectedVehicle.videoDeviceType
        val deviceId = if (isMettaX) selectedVehicle.imei else selectedVehicle.videoDeviceImei

        val intent = Intent(context, MetaXActivity::class.java)
        intent.putExtra("VIDEO_URL_1", url1)
        intent.putExtra("VIDEO_URL_2", url2)
        intent.putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
        intent.putExtra("DEVICE_TYPE", imei)
        intent.putExtra("DEVICE_IME_1", deviceId)
        intent.putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
        intent.putExtra("simNo", selectedVehicle.simNo)
        // Two boolean flags let the target activity tell the three device types apart.
        intent.putExtra("isMettaXTB", selectedVehicle.deviceType == DeviceTypes.MettaX_TB.uiValue)
        intent.putExtra("isStreamax", selectedVehicle.deviceType == DeviceTypes.STREMAX.uiValue)
        intent.putExtra("VEHICLE_ALIAS", selectedVehicle.alias.toString())
        startActivity(intent)

    }


    /**
     * Public so callers outside the lifecycle callbacks can stop polling; the next onResume
     * restarts it.
     */
    fun cancelTimer() {
        refreshTimer?.cancel()
    }

    /**
     * The adapter the home screen's search filters, or null before the list view exists.
     */
    fun vehicleAdapter(): VehicleAdapter? =
        if (this::vehicleListAdapter.isInitialized) vehicleListAdapter else null

    /**
     * Empties the shown list, e.g. while the home screen switches to another user.
     */
    fun clearList() {
        // Both lists are dropped, so a later details result has nothing to merge into until the
        // next list fetch.
        vehicles = null
        displayedVehicles = null
        vehicleAdapter()?.submitVehicles(mutableListOf())
    }


}
