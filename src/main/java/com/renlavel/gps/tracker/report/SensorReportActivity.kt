/*
 * Shows a sensor report in a table fed by two adapters and exports it as a document. onCreate
 * opens a filter dialog, and its onFilterApplied callback asks the view model for the report. The
 * observer on responseLiveData then shows loading, renders the rows or an empty state, or handles
 * the error. The last list shown is kept in sensorData. The export methods pass it to
 * createDocument, and handleExportResult passes it to the exporter after the user picks a file.
 */
package com.renlavel.gps.tracker.report

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportFilterObject
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.UiUtils
import app.report.PlaybackAdapter
import app.report.ReportDataAdapter
import app.dialog.SensorReportFilterFragment

class SensorReportActivity : Hilt_SensorReportBaseActivity(), SensorReportFilterFragment.FilterListener {

    private var dataAdapter: ReportDataAdapter? = null
    private lateinit var snAdapter: PlaybackAdapter
    private var sensorData: List<Any>? = null

    /**
     * viewModel must be assigned before setupListeners observes it and before applyFilter opens
     * the dialog that leads to fetchReport. The launcher is registered in onCreate because
     * AndroidX requires registerForActivityResult before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        setUpActionBar(binding.tl.myToolbar, getString(R.string.sensor_report))
        setupListeners()
        applyFilter(false)
        binding.searchButton.setOnClickListener { applyFilter(editMode = true) }
        createDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleExportResult(it)
        }
    }

    override fun initViews() {
        dataAdapter = ReportDataAdapter(this)
        snAdapter = PlaybackAdapter(this)
        // The two adapters are set on sensorTable separately, and both later receive the same
        // list.
        binding.sensorTable.setSnoAdapter(snAdapter)
        binding.sensorTable.setDataAdapter(dataAdapter)
    }

    /**
     * isFiltered stops a second dialog from opening while one is up. filterLiveData is handed to
     * the fragment and observed in setupListeners, which writes its values back into isFiltered.
     * The dialog cannot be cancelled, so the user must act in it.
     */
    override fun applyFilter(editMode: Boolean) {
        if (!isFiltered) {
            isFiltered = true
            val filterFragment =
                SensorReportFilterFragment(filterLiveData, deviceName, editMode, emptyList())
            filterFragment.isCancelable = false
            filterFragment.show(supportFragmentManager, "fragment_edit_name")
        }
    }

    override fun onFilterApplied(filter: ReportFilterObject?) {
        // A null filter gives toFileSafeDate an empty string. dateRange keeps the file-safe form
        // for export names, while fetchReport gets the raw range, reportRange and the selected
        // types.
        dateRange = UiUtils.toFileSafeDate(filter?.getDateRange() ?: "")
        viewModel.fetchReport(reportRange, filter?.getDateRange(), filter?.getReportTypes())
    }

    override fun setupListeners() {
        viewModel.responseLiveData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    binding.tl.myToolbar.subtitle = deviceName
                    loadingAnimation.hide()
                    // A null or empty payload goes to the empty state. Otherwise headers are
                    // rebuilt before the rows are set.
                    val sensorReportData: List<SensorReportData>? =
                        response.apiResponseModel?.data as List<SensorReportData>?
                    if (sensorReportData.isNullOrEmpty()) {
                        showEmptyState()
                    } else {
                        configureHeaders()
                        renderData(sensorReportData)
                    }
                    // Both adapters are notified after either branch, so the empty state also
                    // removes the previous report's rows.
                    dataAdapter?.notifyDataSetChanged()
                    snAdapter.notifyDataSetChanged()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        filterLiveData.observe(this) {
            isFiltered = it
        }
    }

    override fun onFuelReportRequest(requestData: FuelReportRequestData?) {

    }

    override fun onReportRequestLoaded(data: ReportRequestData?) {

    }


    private fun renderData(data: List<SensorReportData>) {
        // Makes rlSNo visible and hides the empty layout, which showEmptyState had switched the
        // other way.
        binding.sensorTable.rlSNo.visibility = View.VISIBLE
        binding.emptyLayout.root.visibility = View.GONE
        // Cached for export, so exports use the last successful list.
        sensorData = data
        dataAdapter?.setItems(data)
        snAdapter.setItems(data)
    }

    private fun configureHeaders() {
        val headerNames = ArrayList<String>()
        headerNames.add(getString(R.string.type))
        headerNames.add(getString(R.string.medium))
        headerNames.add(getString(R.string.created_by))
        headerNames.add(getString(R.string.location))
        headerNames.add(getString(R.string.added))
        headerNames.add(getString(R.string.address))

        // Widths pair by index with the six header names: location gets 170 and address gets 270.
        // Both lists must keep the same length and order.
        val headerWidthList = listOf(100, 100, 100, 170, 100, 270)
        binding.sensorTable.populateHeaders(headerNames, headerWidthList, true)
    }

    private fun showEmptyState() {
        // Resets the export cache, so an export after an empty result sends no rows rather than
        // the previous report's rows.
        sensorData = ArrayList()
        binding.sensorTable.rlSNo.visibility = View.GONE
        binding.sensorTable.headerContainer.visibility = View.GONE
        binding.emptyLayout.root.visibility = View.VISIBLE
        dataAdapter?.setItems(ArrayList<Any>())
        snAdapter.setItems(ArrayList<Any>())
    }

    private fun handleExportResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {

            // Each known extension passes the chosen document URI, the cached sensorData and
            // dateRange to the exporter. Excel calls exportSensorChartPdf and pdf calls
            // exportSensorReportPdf. Nothing runs if the URI or the exporter is null.
            when (exportExtension) {
                ReportExtension.excel -> {
                    val documentUri = result.data?.data
                    if (documentUri != null && reportExporter != null) {
                        reportExporter?.exportSensorChartPdf(
                            searchQuery, documentUri, sensorData as List<SensorReportData>, "$dateRange"
                        )

                    }
                }

                ReportExtension.pdf -> {
                    val documentUri = result.data?.data
                    if (documentUri != null && reportExporter != null) {
                        reportExporter?.exportSensorReportPdf(
                            searchQuery, documentUri, sensorData as List<SensorReportData>, "$dateRange"
                        )

                    }
                }

                else -> {

                }
            }

        } else {
            // Any result other than RESULT_OK, such as the user backing out of the picker, only
            // shows a toast.
            Toast.makeText(this, resources.getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
        }
    }

    override fun exportExcel() {
        val fileFormat = getString(R.string.sensor_report)
        // The fourth argument here is getDeviceIdentifier(), while exportPdf passes "." plus the
        // pdf string.
        val fileName =
            UiUtils.buildExportFileName(fileFormat, deviceName, dateRange, getDeviceIdentifier())
        setSearchQuery(fileName)
        createDocument(fileName, AppConstants.excelMimeType, sensorData)
    }

    override fun exportPdf() {
        val fileType = getString(R.string.sensor_report)
        val fileName = UiUtils.buildExportFileName(
            fileType, deviceName, dateRange, "." + getString(R.string.pdf)
        )
        // The file name goes to setSearchQuery before createDocument, and searchQuery is what
        // handleExportResult later passes to the exporter.
        setSearchQuery(fileName)
        createDocument(fileName, AppConstants.pdfFormat, sensorData)
    }


}
