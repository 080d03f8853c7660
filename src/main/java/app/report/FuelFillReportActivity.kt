/*
 * Exports a fuel fill/eject report to an Excel or PDF file that the user chooses. onCreate reads
 * the vehicle number, device id and period from the intent, builds the view model and a
 * ReportExporter, and starts every list empty. A menu tap sets reportExtension and fileName, then
 * calls createDocument. When the activity result returns RESULT_OK, the callback registered in
 * onCreate reads reportExtension to pick the exporter method and writes reportDataList to the
 * returned URI. Several properties are second names over the same backing fields, so a write
 * through one is seen through the other.
 */
package app.report

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import com.evrencoskun.tableview.TableView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.report.ReportViewModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.ReportExporter
import com.renlavel.gps.tracker.util.ReportUtils as UiUtils
import app.base.BaseActivity2
import app.dialog.RouteFilterDialog
import app.fuel.FuelFillAdapter
import app.fuel.FuelReportTableAdapter
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Abstract, so subclasses supply the screen. onPageSelected is empty here, so page changes do
 * nothing unless a subclass overrides it.
 */
abstract class FuelFillReportActivity : BaseActivity2(), FuelFillAdapter.PageSelectedListener {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReportViewModel
    var vehicleNo: String? = null
        private set
    var reportPeriod: String? = null
        private set
    /**
     * Also read and written through filterShowing.
     */
    var dataLoaded = false
    var deviceId: String? = null
        private set
    var reportFilter: RouteFilterDialog? = null
    private lateinit var reportList: MutableList<Any>
    var summaryList: MutableList<Any>? = null
        private set
    lateinit var mColumnHeaderList: MutableList<Any>
    /** mColumnHeaderList under the name the fill/eject screen reads. */
    val columnHeaderList: MutableList<Any>
        get() = mColumnHeaderList

    /** The same fields under the names the fuel consumed screen reads. */
    val columnHeaders: MutableList<Any>
        get() = mColumnHeaderList
    /**
     * Returns summaryList itself, so it is null until onCreate has run.
     */
    val rowHeaders: MutableList<Any>?
        get() = summaryList
    /**
     * The same object as liveData, not a copy.
     */
    val dataLoadedLiveData: MutableLiveData<Boolean>
        get() = liveData
    var filterShowing: Boolean
        get() = dataLoaded
        set(value) {
            dataLoaded = value
        }
    var dateRangeDialog: RouteFilterDialog?
        get() = reportFilter
        set(value) {
            reportFilter = value
        }
    /**
     * Null until onCreate creates the exporter.
     */
    val reportExporter: ReportExporter?
        get() = fileExporter

    /** The table's adapter, as the fuel consumed screen hands it over. */
    fun setCallback(tableAdapter: FuelReportTableAdapter) {
        // adapter is lateinit, so it must be set here before anything reads it.
        adapter = tableAdapter
    }
    var rowDataList: MutableList<Any>? = null
        private set
    lateinit var adapter: FuelReportTableAdapter
    var tableView: TableView? = null
    /**
     * Used in the file name and passed as dateRange.toString(), which in Kotlin gives the text
     * "null" when the value is null.
     */
    var dateRange: String? = null
    /**
     * Each export call overwrites this, and the result callback reads it, so the file is written
     * under the name from the latest export.
     */
    var fileName = ""
    var fileExporter: ReportExporter? = null
        private set
    /**
     * Set by the menu before an export starts; while it is null, the callback falls into the empty
     * else branch.
     */
    var reportExtension: ReportExtension? = null
        private set
    lateinit var reportDataList: MutableList<FuelFillReportData?>
    lateinit var fuelConsumptionReportDataList: MutableList<FuelConsumptionReportDTO>
    val liveData = MutableLiveData<Boolean>()

    private var reportRequestData = ReportRequestData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        deviceId = intent.getStringExtra(AppConstants.vehicleIdKey)
        reportPeriod = intent.getStringExtra(AppConstants.vehicleAliasKey)
        // Built after vehicleNo is read, so the exporter gets the vehicle number from the intent.
        fileExporter = ReportExporter(this, vehicleNo)
        reportDataList = mutableListOf()
        summaryList = mutableListOf()
        mColumnHeaderList = mutableListOf()
        rowDataList = mutableListOf()
        reportList = mutableListOf()
        fuelConsumptionReportDataList = mutableListOf()
        // Registering here matters because AndroidX accepts registerForActivityResult only before
        // the activity reaches STARTED.
        registerFileLauncher()
    }

    open fun registerFileLauncher() {
        createDocumentLauncher = (
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                // Handle the result from the file picker
                if (result.resultCode == Activity.RESULT_OK) {
                    // Uses the format from the most recent menu tap, not anything in the result
                    // itself.
                    when (reportExtension) {
                        ReportExtension.excel -> {
                            // If the result carries no URI, nothing is exported and no message is
                            // shown.
                            result.data?.data?.also { uri ->
                                fileExporter?.exportFuelFillEjectWorkbook(
                                    fileName,
                                    uri,
                                    reportDataList.toList() as List<FuelFillReportData>,
                                    dateRange.toString(),
                                    reportPeriod
                                )
                            }
                        }

                        ReportExtension.pdf -> {
                            result.data?.data?.also { uri ->
                                fileExporter?.exportFuelFillPdf(
                                    fileName,
                                    uri,
                                    reportDataList.toList() as List<FuelFillReportData>,
                                    dateRange.toString(),
                                    reportPeriod
                                )
                            }
                        }

                        else -> {

                        }
                    }
                } else {
                    // Any result other than RESULT_OK, such as the user cancelling the picker,
                    // shows this toast.
                    Toast.makeText(
                        this,
                        resources.getString(R.string.save_file_first),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fuel_fill_eject_report_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                exportExcel()
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                exportPdf()
            }
        }
        // Returns true for every item, including ids not handled above, so none is passed on to
        // other handlers.
        return true
    }


    open fun exportExcel() {

        val reportName = getString(R.string.fuel_fill_eject)

        // The file name is built from the report title, vehicle number and date range, with
        // getDeviceIdentifier() passed as the extension.
        fileName = UiUtils.buildExportFileName(
            reportName = reportName,
            vehicleNo = vehicleNo,
            dateRange = dateRange,
            extension = getDeviceIdentifier()
        )
        val mineType = AppConstants.excelMimeType
        // Only the name and MIME type matter at this point; the data is written later by the
        // launcher callback.
        createDocument(fileName, mineType, reportDataList as List<FuelFillReportData>)
    }

    open fun exportPdf() {
        val reportName = getString(R.string.fuel_fill_eject)

        fileName = UiUtils.buildExportFileName(
            reportName = reportName,
            vehicleNo = vehicleNo,
            dateRange = dateRange,
            extension = "." + getString(R.string.pdf)
        )

        val mineType = AppConstants.pdfFormat
        createDocument(fileName, mineType, reportDataList as List<FuelFillReportData>)
    }

    override fun onPageSelected(position: Int) {
    }
}
