/*
 * Gives every subclass a shared start-up flow: it loads the user's authorities once, opens the
 * saved default screen, then fetches announcements and shows them as dialogs one after another.
 * For transporter accounts it also shows a maintenance or subscription dialog built from the list
 * response. Subclasses supply the dialogs, the intents and the progress and refresh hooks. onStart
 * separately checks a Firebase Remote Config flag and, when it is set, runs a Play Core immediate
 * in-app update, whose result comes back through onActivityResult.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel
import com.renlavel.gps.tracker.enums.SelectDefaultActivity
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.login.LoginViewModel
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.PrefUtils
import app.dialog.BaseSubscriptionFragment
import app.announcement.AnnouncementDialog
import java.util.Locale

abstract class BaseActivity : BaseActivity2(), BaseSubscriptionFragment.DismissListener {

    /**
     * Receives the whole ApiResponseModel serialized by Gson as a JSON string; returning null
     * means no maintenance dialog is shown.
     */
    abstract fun createMaintenanceDialog(response: String): BaseSubscriptionFragment?
    abstract fun createAnnouncementDialog(data: AnnouncementAllocationDetailData): AnnouncementDialog
    /**
     * Called only from onConfirm, which runs when a maintenance dialog that has this activity as
     * its dismiss listener is confirmed.
     */
    abstract protected fun refreshData()
    abstract fun hideProgress()
    /**
     * Of these intent factories, launchDefaultScreen calls only the live map and vehicle list
     * ones.
     */
    abstract fun createVehicleListIntent(): Intent?
    abstract fun createFuelSummaryIntent(): Intent?
    abstract fun createDriverListIntent(): Intent?
    abstract fun createGroupSummaryKmIntent(): Intent?
    abstract fun createTravelSummaryIntent(): Intent?
    abstract fun createLiveMapIntent(): Intent?

    private fun launchDefaultScreen() {
        // A null preference falls through to the else branch, so no screen is started; a stored
        // name that matches no enum constant makes Kotlin's valueOf throw
        // IllegalArgumentException.
        when(PrefUtils.getDefaultActivityValue()?.let { SelectDefaultActivity.valueOf(it) }) {
            SelectDefaultActivity.liveMap -> startActivity(createLiveMapIntent())
            SelectDefaultActivity.vehicleList -> startActivity(createVehicleListIntent())
            else -> {}
        }
        // Runs on every branch, so the progress indicator is hidden even when no default screen is
        // opened.
        hideProgress()
        announcementViewModel.loadAnnouncementPopup()
        // Only the TRANSPORTER role checks its subscription, which feeds subscriptionResults and the
        // maintenance dialog.
        if (PrefUtils.getRole() == "TRANSPORTER") {
            announcementViewModel.checkSubscription()
        }
    }

    private fun observeAnnouncements() {
        announcementViewModel.popupResults.observe(this) { data ->
            when (data.state) {
                State.SUCCESS -> {
                    val seenAnnouncementList = PrefUtils.getAnnouncementIds()
                    val announcementAllocationDetailDataList = data.apiResponseModel
                        ?.data
                        ?.announcementDetailList
                        ?.filter {
                            // Keeps an announcement unless its id is in the stored list of seen
                            // ids; a null seen list keeps every entry.
                            seenAnnouncementList?.contains(it?.id) != true
                        }
                        ?.let { it.filterNotNull() }
                        ?.let { it.toMutableList() }
                    // Each count emission gets its own flag, which the nested function captures,
                    // so one queue cannot block another.
                    var dialogShowing = false
                    // Shows one announcement at a time; the next one follows when the current dialog is dismissed
                    fun showNextAnnouncement(detailList: MutableList<AnnouncementAllocationDetailData>?) {
                        // With three pending entries, the first is removed and shown and the flag
                        // is set. Its dismiss clears the flag and recurses to the second entry,
                        // and so on until the emptied list stops the chain.
                        detailList
                            ?.takeIf {
                                it.isNotEmpty() && !dialogShowing
                            }?.let { detailList ->
                                detailList.removeAt(0)
                            }?.also {
                                dialogShowing = true
                            }?.let {
                                try {
                                    createAnnouncementDialog(it)
                                        .also { dialog ->
                                            if (this.activeFragment?.isStateSaved == false) {
                                                activeFragment?.let { it1 -> dialog.show(it1, "announcement dialog") }
                                                dialog.setDismissListener(object : AnnouncementDialog.AnnouncementDismissListener {
                                                    override fun onDismiss() {
                                                        dialogShowing = false
                                                        showNextAnnouncement(detailList)
                                                    }
                                                })
                                            }
                                        }
                                } catch (e: IllegalStateException) {
                                    // Clears the flag so a later call can still show the remaining
                                    // entries.
                                    dialogShowing = false
                                    reportException(e, "Announcement")
                                    e.printStackTrace()
                                }
                            }
                    }
                    if (announcementAllocationDetailDataList?.isNotEmpty() == true) {
                        showNextAnnouncement(announcementAllocationDetailDataList)
                    }
                }
                State.ERROR -> {
                    data.apiErrorModel?.exception?.let {
                        reportException(it, "Announcement")
                    }
                    // The error is reported first and then passed to the shared API error
                    // handling.
                    handleApiError(data.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        announcementViewModel.authorityResults.observe(this) {
            when (it.state) {
                State.SUCCESS -> {
                    // Storing the authorities means a later onCreate sees them as non-null and
                    // goes straight to launchDefaultScreen.
                    PrefUtils.setAuthorities(it.apiResponseModel?.data)
                    launchDefaultScreen()
                }
                State.ERROR -> handleApiError(it.apiErrorModel?.exception)
                else -> {}
            }
        }
        announcementViewModel.subscriptionResults.observe(this) { data ->
            when (data.state) {
                State.SUCCESS -> {
                    // Proceeds only when the response carries a non-empty subscriptionDataModels
                    // list.
                    if (data.apiResponseModel?.subscriptionDataModels.isNullOrEmpty().not()) {
                        data.run {
                            try {
                                val fm = supportFragmentManager
                                val response = Gson().toJson(apiResponseModel, ApiResponseModel::class.java)
                                val frg = createMaintenanceDialog(response)
                                frg?.run {
                                    // Dismissing or confirming calls back into this activity's
                                    // onConfirm, which runs refreshData.
                                    setListener(this@BaseActivity)
                                    show(fm, "fragment_maintenance")
                                }
                            } catch (e: Exception) {
                                // The caught exception is reported, along with any exception
                                // carried in data.apiErrorModel.
                                reportException(e, "Subscription")
                                data.apiErrorModel?.exception?.let {
                                    reportException(it, "Subscription")
                                }
                            }
                        }
                    }
                }
                State.ERROR -> {
                    data.apiErrorModel?.exception?.let {
                        reportException(it, "Subscription")
                    }
                    handleApiError(data.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    lateinit var viewModel: LoginViewModel
    /**
     * Created in onCreate before observeAnnouncements runs, since every observer and load call
     * goes through it.
     */
    private  lateinit var announcementViewModel : AnnouncementViewModel
    /**
     * Set to this in onCreate; onStart casts it to Activity for the update flow.
     */
    var context: Context? = null
        private set
    private var updateManager : AppUpdateManager? = null

    /**
     * Dismiss callback from BaseSubscriptionFragment, used for the maintenance dialog.
     */
    override fun onConfirm() {
        refreshData()
    }

    abstract fun onBackgroundRefresh()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //UPDATE APP WHEN APP IS IN IMMEDIATE UPDATE AVAILABILITY
        if (requestCode == AppConstants.pageSize) {
            //UPDATE TO THE APP FAILED
            if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(context, "not update", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this activity through ViewModelProvider(this).
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        announcementViewModel = ViewModelProvider(this).get(AnnouncementViewModel::class.java)
        context = this
        // The first run fetches authorities, and launchDefaultScreen then runs from the
        // authorityResults observer; later runs launch at once unless the activity is being recreated.
        if (PrefUtils.getAuthorities() == null)
            announcementViewModel.loadUserAuthorities()
        else if (savedInstanceState == null)
            launchDefaultScreen()
        // Observers are attached on every onCreate, whichever path was taken above.
        observeAnnouncements()
    }

    override fun onStart() {
       super.onStart()
     val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val serverName =
            "rytmap".lowercase(Locale.getDefault())
        // The key read from Remote Config is "rytmap_update".
        val updateStatus = "${serverName}_update"  //To get status of update
        AppLogger.error("Update_Status=====" + firebaseRemoteConfig.getBoolean(updateStatus))
        // FirebaseRemoteConfig.getBoolean returns false for a key with no value, so the update
        // check is skipped in that case.
        if (firebaseRemoteConfig.getBoolean(updateStatus)) {
            updateManager = AppUpdateManagerFactory.create(this)
            val updateCode: (result: AppUpdateInfo) -> Unit = { result ->
                //After update availability is checked, we should implement code here to check update availability
                AppLogger.info("updateCode executing")
                //Check is there any availability of update
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    //To fetch the available update
                    try {
                        // The result comes back through onActivityResult with this same request
                        // code.
                        updateManager?.startUpdateFlowForResult(
                            result,
                            AppUpdateType.IMMEDIATE,
                            context as Activity,
                            AppConstants.pageSize
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
            // updateCode runs only when fetching the update info succeeds.
            updateManager?.appUpdateInfo?.addOnSuccessListener(updateCode)?.addOnFailureListener { it.message }
        } else {
            return
        }
    }
}
