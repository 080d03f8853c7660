/*
 * Shows an ADAS event report for one device. On creation it opens a filter dialog, then observes
 * the view model's report response. A successful response fills a two-adapter table and a pie
 * chart of event counts, or shows an empty state when no rows come back. The boolean posted to
 * resultLiveData only sets isFiltered, which decides whether applyFilter may open another dialog.
 * The launcher registered in onCreate handles the export result and writes the filtered list if
 * present, otherwise the full list, as Excel or PDF according to exportExtension.
 */
package com.renlavel.gps.tracker.report

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.github.mikephil.charting.data.PieEntry
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.UiUtils
import constants.AdasDmsColors
import app.dialog.AdasReportFilterDialog
import app.report.PlaybackAdapter
import app.report.VideoAnalysisAdapter

class AdasReportActivity : AdasReportHiltBase() {

    /**
     * The serial-number column and the data columns use separate adapters, and showResults and
     * showEmptyState give both of them the same list so they show the same number of rows.
     */
    override fun initViews() {
        adapter = VideoAnalysisAdapter(this)
        summaryAdapter = PlaybackAdapter(this)
        binding.reportTable.setSnoAdapter(summaryAdapter)
        binding.reportTable.setDataAdapter(adapter)
    }

    private lateinit var filterFragment: AdasReportFilterDialog

    override fun setupListeners() {

        // LOADING shows the spinner, and both SUCCESS and ERROR hide it again; any other state is
        // ignored.
        viewModel.getReportResponse().observe(this@AdasReportActivity) { state ->
            when (state.state) {

                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    // For example, deviceName "Truck 7" with reportTitle "Week" gives "Truck 7
                    // (Week)", while a null or empty title gives just "Truck 7".
                    binding.tl.myToolbar.subtitle = if (reportTitle.isNullOrEmpty())
                        deviceName
                    else
                        "$deviceName ($reportTitle)"

                    loadingAnimation.hide()
                    // The response data is cast unchecked to a list of VideoAnalysisDataDTO;
                    // configureTable runs only when rows exist, so headers are set before
                    // showResults fills the adapters.
                    reportDataList = state.apiResponseModel?.data as MutableList<VideoAnalysisDataDTO>
                    if (reportDataList.isNotEmpty()) {
                        configureTable()
                        showResults()
                    } else {
                        showEmptyState()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(state.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // False lets applyFilter open a new dialog, and true blocks it.
        resultLiveData.observe(this) { it ->
            isFiltered = it
        }
    }

    override fun applyFilter(isDMS: Boolean) {
        // isFiltered is set before showing, so repeated calls open only one dialog until
        // resultLiveData posts false.
        if (!isFiltered) {
            isFiltered = true
            filterFragment = AdasReportFilterDialog(resultLiveData, deviceName, isDMS)
            filterFragment.show(supportFragmentManager, "adasfilter")
        }
    }

    override fun exportExcel() {
        val prefix = getString(R.string.adas_report)
        // The last file-name argument is the device identifier here, whereas exportPdf passes a
        // dot followed by the pdf string resource.
        searchQuery = UiUtils.buildExportFileName(prefix, deviceName, dateRange, getDeviceIdentifier())

        createDocument(searchQuery, AppConstants.excelMimeType, reportDataList)
    }

    override fun exportPdf() {
        val prefix = getString(R.string.adas_report)
        searchQuery =
            UiUtils.buildExportFileName(prefix, deviceName, dateRange, "." + getString(R.string.pdf))
        createDocument(searchQuery, AppConstants.pdfFormat, reportDataList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpActionBar(binding.tl.myToolbar, getString(R.string.adas_report))

        // The dialog opens as soon as the activity is created, with isDMS false, before any report
        // has been fetched.
        filterFragment = AdasReportFilterDialog(resultLiveData, deviceName, false)
        filterFragment.show(supportFragmentManager, "adasfilter")

        createDocumentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == RESULT_OK) {
                when (exportExtension) {
                    ReportExtension.excel -> {
                        // A missing URI leaves the callback silently with no toast; only a non-OK
                        // result code shows save_file_first.
                        val uri = result.data?.data ?: return@registerForActivityResult
                        // filteredList is used whenever it is non-null, otherwise reportDataList,
                        // and searchQuery carries the file name built by the export method.
                        detailHelper?.exportVideoAnalysisExcel(
                            searchQuery, uri, (filteredList ?: reportDataList) as List<VideoAnalysisDataDTO>,
                            dateRange.toString(),
                            "Adas Report",
                            reportTitle
                        )
                    }

                    ReportExtension.pdf -> {
                        val uri = result.data?.data ?: return@registerForActivityResult
                        detailHelper?.exportVideoAnalysisReportPdf(
                            searchQuery, R.string.adas_report, uri,
                            (filteredList ?: reportDataList) as List<VideoAnalysisDataDTO>,
                            dateRange.toString(),
                            reportTitle
                        )
                    }

                    else -> {}
                }

            } else {
                Toast.makeText(this, getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showResults() {
        binding.reportContainer.visibility = View.VISIBLE
        binding.reportTable.rlSNo.visibility = View.VISIBLE
        val eventCountMap = countEventsByType(reportDataList as MutableList<VideoAnalysisDataDTO>)
        setupPieChart(eventCountMap)

        adapter.setItems(reportDataList as List<VideoAnalysisDataDTO>)
        summaryAdapter.setItems(reportDataList)
        binding.noDataLayout.root.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.reportContainer.visibility = View.GONE
        binding.reportTable.rlSNo.visibility = View.GONE
        binding.reportTable.headerContainer.visibility = View.GONE
        adapter.setItems(ArrayList())
        summaryAdapter.setItems(ArrayList<Any>())
        binding.noDataLayout.root.visibility = View.VISIBLE
    }

    /**
     * Counts rows per adasEvent in first-seen order and skips null events; for example, events [A,
     * B, A, null] give {A=2, B=1}, and the LinkedHashMap keeps slices in that order.
     */
    private fun countEventsByType(list: MutableList<VideoAnalysisDataDTO>): Map<String, Int> {
        val map = LinkedHashMap<String, Int>()

        for (item in list) {
            val key: String? = item.adasEvent
            if (key == null) continue // skip items with no event
            map[key] = (map[key] ?: 0) + 1
        }

        return map
    }


    private fun setupPieChart(eventCountMap: Map<String, Int>) {
        val entries: MutableList<PieEntry> = ArrayList()
        val colors: MutableList<Int?> = ArrayList()
        for ((key, value) in eventCountMap) {
            entries.add(PieEntry(value.toFloat(), key))
        }

        // colors cycle through the ADAS/DMS palette when there are more slices than colors
        for (i in entries.indices) {
            // The index wraps around the palette, so with three palette colors the fourth slice
            // (index 3) reuses color 0.
            colors.add(AdasDmsColors.adasDmsList.get(i % AdasDmsColors.adasDmsList.size).color)
        }
        // The total passed is reportDataList.size, which also counts rows with a null event, so it
        // can exceed the sum of the slice values.
        drawPieChart(binding.dmsPieChart, ArrayList(colors), ArrayList(entries), reportDataList.size, "ADAS Events")
    }

    private fun configureTable() {
        val columns = ArrayList<String>().apply {
            add(getString(R.string.event_type))
            add(getString(R.string.location))
            add(getString(R.string.speed) + "(${DistanceUnits.getSpeedUnit(this@AdasReportActivity)})")
            add(getString(R.string.address))
            add(getString(R.string.created_on))
        }

        // Widths pair with columns by position, from 200 for event type to 100 for created on, so
        // both lists must keep five entries in the same order.
        val widths = mutableListOf(200, 170, 150, 270, 100)

        binding.reportTable.setHeaderColumns(
            columns,
            widths,
            true
        )
    }

    /**
     * When data is null, setOuid is skipped but fetchAdasReport is still called with null.
     */
    override fun onReportRequestLoaded(data: ReportRequestData?) {
        data?.apply {
            data.setOuid(reportRange)
        }
        viewModel.fetchAdasReport(data)
    }

    /**
     * Fuel report requests are accepted and ignored by this screen.
     */
    override fun onFuelReportRequest(data: FuelReportRequestData) {

    }
}
