/*
 * Shows one vehicle's day rows from the fuel summary report. onCreate reads the vehicle number,
 * range and id from the intent, observes the view model's result, then asks for the report for
 * that one id. On success, the rows are completed with the vehicle number and formatted engine and
 * movement times before the adapter shows them. On error, the base handles the exception.
 */
package com.renlavel.gps.tracker.fuelsummary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FuelSummaryBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DurationFormatter

/**
 * Day-wise fuel summary of one vehicle, opened from a fuel summary row with the vehicle's id and
 * number and the range the summary was asked for: one row per day of that vehicle's summary.
 */
class DayWiseFuelSummaryReportActivity : BaseReportActivity(), FuelSummaryAdapter.ItemClickListener {

    lateinit var binding: FuelSummaryBinding
    lateinit var viewModel: FuelSummaryViewModel
    private var adapter: FuelSummaryAdapter? = null
    private var vehicleNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FuelSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        setUpActionBar(binding.tl.myToolbar, getString(R.string.fuel_summary) + " " + (vehicleNo ?: ""))
        // The range is fixed by the caller, so the range picker is hidden.
        binding.btnDateRange.visibility = View.GONE
        adapter = FuelSummaryAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel = ViewModelProvider(this).get(FuelSummaryViewModel::class.java)
        viewModel.result.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    @Suppress("UNCHECKED_CAST")
                    val summaries = (response.apiResponseModel as ApiResponseModel<List<FuelSummaryData>?>?)?.data
                    // Only the first summary is read because the request names a single vehicle. A
                    // missing or empty list shows no rows.
                    val days = summaries?.firstOrNull()?.dayWiseFuelSummary ?: emptyList()
                    for (day in days) {
                        day.vehicleNo = vehicleNo
                        // The raw durations stay as they are, while eTime and mTime hold their
                        // text for the row.
                        day.eTime = DurationFormatter.format(day.engineTime)
                        day.mTime = DurationFormatter.format(day.movementTime)
                    }
                    adapter?.setDisplayedItems(days)
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
            }
        }
        val request = ReportRequestData()
        request.dateRange = intent.getStringExtra(AppConstants.searchingDateKey)
        // A missing id gives an empty ouids list rather than a null entry.
        request.ouids = listOfNotNull(intent.getStringExtra(AppConstants.vehicleIdKey))
        // The animation is shown here as well as on LOADING, and is hidden only on SUCCESS or
        // ERROR.
        loadingAnimation.show()
        viewModel.loadReport(request)
    }

    override fun onItemClick(tripSummaryData: FuelSummaryData) {
    }
}
