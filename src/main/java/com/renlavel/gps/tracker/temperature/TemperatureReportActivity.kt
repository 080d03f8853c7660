/*
 * Turns the shared temperature base screen into the temperature report. onCreate connects the
 * table's two adapters, registers the save-document callback and opens the date filter. A chosen
 * range reaches onDateRangeSelected, which requests the readings for the current vehicle. The
 * download menu items export reportData through a document picker and that callback. The left axis
 * and the touch marker are customised through the base class's hooks.
 */
package com.renlavel.gps.tracker.temperature

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.report.PlaybackAdapter
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.UiUtils
import com.rytmap.gps.R
import reports.FuelChartAdapter

/**
 * The temperature report (reports menu, "isTemp" true): the fuel chart screen's temperature and
 * humidity charts and table for the chosen range (FuelViewModel.fetchTemperatureReport), with
 * Excel and PDF of the readings (exportTempReportSheet / exportTempReportPdf).
 */
class TemperatureReportActivity : TemperatureBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        temperatureAdapter = FuelChartAdapter(this, this)
        sntempDataAdapter = PlaybackAdapter(this)
        binding.temperatureTable.setSnoAdapter(sntempDataAdapter)
        binding.temperatureTable.setDataAdapter(temperatureAdapter)
        setUpActionBar(binding.tl.myToolbar, getString(R.string.temperature))
        // The callback reads reportExtension, which onOptionsItemSelected sets before each export,
        // to choose between Excel and PDF.
        createDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode != RESULT_OK || uri == null) {
                Toast.makeText(this, getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            when (reportExtension) {
                ReportExtension.excel -> reportDownloader?.exportTempReportSheet(reportCaption, uri, reportData, vehicleName.toString())
                ReportExtension.pdf -> reportDownloader?.exportTempReportPdf(reportCaption, uri, reportData, vehicleName.toString())
                else -> {}
            }
        }
        showFilterDialog(false)
    }

    override fun onDateRangeSelected(dateRange: String?) {
        // vehicleName holds the date range made safe for file names, not a vehicle name. It
        // becomes part of the export file name and is passed to both exporters.
        vehicleName = UiUtils.toFileSafeDate(dateRange ?: "")
        viewModel.fetchTemperatureReport(vehicleId, dateRange)
        // The subtitle is the number alone, or the number with the label in brackets. For example,
        // number 1234 with label Van gives "1234 (Van)".
        binding.tl.myToolbar.subtitle = if (vehicleLabel.isNullOrEmpty()) vehicleNumber else "$vehicleNumber ($vehicleLabel)"
    }

    /** The readings are exported once loaded (the fuel chart's exports wait for its summary). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than the two downloads is handled by the base class.
        if (item.itemId != R.id.download_excel && item.itemId != R.id.download_pdf) return super.onOptionsItemSelected(item)
        // With no readings, a toast appears and the item still counts as handled, so nothing else
        // reacts to it.
        if (reportData.isEmpty()) {
            Toast.makeText(this, getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
            return true
        }
        if (item.itemId == R.id.download_excel) {
            reportExtension = ReportExtension.excel
            downloadExcelReport()
        } else {
            reportExtension = ReportExtension.pdf
            downloadPdfReport()
        }
        return true
    }

    override fun downloadExcelReport() {
        reportCaption = UiUtils.buildExportFileName(getString(R.string.temperature), vehicleNumber, vehicleName, getDeviceIdentifier())
        createDocument(reportCaption, AppConstants.excelMimeType, reportData)
    }

    override fun downloadPdfReport() {
        reportCaption = UiUtils.buildExportFileName(getString(R.string.temperature), vehicleNumber, vehicleName, "." + getString(R.string.pdf))
        createDocument(reportCaption, AppConstants.pdfFormat, reportData)
    }

    /** One label per whole degree (or percent) step, six labels along the axis. */
    override fun configureLeftAxis(axis: YAxis) {
        axis.setGranularity(1f)
        axis.setLabelCount(6)
    }

    override fun createMarker(): MarkerView = ReadingMarkerView()

    /** Shows the touched reading's value. */
    private inner class ReadingMarkerView : MarkerView(this@TemperatureReportActivity, R.layout.marker_view_item) {
        // The field is nullable because findViewById returns null when the layout has no tv_item,
        // and then the marker text is never set.
        private val label: TextView? = findViewById(R.id.tv_item)

        override fun refreshContent(e: Entry, highlight: Highlight?) {
            // The reading's y value is shown as plain float text, such as 23.5.
            label?.text = e.y.toString()
            // The super call comes after the text change so that MarkerView measures the updated
            // content.
            super.refreshContent(e, highlight)
        }
    }
}
