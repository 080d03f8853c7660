/*
 * Shows a list of expired-subscription records for a transporter picked in a dialog, lets the user
 * filter it with a search box, and exports it as Excel or PDF. The picker opens on create and from
 * the add button, and its selection calls onTransporterSelected, which asks SubscriptionViewModel
 * to load data. The transporterLiveData observer then fills items and the adapter. An export from
 * the menu first stores reportExtension and fileName, then opens a create-document screen. When
 * that screen returns, handleExportResult reads those same fields and items to write the file.
 */
package com.renlavel.gps.tracker.subscription

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import subscription.report.SubscriptionExpiredAdapter
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.ReportDownloader
import com.renlavel.gps.tracker.util.UiUtils
import app.databinding.SubscriptionExpiredReportBinding
import dialogs.TransporterPickerDialog

/**
 * The activity is also the dialog's listener, so a transporter choice comes back through
 * onTransporterSelected.
 */
class SubscriptionExpiredReport : BaseSubscriptionExpiredReport(),
    TransporterPickerDialog.Listener {

    lateinit var binding: SubscriptionExpiredReportBinding
    lateinit var viewModel: SubscriptionViewModel
    /**
     * It is null until onCreate runs, and the safe calls in handleExportResult skip writing while
     * it is null.
     */
    private var fileWriter: ReportDownloader? = null
    lateinit var adapter: SubscriptionExpiredAdapter
    /**
     * The menu sets this before the document screen opens; handleExportResult writes nothing while
     * it is still null.
     */
    private var reportExtension: ReportExtension? = null
    /**
     * Holds the list from the latest successful load and stays null until then; exports pass a
     * copy of it made with toList.
     */
    var items: MutableList<SubscriptionExpiredReportData>? = null
    /**
     * Set on each export and read again when the document result arrives, so the saved file gets
     * the name the user was offered.
     */
    private var fileName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionExpiredReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolBar = binding.tl.myToolbar
        setUpActionBar(toolBar, resources.getString(R.string.subscription_expired_report))

        // The provider ties the ViewModel to this activity, so a rotation reuses the same instance
        // and its LiveData.
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        adapter = SubscriptionExpiredAdapter(this, viewModel)
        binding.recyclerViewReport.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewReport.adapter = adapter
        fileWriter = ReportDownloader(this, null)

        observeViewModel()
        // The first load only starts after the user chooses a transporter here.
        showTransporterPicker()

        // The launcher is registered during onCreate because registerForActivityResult must be
        // called before the activity is started.
        initializeCreateDocument(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleExportResult(this, result)
            }
        )

        binding.btnAdd.setOnClickListener { onRefreshClick(it) }
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { isLoaded ->
            binding.noRecordFound.root.visibility = if (isLoaded) View.GONE else View.VISIBLE
        }
        // Only SUCCESS touches items: a loading state keeps the previous list, and an error leaves
        // both the list and items as they were.
        viewModel.transporterLiveData.observe(this) { model ->
            when (model.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val apiResponse = model.apiResponseModel as ApiResponseModel<List<Any>>?
                    items = apiResponse?.data as MutableList<SubscriptionExpiredReportData>?
                    items?.takeIf { it.isNotEmpty() }?.let { responseList ->
                        binding.recyclerViewReport.visibility = View.VISIBLE
                        binding.noRecordFound.root.visibility = View.GONE
                        adapter.setAllItems(responseList)
                    } ?: run {
                        binding.recyclerViewReport.visibility = View.GONE
                        binding.noRecordFound.root.visibility = View.VISIBLE
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(model.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    // Writes the loaded report into the document the user picked, in the chosen format.
    private fun handleExportResult(
        report: SubscriptionExpiredReport,
        idResult: ActivityResult,
    ) {
        // If the user cancels the document screen, a toast is shown and nothing is written.
        if (idResult.resultCode == RESULT_OK) {
            when (report.reportExtension) {
                ReportExtension.excel -> {
                    // This is the URI of the document the user just created; without it no file is
                    // written.
                    idResult.data?.data?.let { idUri ->
                        report.fileWriter?.exportSubscriptionExpiredToExcel(
                            report.fileName,
                            idUri,
                            report.items?.toList()
                        )
                    }
                }

                ReportExtension.pdf -> {
                    idResult.data?.data?.let { idUri ->
                        report.fileWriter?.exportSubscriptionExpiredPdf(
                            report.fileName,
                            idUri,
                            report.items?.toList()
                        )
                    }
                }

                else -> {}
            }
        } else {
            Toast.makeText(
                report,
                report.getString(R.string.save_file_first),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onRefreshClick(view: View) {
        // It reopens the picker with showAll set to true, while the first picker in onCreate uses
        // the default of false.
        showTransporterPicker(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.subscription_expired_report_menu, menu)
        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        setupSearch(searchView)
        return true
    }

    private fun setupSearch(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit is left to the SearchView because filtering already happens as the text
            // changes.
            override fun onQueryTextSubmit(s: String?): Boolean = false

            override fun onQueryTextChange(s: String?): Boolean {
                // Each change in the text filters the adapter's list again.
                adapter.filter.filter(s)
                return true
            }
        })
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
        // It returns true for every item, including ids that neither branch handles.
        return true
    }

    private fun exportExcel() {
        // The device identifier is used as the last part of the name, unlike the PDF name, which
        // ends in "." plus the pdf string.
        fileName = UiUtils.buildFileName(
            getString(R.string.subscription_expired_report),
            getDeviceIdentifier()
        )
        createDocument(fileName, AppConstants.excelMimeType, items)
    }

    private fun exportPdf() {
        fileName = UiUtils.buildFileName(
            getString(R.string.subscription_expired_report),
            "." + getString(R.string.pdf)
        )
        createDocument(fileName, AppConstants.pdfFormat, items)
    }

    override fun onTransporterSelected(client: String, transporter: String) {
        viewModel.loadTransporterReport(client, transporter)
    }

    private fun showTransporterPicker(showAll: Boolean = false) {
        val dialog = TransporterPickerDialog(showAll)
        // The dialog can't be dismissed without a choice, so a load is always started from it.
        dialog.isCancelable = false
        dialog.setListener(this)
        dialog.show(supportFragmentManager, null)
    }
}
