/*
 * Base fragment that loads fuel prices through a FuelViewModel and shows them in a
 * FuelPriceAdapter. onCreate creates both and starts observing, so they exist before onViewCreated
 * builds the progress overlay. Each response state drives the overlay, then either fills the
 * adapter or hands the error to the host activity.
 */
package app.fuel

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.base.VehicleListFragment
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.fuel.FuelViewModel
import app.base.BaseActivity2 as BaseActivity
import com.renlavel.gps.tracker.model.FuelPriceDetailData
import com.renlavel.gps.tracker.util.ProgressOverlay

open class FuelPriceBaseFragment: VehicleListFragment() {


    private fun observeViewModel(){
        viewModel.getFuelPriceResponse().observe(this){
            when(it.state){
                // viewHelper stays null until onViewCreated, so a state that arrives earlier
                // changes nothing on screen.
                State.LOADING -> viewHelper?.showWithFragment()
                State.SUCCESS -> {
                    viewHelper?.hide()
                    adapter?.setPrices(it.apiResponseModel?.data as List<FuelPriceDetailData>)
                }
                // The host activity must be BaseActivity2 or the cast throws. It receives the
                // exception attached to the error model, which may be null.
                State.ERROR -> {
                    viewHelper?.hide()
                    (activity as BaseActivity).handleApiError(it.apiErrorModel?.exception)
                }
                else->{}
            }
        }
    }

    /** Progress overlay over the fragment's view, made once the view exists. */
    var viewHelper: ProgressOverlay? = null

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHelper = ProgressOverlay(activity, view)
    }

    var adapter: FuelPriceAdapter? = null
        private set

    lateinit var viewModel: FuelViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it and its LiveData outlive configuration
        // changes but not the fragment.
        viewModel = ViewModelProvider(this).get(FuelViewModel::class.java)
        adapter = FuelPriceAdapter(context)
        observeViewModel()
    }

    fun getScreenDensityValue(): Int {
        var density = 1.0f
        val  displayMetrics = DisplayMetrics()
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = wm.defaultDisplay
            display?.getRealMetrics(displayMetrics)
        } else {
            wm.defaultDisplay.getMetrics(displayMetrics)
        }
        // density starts at 1, so the result is displayMetrics.density truncated. For example,
        // 2.75 gives 2 and 1.5 gives 1.
        val logical_density = density * displayMetrics.density
        return logical_density.toInt()
    }


}
