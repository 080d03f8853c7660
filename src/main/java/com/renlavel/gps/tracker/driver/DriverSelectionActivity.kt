/*
 * Lists drivers so the user can either open a driver's details or, when launched in assign mode,
 * attach a driver to a vehicle. onCreate reads the launch extras and lets the subclass build its
 * content through loadContent. It then subscribes to the view model's driversResult and
 * assignResult streams; each one toggles the loading animation and sends errors to handleApiError.
 * Rows report taps back through DriverListAdapter.DriverActionListener, and a successful
 * assignment closes the screen.
 */
package com.renlavel.gps.tracker.driver

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider

import com.rytmap.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DriverAssignData
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.util.AppConstants

import app.base.BaseActivity2

abstract class DriverSelectionActivity : BaseActivity2(), DriverListAdapter.DriverActionListener, View.OnClickListener {

    /**
     * Supplied by the subclass, and every use of it is null-safe, so driver results and search
     * text arriving before it exists are dropped.
     */
    @get:JvmName("getDriverAdapter") @set:JvmName("setDriverAdapter")
    var adapter: DriverListAdapter? = null

    /**
     * vehicleNo, ouid and assignMode come from the launch intent in onCreate, and their private
     * setters keep every write inside this class.
     */
    var vehicleNo: String? = null
        private set
    var ouid: String? = null
        private set
    @get:JvmName("getDriverViewModel")
    lateinit var viewModel: DriverViewModel
    @get:JvmName("isAssignDriverMode")
    var assignMode: Boolean = false
        private set

    /**
     * Builds the request from the tapped driver's id plus the two vehicle fields taken from the
     * intent, then shows the loading animation; the outcome arrives later through assignResult in
     * observeViewModel.
     */
    private fun assignDriver(data: DriverData) {
        val driverAssignData = DriverAssignData().apply {
            driverId = data.id
            this.ouid = this@DriverSelectionActivity.ouid
            vehicleNo = this@DriverSelectionActivity.vehicleNo
        }

        loadingAnimation.show()

        viewModel.assignDriver(driverAssignData)
    }

    abstract fun loadContent()

    private fun observeViewModel() {
        viewModel.driversResult.observe(this) {
            when (it.state) {

                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The payload is taken to be a list of DriverData without checking its
                    // elements.
                    @Suppress("UNCHECKED_CAST")
                    val driverData = (it.apiResponseModel as ApiResponseModel<*>?)?.getData() as List<DriverData>
                    // In assign mode for a vehicle only enabled drivers are offered
                    if (vehicleNo != null) {
                        // For example, if drivers A (enabled) and B (disabled) arrive while a
                        // vehicle number came with the intent, only A is shown; with no vehicle
                        // number both are shown.
                        val filtered: MutableList<DriverData> = ArrayList()
                        for (d in driverData) {
                            if (d.isEnabled) {
                                filtered.add(d)
                            }
                        }
                        adapter?.setDrivers(filtered)
                    } else {
                        adapter?.setDrivers(driverData)
                    }

                    Log.d("DriverData", "" + driverData.size)
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.getException())
                }
                else -> {}
            }
        }

        viewModel.assignResult.observe(this) {

            when (it.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this@DriverSelectionActivity, "Driver Assigned", Toast.LENGTH_SHORT)
                        .show()
                    // Closing returns to the launching screen only after the server reports
                    // success, so a failed assignment keeps the list open.
                    finish()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.getException())
                }
                else -> {}
            }
        }
    }

    private fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Reached from row taps and, in assign mode, also from the call button. A driver already on a
     * vehicle needs confirmation first, while outside assign mode the driver is passed as an extra
     * to the detail screen.
     */
    override fun onDriverSelected(driverData: DriverData) {
        if (assignMode) {
            if (driverData.isAssigned) {
                showAlreadyAssignedDialog(driverData)
            } else {
                assignDriver(driverData)
            }
        } else {
            // Start DriverDetailActivity for normal behavior
            val intent = Intent(this@DriverSelectionActivity, DriverDetailActivity::class.java)
            intent.putExtra(AppConstants.transferableModelKey, driverData)
            startIntent(intent)
        }
    }
    // call driver (phone)
    override fun onCallDriver(phone: String?) {
        phone?.let { makeCall(it) }
    }

    /**
     * Cancel only dismisses the dialog. The positive button sends the same request that an
     * unassigned driver would get.
     */
    fun showAlreadyAssignedDialog(driverData: DriverData) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Confirmation")
        builder.setMessage(driverData.firstName + " " + driverData.lastName + " is already assigned to " + driverData.vehicleNo)
        builder.setCancelable(false)
        builder.setNegativeButton(
            resources.getString(R.string.block_device_cancel)
        ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel() }
        builder.setPositiveButton("YES, ASSIGN HERE") { _: DialogInterface, _: Int ->
            assignDriver(driverData)
        }

        builder.create().show()
    }
    /**
     * Opens DriverDetailActivity with no driver extra, unlike the row tap in onDriverSelected.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_add_new_driver) {
            val intent = Intent(this@DriverSelectionActivity, DriverDetailActivity::class.java)
            startIntent(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[DriverViewModel::class.java]

        // The extras are read before loadContent so the subclass can rely on them, and the
        // observers are attached last.
        assignMode = intent.getBooleanExtra(AppConstants.assignModeKey, false)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        ouid = intent.getStringExtra(AppConstants.vehicleIdKey)
        loadContent()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_activity_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView?
        if (searchView != null) {
            searchView.queryHint = resources.getString(R.string.search_drivers)
        }
        // Each keystroke re-filters the adapter, and submit returns false so the SearchView keeps
        // its default handling.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })

        return true
    }

    /**
     * Re-requests the list each time the activity comes back to the foreground, for instance from
     * DriverDetailActivity, and the fresh list arrives through the driversResult observer.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.fetchDrivers()
    }
}
