/*
 * Shows a per-day fuel consumption report for one vehicle in a table and exports the loaded data
 * to Excel or PDF. At startup a date-range dialog opens, and its onComplete callback sends a
 * report request to the view model. The response observer rebuilds the column headers, row headers
 * and cell rows, then hands them to the adapter. The filterShowing flag, updated through
 * dataLoadedLiveData, keeps a second dialog from opening. Export first builds a file name and
 * opens a document picker, and handleExportResult then writes the stored report list to the chosen
 * URI.
 */
package com.renlavel.gps.tracker.report

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.rytmap.gps.R
import app.databinding.FuelConsumedReportBinding
import app.dialog.RouteFilterDialog
import app.report.CellAdapter
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.FuelConsumptionNewResponseDTO
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.RowHeader
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.ReportUtils
import java.util.Locale

class FuelConsumedReportActivity : Hilt_FuelConsumedReportBaseActivity(), RouteFilterDialog.OnCompleteListener {

    /**
     * Assigned in onCreate. Observer code that touches binding.tl or binding.noRecordFound depends
     * on it being set before any response arrives.
     */
    lateinit var binding: FuelConsumedReportBinding

    /**
     * Appends 17 headers, and their order must match the 17 cells each row gets in the SUCCESS
     * branch. Callers clear columnHeaders first, or a second report would duplicate every header.
     * Unit suffixes come from DistanceUnits, so labels follow the user's configured units.
     */
    private fun buildColumnHeaders() {
        val columnHeaders = columnHeaders
        columnHeaders.add(ColumnHeader(getString(R.string.date)))
        columnHeaders.add(ColumnHeader(getString(R.string.initial_fuel) + " (" + DistanceUnits.fuelUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.final_fuel) + " (" + DistanceUnits.fuelUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.distance) + " (" + DistanceUnits.distanceUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.engine_hrs)))
        columnHeaders.add(ColumnHeader(getString(R.string.engine_hrs_motion)))
        columnHeaders.add(ColumnHeader(getString(R.string.engine_hrs_idle)))
        columnHeaders.add(ColumnHeader(getString(R.string.fuel_consumed) + " (" + DistanceUnits.fuelUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.consumed_in_motion) + " (" + DistanceUnits.fuelUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.fuel_in_idle) + " (" + DistanceUnits.fuelUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.total_fuel_filled) + " (" + DistanceUnits.fuelUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.total_fillings)))
        columnHeaders.add(ColumnHeader(getString(R.string.fuel_theft) + " (" + DistanceUnits.fuelUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.total_thefts)))
        columnHeaders.add(ColumnHeader(getString(R.string.average)))
        columnHeaders.add(ColumnHeader(getString(R.string.avg_speed) + " (" + DistanceUnits.speedUnit(this) + ")"))
        columnHeaders.add(ColumnHeader(getString(R.string.max_speed) + " (" + DistanceUnits.speedUnit(this) + ")"))
    }

    /**
     * Handles the three response states, showing or hiding the loading animation, and tracks
     * whether the dialog has loaded so showDateRangeFilter can refuse to open a duplicate.
     */
    private fun observeViewModel() {
        viewModel.response.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    // The response model is cast to the fuel DTO type without a check, so a
                    // response of another shape fails only when its fields are read.
                    val apiResponseModel: ApiResponseModel<FuelConsumptionNewResponseDTO>? = response.apiResponseModel as ApiResponseModel<FuelConsumptionNewResponseDTO>?
                    binding.tl.myToolbar.subtitle = if (!dateRange.isNullOrEmpty()) "$vehicleNo ($dateRange)" else vehicleNo
                    loadingAnimation.hide()
                    // The !! throws if the model, its data or the DTO list is null, so a success
                    // with no payload ends the observer here.
                    fuelConsumptionReportDataList = apiResponseModel?.data?.fuelConsumptionReportDTOS!!
                    if (fuelConsumptionReportDataList.isNotEmpty()) {
                        binding.noRecordFound.root.visibility = View.GONE

                        // Previous results are cleared before rebuilding so a new date range
                        // replaces rows instead of appending to them. If rowHeaders or rowDataList
                        // is null, the safe calls skip clearing and adding, and no rows are
                        // collected.
                        columnHeaders.clear()
                        rowHeaders?.clear()
                        rowDataList?.clear()
                        buildColumnHeaders()

                        // Row numbers shown in the row header start at 1 and rise by one per DTO,
                        // in list order.
                        var index = 1
                        for (consumptionReportDTO in fuelConsumptionReportDataList) {
                            val rowData: MutableList<Cell> = ArrayList()
                            rowData.add(Cell(consumptionReportDTO.getAdded()))
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getInitialFuel())))
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getFinalFuel())))
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getDistance())))

                            // Total engine time is running plus idle duration, for example 3600 +
                            // 600 = 4200, which is then formatted by formatShortHms.
                            rowData.add(Cell(DateTimeUtils.formatShortHms(consumptionReportDTO.getRunningDuration().toLong() + consumptionReportDTO.getIdleDuration())))
                            rowData.add(Cell(DateTimeUtils.formatShortHms(consumptionReportDTO.getRunningDuration().toLong())))
                            rowData.add(Cell(DateTimeUtils.formatShortHms(consumptionReportDTO.getIdleDuration().toLong())))
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getFuelConsume())))
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getRunningFuelConsumption())))
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getIdleFuelConsumption())))

                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getFuelFilled())))
                            rowData.add(Cell(consumptionReportDTO.getFuelFillCount()))
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getFuelTheft())))
                            rowData.add(Cell(consumptionReportDTO.getFuelEjectCount()))
                            // Average is distance divided by fuel consumed, for example 120.0 /
                            // 8.0 gives "15.00". With zero fuel the division would yield Infinity
                            // or NaN, so an Int 0 cell is stored instead of a formatted string.
                            if (consumptionReportDTO.getFuelConsume() == 0.0) {
                                rowData.add(Cell(0))
                            } else {
                                rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getDistance() / consumptionReportDTO.getFuelConsume())))
                            }
                            // Speeds are rounded to two decimals and then truncated to an Int, so
                            // 45.678 becomes "45.68", then 45.68, then 45.
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getAverageSpeed()).toDouble().toInt()))
                            rowData.add(Cell(String.format(Locale.US, "%.2f", consumptionReportDTO.getMaxSpeed()).toDouble().toInt()))
                            rowDataList?.add(rowData)
                            rowHeaders?.add(RowHeader(index.toString() + ""))
                            index++
                        }

                        // All three lists are handed over together, so each row in rowDataList
                        // lines up by position with its RowHeader.
                        adapter.setAllItems(columnHeaders, rowHeaders, rowDataList)
                    } else {

                        // An empty result still replaces the adapter data, so an earlier report's
                        // rows do not stay visible under the no-record view.
                        adapter.setAllItems(ArrayList<ColumnHeader>(), ArrayList<RowHeader>(), ArrayList<List<Cell>>())

                        binding.noRecordFound.root.visibility = View.VISIBLE
                    }
                    // Runs after both branches, so the table redraws whether rows were set or
                    // emptied.
                    adapter.refresh()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
            }
        }

        // The dialog receives this same LiveData, and its value becomes filterShowing, which
        // reopens the filter once it reports false. The !! throws if the LiveData was never
        // created.
        dataLoadedLiveData!!.observe(this) { dataLoaded: Boolean ->
            this.filterShowing = dataLoaded
        }
    }

    /**
     * Opens the date-range dialog only when none is showing. The flag is set before show(), so
     * rapid taps cannot stack dialogs. The dialog cannot be cancelled, so it closes through its
     * own actions.
     */
    private fun showDateRangeFilter(isFilter: Boolean) {
        if (!filterShowing) {
            filterShowing = true
            dateRangeDialog = RouteFilterDialog(
                dataLoadedLiveData,
                vehicleNo,
                isFilter
            )
            dateRangeDialog?.isCancelable = false
            dateRangeDialog?.show(supportFragmentManager, "date range filter view")
        }
    }


    /**
     * The device id is sent as a one-element string list. Passing a null dateRange leaves the
     * range unset in the request.
     */
    fun requestFuelReport(dateRange: String?) {
        val fuelRequestData = FuelReportRequestData()
        fuelRequestData.ouids = listOf(java.lang.String.valueOf(deviceId))
        fuelRequestData.dateRange = dateRange
        viewModel.fetchFuelReport(fuelRequestData)
        loadingAnimation.show()
    }

    /**
     * A null filter stores an empty dateRange for the subtitle and export, while the request still
     * receives the raw, possibly null, range.
     */
    override fun onComplete(filter: RouteFilterObject?) {
        val dateRange = filter?.dateRange ?: ""
        this.dateRange = ReportUtils.toFileSafeDate(dateRange)
        requestFuelReport(filter?.dateRange)
    }

    /**
     * fileName is kept on the activity so handleExportResult can reuse it once the picker returns.
     * The picker result is delivered to createDocumentLauncher's callback.
     */
    override fun exportExcel() {
        fileName = ReportUtils.buildExportFileName(
            getString(R.string.fuel_consumption),
            vehicleNo,
            reportPeriod,
            getDeviceIdentifier(),
        )
        createDocument(fileName, AppConstants.excelMimeType, fuelConsumptionReportDataList)
    }

    override fun exportPdf() {
        fileName = ReportUtils.buildExportFileName(
            getString(R.string.fuel_consumption),
            vehicleNo,
            reportPeriod,
            "." + getString(R.string.pdf),
        )
        createDocument(fileName, AppConstants.pdfFormat, fuelConsumptionReportDataList)
    }

    /**
     * The launcher is registered through registerForActivityResult, which AndroidX requires to
     * happen before the activity reaches STARTED. Each result is routed to handleExportResult with
     * this activity.
     */
    override fun registerFileLauncher() {
        createDocumentLauncher = (registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleExportResult(this, result) }
        )
    }

    companion object {
        /**
         * Reopens the dialog with isFilter set to true, and does nothing if one is already
         * showing.
         */
        private fun onFilterButtonClick(activity: FuelConsumedReportActivity, v: View) {
            activity.showDateRangeFilter(true)
        }

        /**
         * Writes the export only when the picker returns RESULT_OK, picking the Excel or PDF
         * exporter from reportExtension. Any other extension writes nothing.
         */
        private fun handleExportResult(
            activity: FuelConsumedReportActivity,
            result: ActivityResult
        ) {
            if (result.resultCode == Activity.RESULT_OK) {
                when (activity.reportExtension) {
                    ReportExtension.excel -> {
                        // The chosen document URI. If it is null, no file is written and no
                        // message is shown.
                        val excelUri = result.data?.data
                        if (excelUri != null) {
                            activity.reportExporter?.exportFuelConsumptionExcel(
                                activity.fileName, excelUri, activity.fuelConsumptionReportDataList,
                                activity.dateRange.toString(),
                                activity.reportPeriod
                            )
                        }
                    }

                    ReportExtension.pdf -> {
                        val fileUri = result.data?.data
                        if (fileUri != null) {
                            activity.reportExporter?.exportFuelConsumptionPdf(
                                activity.fileName, fileUri,
                                activity.fuelConsumptionReportDataList,
                                activity.dateRange.toString(),
                                activity.reportPeriod
                            )
                        }
                    }

                    else -> {}
                }
            } else {
                // Any non-OK result, such as the user backing out of the picker, shows this toast
                // instead of writing.
                Toast.makeText(activity, activity.getString(R.string.save_file_first), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * The view, toolbar and table adapter are set up before the dialog opens and the observers
     * attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FuelConsumedReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(binding.tl.myToolbar, resources.getString(R.string.fuel_consumption))
        tableView = binding.contentContainer
        setCallback(CellAdapter(this))
        adapter.setOnReportClickListener(this)
        tableView?.adapter = adapter

        // Opens the dialog with isFilter set to false at startup. No report is requested until the
        // dialog calls onComplete.
        showDateRangeFilter(false)

        observeViewModel()

        binding.reportFabMenu.setOnClickListener { v: View ->
            onFilterButtonClick(
                this,
                v
            )
        }
    }
}
