/*
 * Builds an abstract screen that fetches a speed-band report for one vehicle and shows it as a
 * list and a pie chart. onCreate reads the vehicle id and name from the intent, gets the
 * ReportViewModel, loads the vehicle-to-ouid map and subscribes to responses. Each onComplete from
 * the route filter dialog sends a request with the chosen date range. A SUCCESS response sets the
 * toolbar subtitle, fills the adapter and redraws the chart. Subclasses must assign binding and
 * pieChart before a SUCCESS response arrives, since reading an unset lateinit property throws.
 */
package app.report

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.PieChart
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport
import com.renlavel.gps.tracker.report.ReportViewModel
import com.renlavel.gps.tracker.util.AppConstants as ContentTypes
import com.renlavel.gps.tracker.util.PrefUtils
import app.dashboard.filter.WholeNumberFormatter as ChartValueFormatter
import app.base.BaseActivity2
import app.dialog.RouteFilterDialog
import app.databinding.ActivitySpeedVsDistanceBinding
import com.github.mikephil.charting.components.Legend
import kotlin.math.roundToInt
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

abstract class SpeedVsDistanceActivity : BaseActivity2(), RouteFilterDialog.OnCompleteListener {

    lateinit var binding: ActivitySpeedVsDistanceBinding
    lateinit var pieChart: PieChart
    /**
     * Both lists are rebuilt on each populateChart call and stay index-aligned: every entry is
     * added together with its colour, so slice n gets colour n.
     */
    private var pieEntries: ArrayList<PieEntry>? = null
    private var pieColors: ArrayList<Int>? = null


    var adapter: SpeedVsDistanceAdapter? = null
        private set

    var vehicleId: String? = null
        private set
    private var vehicleName: String? = null

    lateinit var viewModel: ReportViewModel
    var filterSheet: RouteFilterDialog? = null
    /**
     * Maps vehicle id to ouid; it stays null until onCreate loads it, and a request sent before
     * then carries an empty ouid list.
     */
    private var ouidMap: MutableMap<String, String>? = null


    /**
     * Changes only through the loadingState observer registered in observeViewModel.
     */
    var isLoading: Boolean = false

    val loadingState = MutableLiveData<Boolean>()


    private fun requestReport(dateRange: String?) {


        val reportRequestData = ReportRequestData().apply {
            // Only the vehicle's known ouid is sent; an unknown vehicle yields an empty list
            ouids = arrayListOf<String>().apply { ouidMap?.get(vehicleId)?.let { add(it) } }
            this.dateRange = dateRange
        }

        // The animation is hidden again only when the observer sees SUCCESS or ERROR.
        loadingAnimation.show()
        viewModel.fetchReport(reportRequestData)
    }


    private fun observeViewModel() {
        // Bound to the activity lifecycle, so updates stop once it is destroyed.
        viewModel.responseLiveData().observe(this) { viewModelsResponse ->

            when (viewModelsResponse.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    // For id "AB12" and name "Van" the subtitle is "AB12 (Van)"; a null or empty
                    // name leaves just "AB12".
                    binding.toolbarLayout.toolbar.subtitle =
                        if (!vehicleName.isNullOrEmpty()) vehicleId + " (" + vehicleName + ")" else vehicleId
                    loadingAnimation.hide()
                    Log.d("SpeedVsDistance", viewModelsResponse.apiResponseModel?.data.toString())
                    // The list and the chart are fed the same response data; notifyDataSetChanged
                    // makes the list redraw with the new items.
                    adapter?.setItems(viewModelsResponse.apiResponseModel?.data as MutableList<SpeedVsDistanceReport?>)
                    adapter?.notifyDataSetChanged()
                    populateChart(viewModelsResponse.apiResponseModel?.data as MutableList<SpeedVsDistanceReport?>)
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(viewModelsResponse.apiErrorModel?.exception)
                }
                else -> {}
            }
        }

        loadingState.observe(this) {
            isLoading = it
        }
    }

    override fun onComplete(routeFilter: RouteFilterObject?) {
        // A null filter passes a null date range through to the request.
        requestReport(routeFilter?.dateRange)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        adapter = SpeedVsDistanceAdapter(this)
        vehicleId = intent.getStringExtra(ContentTypes.vehicleNoKey)
        vehicleName = intent.getStringExtra(ContentTypes.vehicleAliasKey)

        // The view model must exist before observeViewModel runs, which is why the observers are
        // registered last.
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)

        ouidMap =
            PrefUtils.getKeysAndOuids()
        observeViewModel()
    }


    fun populateChart(report: MutableList<SpeedVsDistanceReport?>?) {

        // Only the first row is charted. A null or empty
        // list leaves every band at zero.
        val speedReport = report?.firstOrNull()
        // The total is the sum of the four bands, e.g. 10.2 + 5.1 + 3.0 + 2.3 = 20.6, which the
        // center text shows rounded as "21".
        val totalAmount: Double =
            (if (speedReport != null) speedReport.zeroToForty + speedReport.eightyPlus else 0.0) +
                (speedReport?.fortyToSixty ?: 0.0) + (speedReport?.sixtyToEighty ?: 0.0)

        pieChart.setCenterText(totalAmount.roundToInt().toString())
        pieEntries = ArrayList()
        pieColors = ArrayList()
        // A band of zero or less gets no slice and no colour, so empty slices and unused colours
        // are never drawn.
        if ((speedReport?.zeroToForty ?: 0.0) > 0.0) {
            pieEntries?.add(PieEntry(speedReport?.zeroToForty?.toFloat() ?: 0f, resources.getString(R.string.normal)))
            pieColors?.add(ContextCompat.getColor(this, R.color.n_green_dot))
        }
        if ((speedReport?.fortyToSixty ?: 0.0) > 0.0) {
            pieEntries?.add(
                PieEntry(
                    speedReport?.fortyToSixty?.toFloat() ?: 0f,
                    resources.getString(R.string.Within_Normal)
                )
            )
            pieColors?.add(ContextCompat.getColor(this, R.color.n_yellow_dot))
        }
        if ((speedReport?.sixtyToEighty ?: 0.0) > 0.0) {
            pieEntries?.add(
                PieEntry(
                    speedReport?.sixtyToEighty?.toFloat() ?: 0f,
                    resources.getString(R.string.speed_text)
                )
            )
            pieColors?.add(ContextCompat.getColor(this, R.color.n_orange_dot))
        }
        if ((speedReport?.eightyPlus ?: 0.0) > 0.0) {
            pieEntries?.add(
                PieEntry(
                    speedReport?.eightyPlus?.toFloat() ?: 0f,
                    resources.getString(R.string.speed_plus)
                )
            )
            pieColors?.add(ContextCompat.getColor(this, R.color.n_red_dot))
        }

        // With no bands above zero the data set is empty and only the center total is shown.
        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.setValueTextColor(getColor(R.color.title_color))
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD)
        // Placing values outside the slices keeps them readable on thin slices.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        pieDataSet.setValueTextSize(10f)
        pieDataSet.setColors(pieColors)
        pieChart.setCenterTextColor(ContextCompat.getColor(this, R.color.title_color))
        pieChart.setCenterTextSize(20f)
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD)
        val pieData = PieData(pieDataSet)
        pieChart.data = pieData
        // The formatter is applied to the data sets already held by this PieData, so it controls
        // how slice values are shown.
        pieData.setValueFormatter(ChartValueFormatter())
        val l: Legend = pieChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        // The legend is stacked vertically below the chart, with one row for each band that got a
        // slice.
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.textSize = 13f
        l.isEnabled = true
        l.yOffset = 20f
        // Forces a redraw so the new data, center text and legend are shown at once.
        pieChart.invalidate()

    }
}
