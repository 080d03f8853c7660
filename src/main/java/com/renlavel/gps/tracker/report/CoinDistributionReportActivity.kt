/*
 * Shows a coin distribution report. On launch it opens a filter dialog that cannot be cancelled,
 * and its callback stores the report id and asks the view model to fetch records for the chosen
 * user ids. The live data observer drives a loading animation, then either clears both adapters
 * and shows the empty layout, or fills the headers and both adapters and caches the list for
 * export. A menu export sets the extension, stores a built file name as the search text and calls
 * createDocument; the save-file launcher then writes PDF or Excel through the helper from that
 * same extension, name and cached list.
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
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.CoinDistributionDto
import com.renlavel.gps.tracker.model.UserCoinDistributionModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.UiUtils
import app.dialog.CoinFilterDialog
import app.report.CoinDistributionAdapter
import app.report.PlaybackAdapter

class CoinDistributionReportActivity : CoinDistributionReportHiltBase() {

    /**
     * Nullable, so every use goes through a safe call.
     */
    private var dataAdapter: CoinDistributionAdapter? = null
    /**
     * Used without a null check in the observer and in the two display methods, so setupAdapters
     * must run before any SUCCESS response arrives.
     */
    private lateinit var snAdapter: PlaybackAdapter

    /**
     * Holds the last non-empty result; showEmptyState does not reset it, so a later empty response
     * leaves earlier records cached for export.
     */
    private var coinDistributions: List<UserCoinDistributionModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        showFilterDialog(false)

        // Registering here in onCreate meets the activity result API rule that launchers be
        // registered before the activity starts.
        createDocumentLauncher = createSaveFileLauncher()
    }

    override fun setupAdapters() {
        dataAdapter = CoinDistributionAdapter(this)
        snAdapter = PlaybackAdapter(this)

        // Both adapters get the same list in every branch, which keeps serial-number rows in step
        // with data rows.
        binding.snoDataRecyclerView.setSnoAdapter(snAdapter)
        binding.snoDataRecyclerView.setDataAdapter(dataAdapter)
    }

    override fun observeViewModel() {
        viewModel.coinDistributionLiveData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()

                    // A null response model or null data both give null, which the isNullOrEmpty
                    // check treats like an empty list.
                    val records = (response.apiResponseModel as ApiResponseModel?)?.data as List<*>?

                    if (records.isNullOrEmpty()) {
                        showEmptyState()
                    } else {
                        initHeaders()
                        @Suppress("UNCHECKED_CAST")
                        showReportData(records as List<UserCoinDistributionModel>)
                    }

                    // Runs after either branch so that cleared or refilled adapters both redraw.
                    dataAdapter?.notifyDataSetChanged()
                    snAdapter.notifyDataSetChanged()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> Unit
            }
        }

        // Keeps flag equal to the latest value pushed into liveData, which the filter dialog is
        // also given.
        liveData.observe(this) {
            flag = it
        }
    }

    private fun initHeaders() {
        val headers = arrayListOf(
            getString(R.string.from_user),
            getString(R.string.to_user),
            getString(R.string.action_performed),
            getString(R.string.coins_transferred),
            getString(R.string.action_performed_on)
        )

        // Pairs with the headers by index: five labels and five widths, with the last, date-like
        // column slightly wider at 170.
        val widths = listOf(150, 150, 150, 150, 170)

        binding.snoDataRecyclerView.populateHeaders(headers, widths, true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.travel_summary_menu, menu)

        // Hide action_search in coin distribution screen
        menu.removeItem(R.id.action_search)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is ignored; this method always reports the item as handled.
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.download_pdf -> {
                // The extension must be set before exporting, because the launcher callback later
                // branches on it to pick the writer.
                extension = ReportExtension.pdf
                exportPdf()
            }

            R.id.download_excel -> {
                extension = ReportExtension.excel
                exportExcel()
            }
        }

        return true
    }

    /**
     * The edit flag reaches the dialog as its sports argument; every other mode flag except report
     * is fixed to false.
     */
    override fun showFilterDialog(edit: Boolean) {
        CoinFilterDialog(
            liveData,
            edit,
            false,
            false,
            false,
            false,
            true,
            multiClientCallback = SuccessCallback { data, reportId, _, _ ->
                setReportId(reportId)

                // The report id is stored before the fetch, so later export names and helper calls
                // use the id chosen in this dialog.
                viewModel.fetchCoinDistribution(
                    CoinDistributionDto(
                        toUsers = data,
                        dateRange = reportId
                    )
                )
            }
        ).apply {
            isCancelable = false
        }.show(supportFragmentManager, null)
    }

    private fun exportPdf() {
        val fileName = UiUtils.buildExportFileName(
            getString(R.string.coin_distribution),
            reportVehicle,
            reportId,
            ".${getString(R.string.pdf)}"
        )

        // The launcher callback reads this back as searchText and passes it to the helper as the
        // file name.
        setSearchText(fileName)

        createDocument(
            fileName,
            AppConstants.PDF_FORMAT,
            coinDistributions as List<UserCoinDistributionModel>?
        )
    }

    private fun exportExcel() {
        // The extension comes from getDeviceIdentifier: ".xls" or ".xlsx", by the preference.
        val fileName = UiUtils.buildExportFileName(
            getString(R.string.coin_distribution),
            reportVehicle,
            reportId,
            getDeviceIdentifier()
        )

        setSearchText(fileName)

        createDocument(
            fileName,
            AppConstants.EXCEL_FORMAT,
            coinDistributions as List<UserCoinDistributionModel>?
        )
    }

    private fun showEmptyState() {
        // Hides the serial column and header; showReportData shows the serial column again, and
        // initHeaders repopulates the header.
        binding.snoDataRecyclerView.rlSNo.visibility = View.GONE
        binding.snoDataRecyclerView.headerContainer.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        // An export now has nothing to save, not the rows of an earlier filter.
        coinDistributions = null

        dataAdapter?.setItems(ArrayList<Any>())
        snAdapter.setItems(ArrayList<Any>())
    }

    private fun showReportData(list: List<UserCoinDistributionModel>) {
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE

        coinDistributions = list
        dataAdapter?.setItems(list)
        snAdapter.setItems(list)
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarLayout.toolbar

        setSupportActionBar(toolbar)

        toolbar.setNavigationIcon(R.drawable.back_action)

        supportActionBar?.apply {
            title = getString(R.string.coin_distribution)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * A result other than RESULT_OK shows a toast and stops. A missing URI returns silently. Any
     * extension besides pdf or excel is ignored.
     */
    private fun createSaveFileLauncher() =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode != Activity.RESULT_OK) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.save_file_first),
                    Toast.LENGTH_SHORT
                ).show()

                return@registerForActivityResult
            }

            when (extension) {
                ReportExtension.pdf -> {
                    val uri = result.data?.data ?: return@registerForActivityResult

                    helper?.createCoinDistributionPdf(
                        fileName = searchText,
                        outputFile = uri,
                        reportDataList = coinDistributions as List<UserCoinDistributionModel>,
                        dateRange = reportId
                    )
                }

                ReportExtension.excel -> {
                    val uri = result.data?.data ?: return@registerForActivityResult

                    helper?.exportCoinDistributionExcel(
                        fileName = searchText,
                        outputFile = uri,
                        reportDataList = coinDistributions as List<UserCoinDistributionModel>,
                        dateRange = reportId
                    )
                }

                else -> Unit
            }
        }
}
