/*
 * Shows a driver assignment report for one vehicle and exports it to an Excel or PDF file.
 * onCreate reads the vehicle name and id from the intent, creates the view model and exporter, and
 * registers the document launcher, whose result reaches handleSaveResult. The filter dialog's
 * onComplete feeds applyDateRange, which stores a file-safe date range and asks the view model for
 * the report. A menu choice records the format, builds fileName and starts document creation. The
 * location the user picks then drives the matching export from reportItems, which this class never
 * assigns.
 */
package app.report

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.dialog.RouteFilterDialog
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.SearchDTO
import com.renlavel.gps.tracker.report.ReportViewModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.ReportExporter
import com.renlavel.gps.tracker.util.ReportUtils as UiUtils
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

abstract class ReportActivity : BaseActivity2() , RouteFilterDialog.OnCompleteListener {
    // LiveData shared with the filter dialog
    val filterResult = MutableLiveData<Boolean>()

    // Dialog visibility state
    var filterShown = false

    // Vehicle info
    var subjectName: String? = null
        private set
    /**
     * Vehicle id from the intent; when it is null, applyDateRange sends an empty id list.
     */
    private var ouid: String? = null

    // ViewModel that loads the report
   lateinit var viewModel: ReportViewModel
    /**
     * Built once in onCreate with the vehicle name; the null-safe calls in handleSaveResult skip
     * the export while it is null.
     */
    private var exporter: ReportExporter? = null
    /**
     * Set by exportExcel or exportPdf and read again in handleSaveResult, so the saved file keeps
     * the name chosen when the export started.
     */
    private var fileName: String = ""
    /**
     * File-safe form of the last applied range, used in file names and passed to the exporters; it
     * stays null until applyDateRange runs.
     */
    private var dateRange: String? = null
    /**
     * Format picked in the menu. handleSaveResult branches on it, so it must be set before the
     * document request is made.
     */
    private var reportExtension: ReportExtension? = null

    /**
     * Rows the exports are written from; nothing in this class assigns them.
     */
    var reportItems: List<DriverAssignmentReportResponseModel>? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subjectName = intent.getStringExtra(AppConstants.vehicleNoKey)
        ouid = intent.getStringExtra(AppConstants.vehicleIdKey)
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        exporter = ReportExporter(this, subjectName)
        // Registered in onCreate because the Activity Result API needs launchers registered before
        // the activity starts; every result, successful or not, goes to handleSaveResult.
        createDocumentLauncher = (registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            handleSaveResult(result)
        })

    }

    private fun handleSaveResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Chooses the exporter from the format recorded at menu time; when no format is set,
            // nothing is written, and a result without a data URI is also skipped without notice.
            when (reportExtension) {

                ReportExtension.excel ->
                    result.data?.data?.let { uri ->
                        exporter?.exportDriverAssignmentReportExcel(
                            fileName, uri, reportItems!!, dateRange.toString()
                        )
                    }

                ReportExtension.pdf ->
                    result.data?.data?.let { uri ->
                        exporter?.exportDriverAssignmentReportPdf(
                            fileName, uri, reportItems!!, dateRange.toString()
                        )
                    }

                else -> {}
            }
        } else {
            // Any result other than RESULT_OK, such as backing out of the save screen, only shows
            // this message.
            Toast.makeText(this, resources.getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
        }
    }


    // Options menu – handles download actions
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.report_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                // Recorded before the export call because the save result arrives later and needs
                // it to choose between Excel and PDF.
                reportExtension = ReportExtension.excel
                exportExcel()
            }
            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                exportPdf()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    private fun exportExcel() {
        fileName = UiUtils.buildExportFileName(
            getString(R.string.driver_assignment_report),
            subjectName, dateRange, getDeviceIdentifier()
        )
        // Before the report has loaded, reportItems is null and createDocument shows that there
        // is no data.
        createDocument(fileName, AppConstants.excelMimeType, reportItems)
    }

    private fun exportPdf() {
        // The suffix here is a dot followed by the pdf string resource.
        fileName = UiUtils.buildExportFileName(
            getString(R.string.driver_assignment_report),
            subjectName, dateRange, "." + getString(R.string.pdf)
        )
        createDocument(fileName, AppConstants.pdfFormat, reportItems)
    }
    override fun onComplete(filterObject: RouteFilterObject?) {
        // A null filter object gives a null range, which applyDateRange turns into an empty string
        // for the file-safe copy.
        applyDateRange(filterObject?.dateRange)
    }

    fun applyDateRange(dateRange: String?) {
        // The file-safe copy is only for file names; the search below sends the raw range, which
        // may be null.
        this.dateRange = UiUtils.toFileSafeDate(dateRange ?: "")
        val searchDTO = SearchDTO()
        val ouids = ArrayList<String>()
        ouid?.let { ouids.add(it) }
        searchDTO.ouids = ouids
        searchDTO.dateRange = dateRange
        // The report arrives through the view model rather than as a return value.
        viewModel.fetchReport(searchDTO)
    }

    fun showEditDialog(isDateRangeOnly: Boolean = false) {
        // Stops dialogs from stacking: once filterShown is true, later calls do nothing until it
        // is set back to false.
        if (!filterShown) {
            filterShown = true
            // Not cancelable, so it can only be closed from inside the dialog; it shares
            // filterResult with this activity.
            RouteFilterDialog(filterResult, subjectName, isDateRangeOnly).apply {
                isCancelable = false
                show(supportFragmentManager, "reportFilter")
            }
        }
    }

    companion object {
        /** Java's form of showEditDialog with its default argument, as DriverAssignmentReport calls it. */
        @JvmStatic
        fun `showFilterDialog$default`(activity: ReportActivity, isDateRangeOnly: Boolean, mask: Int, marker: Any?) {
            // Bit 1 of mask means the default was requested: mask 1 always gives false, while mask
            // 0 passes isDateRangeOnly through.
            activity.showEditDialog(if (mask and 1 != 0) false else isDateRangeOnly)
        }
    }
}
