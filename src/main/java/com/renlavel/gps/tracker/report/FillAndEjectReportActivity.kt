/*
 * Shows a vehicle's fuel fill and eject report as a table with numbered rows. onCreate binds the
 * layout, attaches a CellAdapter to the table view, opens the filter dialog and starts observing
 * the view model. The dialog reports its choice through onDateRangeSelected, which calls
 * fetchReport and submits a request to the view model. Each response drives the loading,
 * table-rebuild or error path. The inherited dataLoaded flag decides whether the filter dialog may
 * open, and it is updated through a liveData that is shared with the dialog.
 */
package com.renlavel.gps.tracker.report

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.FuelFillReportNewDto
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RowHeader
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.reformatDateTime
import app.databinding.FillEjectBinding
import app.dialog.BaseFilterDialog.FilterListener
import app.dialog.BaseFilterDialog.SubmitListener
import app.dialog.FuelReportFilterFragment
import app.fuel.CellAdapter

class FillAndEjectReportActivity : Hilt_FillAndEjectReportBaseActivity(), SubmitListener, FilterListener {
    
    lateinit var binding: FillEjectBinding;
    private lateinit var fuelFilterView: FuelReportFilterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FillEjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.tl.myToolbar
        setUpActionBar(toolbar, resources.getString(R.string.fuel_fill_eject))

        tableView = binding.contentContainer

        // The adapter gets this activity as its listener, so taps on location cells come back to
        // onLocationClicked.
        adapter = CellAdapter(this)
        adapter.bindListeners(this)
        tableView?.adapter = adapter

        // Nothing is fetched until the dialog submits a date range, so the dialog is offered right
        // at launch.
        showFilterView()

        observeViewModel()

        // The FAB passes forceShow as true, but the dialog still does not open while dataLoaded is
        // true.
        binding.reportFabMenu.setOnClickListener {
            showFilterView(true)
        }

    }

    /**
     * The order here must match the order in which the SUCCESS branch adds cells: type, start,
     * end, fuel, location, address. That gives six columns per row. The fuel header gets the unit
     * from DistanceUnits added in brackets.
     */
    private fun addColumnHeaders() {
        columnHeaderList.add(ColumnHeader(getString(R.string.fuel_type)))
        columnHeaderList.add(ColumnHeader(getString(R.string.start_date)))
        columnHeaderList.add(ColumnHeader(getString(R.string.end_date)))
        columnHeaderList.add(ColumnHeader(getString(R.string.fuel_l) + " (" + DistanceUnits.getFuelUnit(this) + ")"))
        columnHeaderList.add(ColumnHeader(getString(R.string.loc)))
        columnHeaderList.add(ColumnHeader(resources.getString(R.string.address)))
    }

    private fun observeViewModel() {
        viewModel.getResponseLiveData()
            .observe(this) { response: ViewModelsResponse<ApiResponseModel<FuelFillReportNewDto>> ->
                when (response.state) {
                    State.LOADING -> {
                        loadingAnimation.show()
                    }

                    State.SUCCESS -> {
                        val toolbar = binding.tl.myToolbar
                        // With no period the subtitle is just the vehicle number; otherwise it
                        // reads like "ABC123 (period)".
                        toolbar.subtitle = when {
                            reportPeriod.isNullOrEmpty() -> vehicleNo
                            else -> "$vehicleNo ($reportPeriod)"
                        }
                        loadingAnimation.hide()
                        val apiResponseModel: ApiResponseModel<FuelFillReportNewDto>? =
                            response.getApiResponseModel()
                        reportDataList = apiResponseModel?.data?.fuelFillReportData as MutableList<FuelFillReportData?>

                        Log.d("FuelFillReportData", "${reportDataList.size}")
                        if (reportDataList.isNotEmpty()) {
                            binding.noRecordFound.root.visibility = View.GONE
                            // Headers, row headers and rows are cleared and rebuilt on every
                            // success, so a new fetch replaces the table instead of adding to it.
                            columnHeaderList.clear()
                            summaryList?.clear()
                            rowDataList?.clear()
                            addColumnHeaders()
                            // Numbering starts at 1, so three records get the row headers "1", "2"
                            // and "3".
                            var i = 1
                            for (fuelFillReport in reportDataList) {
                                val cellsList = ArrayList<Cell>()
                                cellsList.add(Cell(fuelFillReport?.reportType))

                                // The date-format preference decides whether dates are reformatted
                                // or shown exactly as the server sent them.
                                if (PrefUtils.isDateFormatEnabled()) {
                                    cellsList.add(Cell(fuelFillReport?.startDate.reformatDateTime()))
                                    cellsList.add(Cell(fuelFillReport?.endDate.reformatDateTime()))
                                } else {
                                    cellsList.add(Cell(fuelFillReport?.startDate))
                                    cellsList.add(Cell(fuelFillReport?.endDate))
                                }

                                // Rounds to two decimals, for example 12.345 becomes "12.35".
                                // String.format uses the default locale, so the decimal separator
                                // may be a comma.
                                val fuelVolume = String.format("%.2f", fuelFillReport?.fuelQuntity)
                                cellsList.add(Cell(fuelVolume))

                                val location = fuelFillReport?.location
                                cellsList.add(Cell(location))

                                val address = fuelFillReport?.address

                                // A null address is shown as "Not Found", so every row still has
                                // six cells.
                                if (address == null) {
                                    cellsList.add(Cell("Not Found"))
                                } else {
                                    cellsList.add(Cell(address))
                                }

                                // Each row and its row header are added together in the same order
                                // as reportDataList. This keeps a row's position equal to its
                                // index in that list.
                                rowDataList?.add(cellsList)
                                summaryList?.add(RowHeader("$i"))
                                i++
                            }
                            adapter.setAllItems(columnHeaderList, summaryList, rowDataList)
                        } else {
                            // Empty lists clear the table before the no-record view is shown.
                            adapter.setAllItems(ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>())
                            binding.noRecordFound.root.visibility = View.VISIBLE
                        }
                        adapter.notifyDataSetChanged()
                    }

                    State.ERROR -> {
                        loadingAnimation.hide()

                        handleApiError(response.getApiErrorModel()?.exception)
                    }

                    else -> {}
                }
            }
        // The filter fragment receives this same liveData, and whatever it posts becomes
        // dataLoaded. That is the only way the guard in showFilterView is reset.
        liveData.observe(this) { dataLoaded = it }
    }

    private fun showFilterView(forceShow: Boolean = false) {
        // dataLoaded is set to true before the dialog is shown, so a second call such as a double
        // tap cannot open a second dialog.
        if (!dataLoaded) {
            dataLoaded = true
            fuelFilterView = FuelReportFilterFragment(liveData, vehicleNo, forceShow)
            fuelFilterView.dataLoaded = false
            fuelFilterView.show(supportFragmentManager, "date range filter view")
        }
    }

    override fun onLocationClicked(position: Int) {
        // The position is the tapped row's index, which lines up with reportDataList because the
        // rows are built in the same order.
        val item: FuelFillReportData? = reportDataList[position]
        openLocationOnMap(item?.location)
    }

    private fun openLocationOnMap(location: String?) {
        // The location string from the report is put after "loc:" and opened with ACTION_VIEW in
        // whatever app handles the link.
        val uri = "http://maps.google.com/maps?q=loc:$location"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }


    override fun onDateRangeSelected(reportRequestData: FuelReportRequestData?) {
        // When the range is null an empty string is used, and the file-safe form is kept in
        // dateRange.
        dateRange = DateTimeUtils.toFileSafeDate(reportRequestData?.dateRange.orEmpty())
        fetchReport(reportRequestData?.dateRange, reportRequestData)
    }

    /**
     * Builds a fresh request for this activity's single device. Only reportTypes is copied from
     * the dialog's data, and the date range is passed in separately. The loading animation is
     * shown after the request is submitted.
     */
    fun fetchReport(dateRange: String?, data: FuelReportRequestData?) {
        val fuelReportRequestData = FuelReportRequestData()
        fuelReportRequestData.ouids = listOf(deviceId.toString())
        fuelReportRequestData.dateRange = dateRange
        fuelReportRequestData.reportTypes = data?.reportTypes
        viewModel.fetchFuelFillReport(fuelReportRequestData)
        loadingAnimation.show()
    }

    override fun onReportRequested(data: ReportRequestData?) {
    }
}
