/*
 * Shows a driving-behaviour report for one device in a table and exports it as Excel or PDF.
 * During creation it sets the toolbar, opens the filter dialog and registers the launcher whose
 * result reaches handleActivityResult. When request data is loaded, onReportRequestLoaded puts
 * reportRange into the request's ouids and asks the view model for the report. setupListeners
 * observes the response and fills reportDataList and the adapter. An export first stores the file
 * name in searchQuery and calls createDocument, and a successful result then writes reportDataList
 * to the chosen URI.
 */
package com.renlavel.gps.tracker.DrivingBehaviour

import app.report.VideoAnalysisAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.UiUtils
import contract.StartActivityResultContract
import app.dialog.FilterDialogFragment2

class DrivingBehaviourActivity : BaseDrivingBehaviourActivity() {

    override fun initViews() {
        // The adapter is created here and given to the table; setupListeners later refills it
        // through setItems.
        adapter = VideoAnalysisAdapter(this)
        binding.reportTable.rlSNo.visibility = View.GONE
        binding.reportTable.setDataAdapter(adapter)
    }
    /**
     * Empty body: a fuel report request causes no action on this screen.
     */
    override fun onFuelReportRequestLoaded(data: FuelReportRequestData?) {
    }
 /**
  * Holds the most recent filter dialog, whether shown from onCreate or from applyFilter.
  */
 private var editNameDialog: FilterDialogFragment2? = null
    override fun applyFilter(editable: Boolean) {
        // isFiltered stops a second dialog from opening; it becomes false again only when
        // resultLiveData emits false.
        if (!isFiltered) {
            isFiltered = true
            editNameDialog = FilterDialogFragment2(resultLiveData, deviceName, editable)
            // Not cancelable, so a back press or an outside touch does not dismiss the dialog.
            editNameDialog?.isCancelable = false
            editNameDialog?.show(
                supportFragmentManager,
                "fragment_edit_name"
            )
        }
    }
    override fun exportExcel() {
        // Builds the name from the report title, device name, date range and device identifier.
        val fileName =UiUtils.buildExportFileName(getString(R.string.driving_behaviour_report),deviceName,dateRange,getDeviceIdentifier())
        // searchQuery carries the file name to handleActivityResult, which hands it to the export
        // helper.
        searchQuery = fileName
        createDocument(fileName, AppConstants.excelMimeType, reportDataList)

    }
    override fun exportPdf() {
        // Same as the Excel name, except that the last part is a dot followed by the pdf string.
        val fileName =UiUtils.buildExportFileName(getString(R.string.driving_behaviour_report),deviceName, dateRange,"." + getString(
            R.string.pdf))
        searchQuery = fileName
        createDocument(fileName, AppConstants.pdfFormat, reportDataList)

    }

    override fun onReportRequestLoaded(data: ReportRequestData?) {
        // ouids becomes a one-element list holding reportRange, or an empty list when it is null;
        // for example, reportRange "42" gives ["42"].
        val list = ArrayList<String>()
        val ouid = reportRange
        if (ouid != null) {
            list.add(ouid)
        }
        // A null data skips this assignment and is passed unchanged to
        // fetchDrivingBehaviourReport.
        data?.ouids = list
        viewModel.fetchDrivingBehaviourReport(data)
    }

    override fun setupListeners() {
        val liveData = viewModel.getReportLiveData()
        liveData.observe(this) { response ->

            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    // For example, device "Truck 7" with title "Week" gives "Truck 7 (Week)"; a
                    // null or empty title leaves just the device name.
                    binding.tl.myToolbar.subtitle = if (reportTitle.isNullOrEmpty()) {
                        deviceName
                    } else {
                        "$deviceName ($reportTitle)"
                    }
                    loadingAnimation.hide()
                    val data = response.apiResponseModel?.data as MutableList<VideoAnalysisDataDTO>
                    // toMutableList makes a separate copy, kept for exports.
                    reportDataList = data.toMutableList()
                    if (reportDataList.isNotEmpty()) {
                        adapter?.setItems(data)
                        binding.noDataView.root.visibility = View.GONE
                    } else {
                        // An empty result clears the table rows and shows the no-data view.
                        adapter?.setItems(ArrayList())
                        binding.noDataView.root.visibility = View.VISIBLE
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // The filter dialog reports back through resultLiveData; its Boolean becomes isFiltered
        // and decides whether applyFilter may open the dialog again.
        resultLiveData.observe(this@DrivingBehaviourActivity) {
            isFiltered = it as Boolean
        }

    }
    private fun handleActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK only shows a toast and writes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            // exportExtension, inherited from the base class, picks the writer; any other value
            // does nothing.
            when (exportExtension) {
                ReportExtension.excel -> {
                    val uri = result.data?.data
                    if (uri != null) {
                        // If the URI or detailHelper is null, no file is written.
                        detailHelper?.exportDrivingBehaviourReportExcel(
                            searchQuery, uri, reportDataList as List<VideoAnalysisDataDTO>, "$dateRange", reportTitle
                        )
                    }
                }

                ReportExtension.pdf -> {
                    val uri = result.data?.data
                    if (uri != null) {
                        detailHelper?.exportDrivingBehaviourReportPdf(
                            searchQuery, uri, reportDataList as List<VideoAnalysisDataDTO>, "$dateRange", reportTitle
                        )
                    }
                }

                else -> {}
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.save_file_first), Toast.LENGTH_SHORT)
                .show()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = binding.tl.myToolbar
        setUpActionBar(toolbar, resources.getString(R.string.driving_behaivour))
        // Opens the filter dialog, not editable, on every creation of the activity.
        editNameDialog =
            FilterDialogFragment2(resultLiveData,deviceName, false)
        editNameDialog?.isCancelable = false
        editNameDialog?.show(
            supportFragmentManager,
            "fragment_edit_name"
        )
        // Under AndroidX, registerForActivityResult must be called during creation; the launcher
        // is stored in the inherited createDocumentLauncher field.
        val createDocumentLauncher = registerForActivityResult(StartActivityResultContract()) { result: ActivityResult ->
            handleActivityResult( result)
        }
        this.createDocumentLauncher = createDocumentLauncher
    }
}
