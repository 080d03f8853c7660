package app.driver

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.c_2
import androidx.fragment.app.e_2
import androidx.lifecycle.k0_2
import com.rytmap.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiErrorModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.ProgressOverlay
import app.base.BaseActivity2
import app.listener.DriverActionListener

/**
 * Subclasses render the list in showDrivers; this class handles loading, errors and removal
 * confirmation.
 */
abstract class DriverFragment : e_2(), DriverActionListener  {

    lateinit var viewModel: DriverViewModel
    var vehicleNo: String? = null
        private set
    var vehicleOuid: String? = null
        private set
    var adapter: ReportDownloader? = null
        private set
    /**
     * True once a removal is confirmed; cleared only when the driver list next loads successfully.
     */
    private var removeRequested = false
    var progressHandler: ProgressOverlay? = null

    abstract fun showDrivers(drivers: List<DriverData>)

    override fun N0(savedInstanceState: Bundle?) {
        super.N0(savedInstanceState)
        viewModel = k0_2(this).a(
            DriverViewModel::class.java
        )
        vehicleNo = R1().getString("vehicleNo")
        vehicleOuid = R1().getString("vehicleOuid")
        adapter = ReportDownloader(
            J()
        ).also { adapter -> adapter.setListener(this) }
        // Observers use adapter and viewModel, so this runs after both are set.
        observeViewModel()
    }
    override fun k1() {
        super.k1()
        // Drivers are fetched again each time k1 runs, keyed by vehicleOuid.
        viewModel.fetchDrivers(vehicleOuid)
    }
    override fun onDeleteRequested(driver: DriverData?) {
        // Ignore delete requests while a removal is pending, so no second dialog appears.
        if (removeRequested) {
            return
        }
        showRemoveConfirmation(driver)
    }

    private fun showRemoveConfirmation(driver: DriverData?) {
        var builder: c_2.a_2 = c_2.a_2(Q1())
        builder.setTitle("Confirmation")
        builder.g("Do you want to remove " + driver?.getFirstName() + driver?.getLastName() + " from " + driver?.getVehicleNo())
        builder.b(false)
        builder.h(
            i0().getString(R.string.block_device_cancel),
            DialogInterface.OnClickListener { dialogInterface, index ->
                dialogInterface.cancel()
            })
        builder.j("YES,REMOVE") { dialogInterface, index ->
            viewModel.removeDriver(vehicleOuid, driver?.id)
            // Set after requesting removal; the reload started by a successful removeResult clears
            // it.
            removeRequested = true
        }
        var alertDialog: c_2 = builder.create()
        alertDialog.show()
    }

    private fun observeViewModel() {
        viewModel.drivers().h(this) { resource: ViewModelsResponse ->
                when (resource.state) {
                    State.LOADING -> {
                        progressHandler?.showWithFragment()
                    }
                    State.SUCCESS -> {
                        progressHandler?.hide()
                        removeRequested = false
                        val driversResponse = resource.apiResponseModel as ApiResponseModel?
                        val drivers = driversResponse?.getData() as List<DriverData>
                        adapter?.setItems(drivers);
                        showDrivers(drivers)
                    }
                    State.ERROR -> {
                        progressHandler?.hide();
                        val apiError: ApiErrorModel? = resource.apiErrorModel
                        (this.B() as BaseActivity2?)?.handleApiError(apiError?.exception)
                    }
                    else -> {
                    }
                }
            }

        viewModel.removeResult().h(this) { resource: ViewModelsResponse ->
                when (resource.state) {
                    // Reload after removal; that reload's SUCCESS resets removeRequested.
                    State.SUCCESS -> { viewModel.fetchDrivers(vehicleOuid) }
                    State.ERROR -> {
                        val apiError: ApiErrorModel? = resource.apiErrorModel
                        (this.B() as BaseActivity2?)?.handleApiError(apiError?.exception)
                    }
                    else -> {
                    }
                }
            }
    }

    override fun onError(message: String?) {
        // A null message skips makeCall, but p2 still runs.
        message?.let { (this.B() as BaseActivity2?)?.makeCall(it) }
        p2()
    }
}
