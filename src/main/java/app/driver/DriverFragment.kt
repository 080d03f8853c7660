/*
 * Lists the drivers assigned to one vehicle in a dialog and lets the user remove a driver or call
 * a phone number. onCreate reads the vehicle number and ouid from the arguments, builds the view
 * model and an adapter that reports clicks back to this fragment, and then subscribes to two
 * streams: the driver list and the result of a removal. onResume starts each fetch. A confirmed
 * removal calls removeDriver; when it succeeds, the list is fetched again, and that fetch's
 * success passes the new list to the adapter and to the subclass's showDrivers. Errors from either
 * stream go to the host activity's handleApiError.
 */
package app.driver

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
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

abstract class DriverFragment : DialogFragment(), DriverActionListener  {

    lateinit var viewModel: DriverViewModel
    var vehicleNo: String? = null
        private set
    var vehicleOuid: String? = null
        private set
    var adapter: DriverAdapter? = null
        private set
    /**
     * True once a removal is confirmed; cleared when the driver list next loads successfully or the
     * removal fails.
     */
    private var removeRequested = false
    /**
     * Nothing in this class assigns it; while it is null, the show and hide calls below do
     * nothing.
     */
    var progressHandler: ProgressOverlay? = null

    abstract fun showDrivers(drivers: List<DriverData>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(
            DriverViewModel::class.java
        )
        // requireArguments throws if the fragment was created without a Bundle; a missing key only
        // leaves the field null.
        vehicleNo = requireArguments().getString("vehicleNo")
        vehicleOuid = requireArguments().getString("vehicleOuid")
        adapter = DriverAdapter(
            getContext()
        ).also { adapter -> adapter.setListener(this) }
        observeViewModel()
    }
    override fun onResume() {
        super.onResume()
        // Drivers are fetched again each time onResume runs, keyed by vehicleOuid.
        viewModel.fetchDrivers(vehicleOuid)
    }
    override fun onDeleteRequested(driver: DriverData?) {
        // While a removal is pending, further delete clicks are ignored, so the same driver cannot
        // be queued for removal twice.
        if (removeRequested) {
            return
        }
        showRemoveConfirmation(driver)
    }

    private fun showRemoveConfirmation(driver: DriverData?) {
        var builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Confirmation")
        builder.setMessage("Do you want to remove " + driver?.getFirstName() + driver?.getLastName() + " from " + driver?.getVehicleNo())
        builder.setCancelable(false)
        builder.setNegativeButton(
            getResources().getString(R.string.block_device_cancel),
            DialogInterface.OnClickListener { dialogInterface, index ->
                dialogInterface.cancel()
            })
        // Only this button sets the flag; cancelling leaves it false, so another delete can be
        // requested at once.
        builder.setPositiveButton("YES,REMOVE") { dialogInterface, index ->
            viewModel.removeDriver(vehicleOuid, driver?.id)
            removeRequested = true
        }
        var alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun observeViewModel() {
        // Passing this as the LifecycleOwner means updates arrive only while the fragment is at
        // least started, and the observer is removed when it is destroyed.
        viewModel.drivers().observe(this) { resource: ViewModelsResponse<*> ->
                when (resource.state) {
                    State.LOADING -> {
                        progressHandler?.showWithFragment()
                    }
                    State.SUCCESS -> {
                        progressHandler?.hide()
                        // The flag is cleared here, not when the removal succeeds, so deletes stay
                        // blocked until the refreshed list has arrived.
                        removeRequested = false
                        val driversResponse = resource.apiResponseModel as ApiResponseModel<*>?
                        val drivers = driversResponse?.getData() as List<DriverData>
                        adapter?.setDrivers(drivers);
                        showDrivers(drivers)
                    }
                    State.ERROR -> {
                        progressHandler?.hide();
                        val apiError: ApiErrorModel? = resource.apiErrorModel
                        (this.getActivity() as BaseActivity2?)?.handleApiError(apiError?.exception)
                    }
                    else -> {
                    }
                }
            }

        viewModel.removeResult().observe(this) { resource: ViewModelsResponse<*> ->
                when (resource.state) {
                    // Success does not touch the list itself; it refetches, and the drivers
                    // observer then redraws and clears removeRequested.
                    State.SUCCESS -> { viewModel.fetchDrivers(vehicleOuid) }
                    State.ERROR -> {
                        removeRequested = false
                        val apiError: ApiErrorModel? = resource.apiErrorModel
                        (this.getActivity() as BaseActivity2?)?.handleApiError(apiError?.exception)
                    }
                    else -> {
                    }
                }
            }
    }

    override fun onPhoneClick(message: String?) {
        // A null number skips makeCall, but dismiss still runs.
        message?.let { (this.getActivity() as BaseActivity2?)?.makeCall(it) }
        // dismiss closes this dialog after the call attempt.
        dismiss()
    }
}
