/*
 * Shows one vehicle's maintenance alerts in a list and lets the user open, create, edit and
 * swipe-delete them. onCreate reads the intent extras, binds alertList to MaintenanceAlertAdapter,
 * attaches a left-swipe ItemTouchHelper, calls loadAlerts and then subscribes to five view-model
 * LiveData streams. Every stream calls loadingAnimation.h on LOADING and loadingAnimation.c once a
 * result arrives; success on any change stream triggers loadAlerts again, and errors go to
 * handleApiError. Dialog callbacks and swipes feed requests back into the view model, and a swiped
 * row is removed at once while the delete request waits on a timer.
 */
package maintenance

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMaintenanceBinding
import app.dialog.MaintenanceAlertDialog
import app.dialog.MaintenanceAlertDialog2
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.maintenance.MaintenanceViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MaintenanceAlertData
import com.renlavel.gps.tracker.model.VehicleServiceAndMaintenanceAlertsModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.PrefUtils
import java.util.Timer
import java.util.TimerTask

abstract class MaintenanceAlertsActivity :
    MaintenanceBaseActivity(),
    MaintenanceAlertAdapter.MaintenanceAlertClickListener,
    MaintenanceSwipeCallback.MaintenanceSwipeListener,
    MaintenanceAlertDialog2.OnMaintenanceAlertListener,
    MaintenanceAlertDialog.OnSaveListener{

    lateinit var binding: ActivityMaintenanceBinding
    lateinit var viewModel: MaintenanceViewModel
    private lateinit var mRecyclerView: RecyclerView
    var adapter: MaintenanceAlertAdapter? = null
        private set
    var vehicleId: String? = null
        private set
    /**
     * Created empty in onCreate and handed to the adapter; onSwiped reads the swiped alert from it
     * by adapter position.
     */
    private var alertList: ArrayList<MaintenanceAlertData>? = null
    /**
     * Not set in this class; it must be assigned before any swipe, because the delete snackbar is
     * made on it.
     */
    lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Filled from the extra under AppConstants.vehicleNoKey and passed as the first argument of
     * MaintenanceAlertDialog.newInstance.
     */
    var userId: String? = null
        private set
    /**
     * Holds the dialog last opened by onAlertClick, so the save and edit observers can dismiss it
     * once their request succeeds.
     */
    var maintenanceFragment: MaintenanceAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves the value null, and vehicleId is still passed on by loadAlerts.
        vehicleId = intent.getStringExtra(AppConstants.vehicleIdKey)
        userId = intent.getStringExtra(AppConstants.vehicleNoKey)
        viewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        mRecyclerView = findViewById(R.id.maintenance_alert_recycler_view)
        mRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        alertList = arrayListOf()
        // The adapter gets the same list instance and this activity as its click listener, so taps
        // arrive in onAlertClick.
        adapter = MaintenanceAlertAdapter(this, alertList!!, this)
        mRecyclerView.adapter = adapter
        // The callback receives 0 and ItemTouchHelper.LEFT, with this activity as its listener;
        // onSwiped below handles the result.
        val itemTouchHelperCallback = MaintenanceSwipeCallback(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(mRecyclerView)
        // The request is issued before observing; LiveData hands a newly added observer its latest
        // value, so a result posted in between is still seen.
        loadAlerts()
        observeViewModel()
    }

    private fun loadAlerts() {
        // Every successful change below calls this again, so the list is fetched anew rather than
        // patched locally.
        viewModel.fetchVehicleService(vehicleId)
    }

    private fun observeViewModel() {
        // Only this stream fills the list: on success the response's maintenanceAlertDataArrayList
        // replaces the adapter data.
        viewModel.fetchResult.observe(this) { apiModelLiveData ->
            when (apiModelLiveData.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val responseModel = apiModelLiveData.apiResponseModel as ApiResponseModel<*>?
                    val list: List<MaintenanceAlertData>? =
                        responseModel?.maintenanceAlertDataArrayList
                    // A null or empty response leaves the rows already shown in place.
                    if (list != null && list.isNotEmpty()) {
                        adapter?.replaceData(list as MutableList<MaintenanceAlertData>)
                    }
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    val errorModel = apiModelLiveData.apiErrorModel
                    handleApiError(errorModel?.exception)
                }

                else -> {}
            }
        }
        // The delete and save-alert streams share one pattern: success just calls loadAlerts to refresh.
        viewModel.deleteResult.observe(this) { apiModelLiveData ->
            when (apiModelLiveData.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    loadAlerts()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    val errorModel = apiModelLiveData.apiErrorModel
                    handleApiError(errorModel?.exception)
                }

                else -> {}
            }
        }
        viewModel.saveMaintenanceResult.observe(this) { apiModelLiveData ->
            when (apiModelLiveData.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    loadAlerts()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    val errorModel = apiModelLiveData.apiErrorModel
                    handleApiError(errorModel?.exception)
                }

                else -> {}
            }
        }
        // On success the save and edit streams differ only in the toast text; both refresh and close the
        // open dialog, which is skipped when maintenanceFragment is null.
        viewModel.saveServiceAlertsResult.observe(this) { apiModelLiveData ->
            when (apiModelLiveData.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this,"Save Successfully",Toast.LENGTH_SHORT).show()
                    loadAlerts()
                    maintenanceFragment?.dismiss()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    val errorModel = apiModelLiveData.apiErrorModel
                    handleApiError(errorModel?.exception)
                }

                else -> {}
            }
        }
        viewModel.editServiceAlertsResult.observe(this) { apiModelLiveData ->
            when (apiModelLiveData.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this,"Edit Successfully",Toast.LENGTH_SHORT).show()
                    loadAlerts()
                    maintenanceFragment?.dismiss()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    val errorModel = apiModelLiveData.apiErrorModel
                    handleApiError(errorModel?.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * Called from the snackbar action. Cancelling the timer keeps the pending TimerTask from
     * sending the delete, and the alert goes back at the position it was swiped from. With a null
     * alert only the timer is cancelled.
     */
    private fun onUndoClicked(
        timer: Timer,
        alertData: MaintenanceAlertData?,
        pos: Int,
        view: View
    ) {
        timer.cancel()
        if (alertData != null) {
            adapter?.insertAt(alertData, pos)
        }
    }

    override fun onAlertClick(`object`: MaintenanceAlertData?) {
        val fm = supportFragmentManager
        // The tapped alert goes to the dialog as Gson JSON along with userId and true, and this
        // activity becomes its save listener.
        val json: String = Gson().toJson(`object`, MaintenanceAlertData::class.java)
        maintenanceFragment = MaintenanceAlertDialog.newInstance(userId,true,json)
        maintenanceFragment?.setListener(this)
        maintenanceFragment?.show(fm, "fragment_maintenance")
    }

    override fun onMaintenanceAlertSaved(alertData: MaintenanceAlertData) {
        viewModel.saveMaintenanceAlert(alertData)
    }

    override fun onSave(
        maintenanceAlertsModel: VehicleServiceAndMaintenanceAlertsModel?,
        isNew: Boolean
    ) {
        // isNew chooses between viewModel.o and viewModel.w; the same model is passed either way.
        // The dialog hands over its isEdit flag here: a new alert is saved, an edited one edited.
        if (!isNew) {
            viewModel.saveVehicleService(maintenanceAlertsModel)
        } else {
            viewModel.editVehicleService(maintenanceAlertsModel)
        }
    }

    /**
     * Only MaintenanceAlertViewHolder rows are handled; the alert, its name and its position are
     * all read through getAdapterPosition before the row is removed.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        if (viewHolder is MaintenanceAlertAdapter.MaintenanceAlertViewHolder) {
            val name = alertList?.get(viewHolder.getAdapterPosition())?.serviceName
            // A new Timer is made per swipe, so several deletions can be pending at once and each
            // UNDO cancels only its own.
            val recentlyDeleteItem: Timer = Timer()
            val recentlyDeletedItem = alertList?.get(viewHolder.getAdapterPosition())
            val recentlyDeletedItemPosition: Int = viewHolder.getAdapterPosition()
            // Only the user who created an alert may delete it; otherwise notifyItemChanged
            // redraws the swiped row so it comes back into view.
            if(PrefUtils.getUserName() != recentlyDeletedItem?.createdBy){
                Toast.makeText(this, getString(R.string.can_not_remove_item),Toast.LENGTH_SHORT).show()
                adapter?.notifyItemChanged(recentlyDeletedItemPosition)
                return
            } else {
                // The row disappears at once; the view model is told only when the timer fires.
                adapter?.removeAt(viewHolder.getAdapterPosition())
                val snackbar = Snackbar
                    .make(
                        coordinatorLayout,
                        "$name alert deleted !",
                        Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    "UNDO"
                ) { view -> onUndoClicked(recentlyDeleteItem, recentlyDeletedItem, recentlyDeletedItemPosition, view) }
                snackbar.setActionTextColor(Color.YELLOW)
                snackbar.show()
                // The deletion is sent after 4 s unless UNDO cancels the timer first
                recentlyDeleteItem.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask.run executes on the Timer's own background thread, not on the
                        // main thread.
                        viewModel.deleteVehicleService(recentlyDeletedItem?.serviceEntityId)
                        recentlyDeleteItem.cancel()
                    }
                }, 4000)
            }
        }
    }
}
