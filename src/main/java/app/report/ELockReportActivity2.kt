/*
 * Shows an e-lock report for one vehicle as a scrollable table and exports it to PDF or Excel. The
 * vehicle id and name come from the launching intent. When the filter dialog returns, its date
 * range is turned into a request to ReportViewModel. The observed response then either fills the
 * table or shows the no-data layout, and it is kept in reportList. Exporting first sets
 * reportExtension and fileName, then asks for a document. The result callback reads those fields,
 * so the latest menu choice decides which exporter writes the chosen Uri.
 */
package app.report

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.ElockReportBinding
import app.databinding.ElockTableBinding
import app.databinding.PlaybackItemBinding3
import app.dialog.RouteFilterDialog
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ELockReportResponseModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.report.ReportViewModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.ReportExporter
import com.renlavel.gps.tracker.util.ReportUtils as UiUtils

/**
 * Abstract, so a subclass supplies the concrete screen; it also receives the filter dialog's
 * result through onComplete.
 */
abstract class ELockReportActivity2 : BaseActivity2(), RouteFilterDialog.OnCompleteListener {
    private var vehicleId: String? = null
    var vehicleName: String? = null
        private set
    private var dateRangeLabel: String? = null
    lateinit var binding: ElockReportBinding
    lateinit var viewModel: ReportViewModel
    private lateinit var tableLayout: LinearLayout
    private var reportExtension: ReportExtension? = null
    private var reportList: List<ELockReportResponseModel>? = null
    private var exporter: ReportExporter? = null
    private var cellLayoutParams: LinearLayout.LayoutParams? = null
    /**
     * Guards showEditDialog so that only one filter dialog is open at a time.
     */
    private var filterShown = false
    /**
     * Handed to RouteFilterDialog; whatever Boolean the dialog posts here is copied into
     * filterShown by the observer in observeViewModel.
     */
    private val filterEvents = MutableLiveData<Boolean>()
    /**
     * Set by exportPdf or exportExcel before the document request and read again in the result
     * callback.
     */
    private var fileName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElockReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tableLayout = binding.table
        vehicleId = intent.getStringExtra(AppConstants.vehicleIdKey)
        vehicleName = intent.getStringExtra(AppConstants.vehicleNoKey)
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)


        // A cell of 100 dp by 50 dp, converted to pixels for this device; setMargins below is in
        // raw pixels, not dp.
        cellLayoutParams = LinearLayout.LayoutParams(
            UiUtils.dpToPx(this, 100f),
            UiUtils.dpToPx(this, 50f)
        )
        cellLayoutParams?.setMargins(1, 1, 1, 1)

        exporter = ReportExporter(this, vehicleName)
        observeViewModel()
        bindScrollListeners()
        // The callback runs after the user picks a location. It uses reportExtension, fileName,
        // reportList and dateRangeLabel as they stand at that moment, not as they were when the
        // menu item was tapped.
        createDocumentLauncher = (registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                val uri: Uri? = data?.data
                // A null reportExtension, or any other value, writes nothing even on RESULT_OK.
                when (reportExtension) {
                    ReportExtension.pdf -> uri?.let {
                        exporter?.exportELockReportToPdf(
                            fileName,
                            uri,
                            reportList?.toList() as List<ELockReportResponseModel>,
                            dateRangeLabel.toString()
                        )
                    }
                    ReportExtension.excel -> {
                        uri?.let {
                            exporter?.exportELockReportToExcel(
                                fileName,
                                uri,
                                reportList?.toList() as List<ELockReportResponseModel>,
                                dateRangeLabel.toString()
                            )
                        }
                    }
                    else -> {}
                }

            } else {
                // Any result other than RESULT_OK, such as the user backing out of the picker,
                // only shows this message.
                Toast.makeText(this, resources.getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
            }


        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.report_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                // Must be set before exporting, because the launcher callback uses it to pick the
                // exporter.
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

    override fun onComplete(routeFilterObject: RouteFilterObject?) {
        applyDateRange(routeFilterObject?.dateRange)
    }

    /**
     * Returns at once while a dialog is already marked as shown. The dialog cannot be cancelled,
     * so it closes only through its own actions.
     */
    fun showEditDialog(showUphill: Boolean= false) {
        if (filterShown) {
            return
        }
        filterShown = true
        val dialog = RouteFilterDialog(filterEvents, vehicleName, showUphill)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "reportFilter")
    }

    fun setFilterShown(shown: Boolean) {
        filterShown = shown
    }

    /**
     * Rebuilds the table from scratch. Both columns are cleared first so that a new response does
     * not add to the old rows.
     */
    private fun renderRows(list: List<ELockReportResponseModel>) {
        tableLayout.removeAllViews()
        binding.serialNumberLayout.removeAllViews()
        list.forEachIndexed { index, item ->
            val tableBinding = ElockTableBinding.bind(
                LayoutInflater.from(this).inflate(R.layout.elock_table_layout, null, false),
            )
            tableBinding.setTitle(vehicleName)
            tableBinding.setReport(item)

            // Each serial-number cell gets the same fixed height as a table row, so the serial
            // column lines up with the rows beside it.
            val tableHeight = resources.getDimensionPixelSize(R.dimen.table_height)
            val serialBinding: PlaybackItemBinding3 = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.sno_textview, null, false
            )

            // Numbers are 1-based, so the first item shows "1".
            serialBinding.serialText.setText((index + 1).toString())
            serialBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tableHeight)

            binding.serialNumberLayout.addView(serialBinding.root)
            tableLayout.addView(tableBinding.root)
        }
    }

    /**
     * The PDF file name joins the report title, vehicle name, date label and the ".pdf" suffix
     * built from the string resource.
     */
    private fun exportPdf() {
        fileName = UiUtils.buildExportFileName(
            getString(R.string.eLock_report),
            vehicleName,
            dateRangeLabel,
            ".${getString(R.string.pdf)}"
        )
        val pdfType = AppConstants.pdfFormat
        // reportList is null until the first SUCCESS response; createDocument then shows that
        // there is no data.
        createDocument(fileName, pdfType, reportList)
    }

    /**
     * Same naming as the PDF export, but the last part comes from getDeviceIdentifier().
     */
    private fun exportExcel() {
        fileName = UiUtils.buildExportFileName(
            getString(R.string.eLock_report),
            vehicleName,
            dateRangeLabel,
            getDeviceIdentifier()
        )
        val excelType = AppConstants.excelMimeType
        createDocument(fileName, excelType, reportList)
    }

    // Keeps the two scroll views scrolled to the same position.
    private fun bindScrollListeners() {
        // Each view mirrors the other. The echo stops because scrollTo to a position a view
        // already has raises no further scroll change.
        binding.headerScroll.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            binding.bodyScroll.scrollTo(scrollX, scrollY)
        }
        binding.bodyScroll.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            binding.headerScroll.scrollTo(scrollX, scrollY)
        }
    }

    /**
     * Called once from onCreate. Both observers are tied to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.getELockReportResponse().observe(this, {
            when (it.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    binding.toolbarLayout.toolbar.setSubtitle(vehicleName)
                    loadingAnimation.hide()

                    var response: List<ELockReportResponseModel>? = null
                    response = it.apiResponseModel?.data
                    AppLogger.error("response====================${it.apiResponseModel?.data}")
                    // An empty list hides the table parts and shows the no-data layout. A null
                    // list takes the else branch instead.
                    if (response?.isEmpty() == true) {
                        binding.serialNumberLayout.setVisibility(View.GONE)
                        binding.contentLayout.setVisibility(View.GONE)
                        binding.tableHeader.root.setVisibility(View.GONE)
                        binding.table.setVisibility(View.GONE)
                        binding.noDataLayout.root.setVisibility(View.VISIBLE)
                        // Replaces the empty response with a fresh empty list, which is then
                        // stored in reportList.
                        response = arrayListOf()
                    } else {
                        binding.serialNumberLayout.setVisibility(View.VISIBLE)
                        binding.contentLayout.setVisibility(View.VISIBLE)
                        binding.tableHeader.root.setVisibility(View.VISIBLE)
                        binding.table.setVisibility(View.VISIBLE)
                        binding.noDataLayout.root.setVisibility(View.GONE)
                        // When the data is null, the table stays visible but is not re-rendered,
                        // and reportList becomes null.
                        response?.let { res -> renderRows(res) }
                    }
                    // Stored only on SUCCESS, so loading and error states keep the previous list
                    // for export.
                    reportList = response

                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }
        })

        // Keeps filterShown in step with the dialog, so showEditDialog can open it again once the
        // dialog posts false.
        filterEvents.observe(this, {
            setFilterShown(it)
        })
    }

    /**
     * Called by onComplete with the dialog's range, and public so it can also be called directly.
     */
    fun applyDateRange(range: String?) {
        // A null range becomes an empty string before it is made file-safe for export names.
        dateRangeLabel = UiUtils.toFileSafeDate(range.orEmpty())
        val requestData = ReportRequestData()
        val ouidList = arrayListOf<String>()
        // With no vehicle id in the intent, the request is sent with an empty ouids list.
        vehicleId?.let { ouidList.add(it) }

        requestData.ouids = ouidList
        requestData.dateRange = range
        viewModel.fetchELockReport(requestData)
    }
}
