/*
 * Shows a coin attachment report as a two-part table: a serial-number column and a data column.
 * The rows come from a view model after the user submits a filter dialog. onCreate sets up the
 * toolbar, opens the dialog and registers the launcher that writes exports. The dialog callback
 * keeps the date range and starts the fetch, and the observer in getResultLiveData then fills or
 * clears both adapters. The Excel and PDF menu items build a file name from the kept range and ask
 * for a document, which the launcher fills with the kept rows in the chosen format.
 */
package com.renlavel.gps.tracker.report

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import callbacks.SuccessCallback
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.CoinAttachmentDto
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.ReportUtils
import app.dialog.CoinFilterDialog
import app.report.PlaybackAdapter
import app.report.SnoDataAdapter

class CoinAttachmentReportActivity : CoinAttachmentReportHiltBase() {

    /**
     * Created in setupAdapters and always called with ?., so a call before that does nothing
     * instead of failing.
     */
    private var dataAdapter: SnoDataAdapter? = null
    /**
     * setupAdapters must run before the first SUCCESS result is observed, because reading a
     * lateinit property that is still unset throws.
     */
    private lateinit var snAdapter: PlaybackAdapter
    /**
     * Holds the rows last shown so the export launcher can write exactly what is on screen.
     */
    private var vehicleList: List<VehicleCoinAttachModel>? = null
    /**
     * Kept from the last dialog submission so export file names and exported content carry the
     * same range as the fetched rows.
     */
    private var dateRange2: String? = null

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back_action)
        val actionBar = supportActionBar
        actionBar?.title = getString(R.string.coin_attachment)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupHeaders() {
        val headers = ArrayList<String>().apply {
            add(getString(R.string.vehicle)); add(getString(R.string.action_performed));
            add(getString(R.string.coin_no)); add(getString(R.string.action_performed_on));
            add(getString(R.string.action_performed_by)); add(getString(R.string.expiring_on));
            add(getString(R.string.triggered_by)); add(getString(R.string.remark))
        }
        // Each width pairs by position with a header above, so both lists must keep eight entries
        // in the same order.
        val widths = listOf(150, 150, 150, 170, 170, 150, 150, 250)
        binding.snoDataRecyclerView.populateHeaders(headers, widths, true)
    }

    private fun showList(vehicleInfo: List<VehicleCoinAttachModel>) {
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        vehicleList = vehicleInfo
        dataAdapter?.setItems(vehicleInfo)
        snAdapter.setItems(vehicleInfo)
    }

    private fun showEmptyState() {
        binding.snoDataRecyclerView.rlSNo.visibility = View.GONE
        // The header row is hidden too; when rows come back, the SUCCESS branch calls setupHeaders
        // again before showList.
        binding.snoDataRecyclerView.headerContainer.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        // An export now has nothing to save, not the rows of an earlier filter.
        vehicleList = null
        // Both adapters are cleared together so the serial column and the data column keep the
        // same row count.
        dataAdapter?.setItems(arrayListOf())
        snAdapter.setItems(arrayListOf<Any>())
    }

    override fun getResultLiveData() {
        viewModel.resultLiveData.observe(this) { result ->
            when (result.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The payload arrives untyped, so it is cast here; missing data gives null,
                    // which the next line treats like an empty list.
                    val list = result.apiResponseModel?.data as List<VehicleCoinAttachModel>?
                    if (list.isNullOrEmpty()) showEmptyState() else { setupHeaders(); showList(list) }
                    // Runs after either branch, so both columns redraw whether rows were set or
                    // cleared.
                    dataAdapter?.notifyDataSetChanged()
                    snAdapter.notifyDataSetChanged()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        // The same loadingState is handed to the filter dialog, so the dialog can also drive
        // setLoading.
        loadingState.observe(this) { setLoading(it) }
    }

    override fun setupAdapters() {
        dataAdapter = SnoDataAdapter(this)
        snAdapter = PlaybackAdapter(this)
        binding.snoDataRecyclerView.setSnoAdapter(snAdapter)
        binding.snoDataRecyclerView.setDataAdapter(dataAdapter)
    }

    override fun loadData(issecond: Boolean) {
        // onCreate passes false for issecond; the flag is forwarded to the dialog unchanged.
        CoinFilterDialog(
            loadingState,
            issecond,
            one = false,
            two = true,
            three = false,
            four = true,
            five = true,
            callback = object : SuccessCallback<String> {
                override fun onSuccess(vId: String, dateRange: String?, five: List<String>?, ten: ArrayList<String>?) {
                    // Saved before the fetch starts, so the range stays set even if the request
                    // then fails.
                    dateRange2 = dateRange
                    viewModel.fetchCoinAttachmentReports(
                        CoinAttachmentDto(
                            vId,
                            dateRange,
                            five,
                            ten
                        )
                    )
                }
            }
        ).show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The dialog opens as soon as the screen is created, so the first fetch waits for user
        // input.
        loadData(false)
        // Writes the report into the document the user picked
        createDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The extension was set by the menu item just before the document request, which
                // tells the launcher which writer to use.
                when (getReportExtension()) {
                    ReportExtension.excel -> result.data?.data?.let { uri ->
                        getReportDownloader()?.exportCoinAttachmentSheet(getFileName(), uri, vehicleList!!, dateRange2.toString())
                    }
                    ReportExtension.pdf -> result.data?.data?.let { uri ->
                        getReportDownloader()?.exportCoinAttachmentPdf(getFileName(), uri, vehicleList!!, dateRange2.toString())
                    }
                    else -> {}
                }
            } else {
                // Any result other than RESULT_OK, such as a cancelled picker, writes nothing and
                // only shows this message.
                Toast.makeText(this, resources.getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.travel_summary_menu, menu)
        // The shared menu resource includes a search item, which this screen removes.
        menu.removeItem(R.id.action_search)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.download_excel -> { setReportExtension(ReportExtension.excel); exportExcel2() }
            R.id.download_pdf -> { setReportExtension(ReportExtension.pdf); exportPdf2() }
            // The toolbar back arrow closes the screen.
            android.R.id.home -> finish()
        }
        return true
    }

    private fun exportExcel2() {
        // Unlike exportPdf2, there is no date range check here, and the device identifier is
        // passed as the last part of the name.
        val excelFileName = ReportUtils.buildExportFileName(
            getString(R.string.coin_attachment),
            getVehicleLabel(),
            dateRange2,
            getDeviceIdentifier()
        )
        setFileName(excelFileName)
        createDocument(excelFileName, AppConstants.excelMimeType, vehicleList)
    }

    private fun exportPdf2() {
        if (dateRange2.isNullOrEmpty()) {
            // Covers a dialog closed without submitting, when no range has been kept yet.
            Toast.makeText(this, "Please select date range first", Toast.LENGTH_SHORT).show()
            return
        }
        val pdfFileName = ReportUtils.buildExportFileName(
            getString(R.string.coin_attachment),
            getVehicleLabel(),
            dateRange2!!,
            ".${getString(R.string.pdf)}"
        )
        setFileName(pdfFileName)
        createDocument(pdfFileName, AppConstants.pdfFormat, vehicleList)
    }
}
