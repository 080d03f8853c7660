/*
 * Shows the vehicle log report on top of its base class, which supplies binding, viewModel, the
 * export launcher fields and filterLiveData. onCreate registers the save-document callback and
 * opens the filter dialog. The dialog's choice reaches onFilterApplied, which asks the view model
 * for the log. The observer set in setupListeners then turns the result into columns and rows.
 * Those rows fill the table and are the only data the exports send. Each export first opens a
 * document picker, and the callback writes the file once the user has picked a location.
 */
package com.renlavel.gps.tracker.report

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.VehicleLogReportFilterDialog
import app.report.PlaybackAdapter
import app.report.VehicleLogAdapter
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleLogReport
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.VehicleLogDetailData
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.UiUtils
import com.rytmap.gps.R

/**
 * The vehicle log report (drawer item vehicle_log_report): the filter asks for a log type and a
 * month, the rows come from ReportViewModel.searchVehicleLogReport and show as a table whose
 * columns are the rows' fields; Excel and PDF through ReportExporter.
 */
class VehicleLogReportActivity : Hilt_VehicleLogReportBaseActivity(), VehicleLogReportFilterDialog.OnFilterApplyListener {

    private lateinit var logAdapter: VehicleLogAdapter
    /**
     * Both lists start empty, so an export before any result shows the no-data toast instead of
     * writing a file.
     */
    private var columns = ArrayList<String>()
    private var rows: MutableList<MutableList<String?>> = ArrayList()

    override fun initViews() {
        setUpActionBar(binding.tl.myToolbar, getString(R.string.vehicle_log))
        binding.chartContainer.visibility = View.GONE
        logAdapter = VehicleLogAdapter(this, deviceName)
        summaryAdapter = PlaybackAdapter(this)
        binding.reportTable.setSnoAdapter(summaryAdapter)
        binding.reportTable.setDataAdapter(logAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the activity starts.
        createDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled save, or a result without a URI, ends here with a toast, and no file is
            // written.
            if (result.resultCode != RESULT_OK || uri == null) {
                Toast.makeText(this, getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            when (exportExtension) {
                ReportExtension.excel -> reportExporter?.exportVehicleLogExcel(searchQuery, uri, ArrayList<String?>(columns), dateRange.toString(), rows)
                ReportExtension.pdf -> reportExporter?.createVehicleLogPdf(searchQuery, uri, ArrayList(columns), dateRange.toString(), rows)
                else -> {}
            }
        }
        // The filter opens at start, so the table stays empty until a filter is applied.
        applyFilter(false)
    }

    override fun setupListeners() {
        viewModel.vehicleLogResponse.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    showRows(response.apiResponseModel?.data.orEmpty())
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        // The dialog posts to filterLiveData, and its value becomes isFiltered, which applyFilter
        // checks before opening another dialog.
        filterLiveData.observe(this) { isFiltered = it }
    }

    private fun showRows(data: List<VehicleLogDetailData>) {
        // The columns are the union of all rows' keys, in first-seen order. For example, rows
        // {a,b} and {b,c} give columns a, b, c.
        columns = ArrayList(data.flatMap { it.keys }.distinct())
        // Each row is laid out in column order, and a missing key or a null value becomes a null
        // cell. With columns a, b, c, the row {b,c} gives null, b, c.
        rows = data.map { row -> columns.map { key -> row[key]?.toString() }.toMutableList() }.toMutableList()
        reportDataList = rows
        val empty = rows.isEmpty()
        binding.noDataLayout.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.reportTable.rlSNo.visibility = if (empty) View.GONE else View.VISIBLE
        // Every column header gets the same width of 170, and with no rows the header is hidden
        // instead.
        if (!empty) binding.reportTable.populateHeaders(columns, columns.map { 170 }, true)
        else binding.reportTable.headerContainer.visibility = View.GONE
        // Both adapters get the same rows, so the serial-number column and the data column stay
        // the same length.
        logAdapter.setItems(rows)
        summaryAdapter.setItems(rows)
    }

    override fun applyFilter(show: Boolean) {
        if (!isFiltered) {
            // isFiltered is set before the dialog shows, so a second call while it is open does
            // nothing.
            isFiltered = true
            VehicleLogReportFilterDialog(filterLiveData, show).apply { isCancelable = false }
                .show(supportFragmentManager, "vehicleLogFilter")
        }
    }

    override fun onFilterApplied(reportType: String, dateRange: String) {
        setDateRange(dateRange)
        // This maps the dialog's label back to the enum, and an unknown label falls back to imei.
        // The enum's name, not its label, is what goes into the request.
        val type = VehicleLogReport.values().firstOrNull { it.uiValue == reportType } ?: VehicleLogReport.imei
        viewModel.searchVehicleLogReport(type.name, dateRange)
    }

    override fun onReportRequestLoaded(requestData: ReportRequestData?) {
        // Only the first report type is used, and with no request data both arguments are null.
        viewModel.searchVehicleLogReport(requestData?.reportTypes?.firstOrNull(), requestData?.dateRange)
    }

    override fun exportExcel() {
        if (rows.isEmpty()) {
            Toast.makeText(this, getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
            return
        }
        // The Excel file name ends with the device identifier, while the PDF name below ends with
        // ".pdf".
        searchQuery = UiUtils.buildExportFileName(getString(R.string.vehicle_log), deviceName, dateRange, getDeviceIdentifier())
        createDocument(searchQuery, AppConstants.excelMimeType, rows)
    }

    override fun exportPdf() {
        if (rows.isEmpty()) {
            Toast.makeText(this, getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
            return
        }
        searchQuery = UiUtils.buildExportFileName(getString(R.string.vehicle_log), deviceName, dateRange, "." + getString(R.string.pdf))
        createDocument(searchQuery, AppConstants.pdfFormat, rows)
    }
}
