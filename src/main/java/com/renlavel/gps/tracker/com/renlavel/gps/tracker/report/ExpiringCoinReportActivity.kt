/*
 * Shows the expiring-coin report as a table: a serial-number column fed by a PlaybackAdapter
 * beside data columns fed by an ExpiringCoinAdapter. Results arrive through
 * viewModel.reportLiveData, which drives a loading dialog, the error handler, or either the filled
 * table or the empty layout. Filter choices come from a CoinFilterDialog whose callback sends a
 * CoinAttachmentDto to viewModel.fetchExpiringCoinReport. Export stores a format, asks for a target document,
 * and when that request returns, hands the stored coin list to helper.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.report

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import callbacks.SuccessCallback
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.CoinAttachmentDto
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.UiUtils
import app.dialog.CoinFilterDialog
import app.report.ExpiringCoinAdapter
import app.report.PlaybackAdapter

class ExpiringCoinReportActivity : ExpiringCoinReportInjectedActivity() {
     /**
      * Holds the latest non-empty result so export writes the rows the table shows; it is null
      * until a success with data arrives and after a result without data.
      */
     private var coinList: List<Any>? = null

    private var expiringCoinAdapter: ExpiringCoinAdapter? = null

    private lateinit var snAdapter: PlaybackAdapter
    private fun initToolbar() {
        val toolbar = binding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_action)
        supportActionBar?.apply {
            title = getString(R.string.coin_expiry_report)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun initViews() {
        // LOADING shows the dialog, and both SUCCESS and ERROR dismiss it before acting.
        viewModel.reportLiveData.observe(this) { response ->
            response.let {
                when (it.state) {
                    State.LOADING -> loadingDialog.show()
                    State.SUCCESS -> {
                        loadingDialog.dismiss()
                        // The payload is untyped, so it is cast to a list; a null or empty list
                        // leads to the empty layout.
                        val data = it.apiResponseModel?.data as List<Any>?

                        if (data.isNullOrEmpty()) {
                            showEmptyState()
                        } else {
                            initHeaders()
                            showData(data)
                        }

                        // Both adapters are refreshed together so the serial column and the data
                        // columns stay row-aligned.
                        expiringCoinAdapter?.notifyDataSetChanged()
                        snAdapter.notifyDataSetChanged()
                    }

                    State.ERROR -> {
                        loadingDialog.dismiss()
                        handleApiError(it.apiErrorModel?.exception)
                    }

                    else -> {}
                }
            }
        }

        // Flag changes from the shared liveData are forwarded to setFlag.
        liveData.observe(this) { setFlag(it) }
    }
    /**
     * Headers are built only when there is data; the empty state hides the header container
     * instead.
     */
    private fun initHeaders() {
        val arrayList = arrayListOf(
            getString(R.string.vehicle),
            getString(R.string.coin_no),
            getString(R.string.expiring_on),
            getString(R.string.added_on),
            getString(R.string.client),
        )

        // Column widths, one per header above
        val widthList = listOf(180, 100, 150,150,180)

        binding.snoDataRecyclerView.populateHeaders(arrayList, widthList, true)
    }
    override fun initData() {
        expiringCoinAdapter = ExpiringCoinAdapter(this,reportVehicle)
        snAdapter = PlaybackAdapter(this)

        // Both adapters go into one recycler widget: the serial adapter fills the numbered column
        // and the coin adapter fills the data columns.
        binding.snoDataRecyclerView.setSnoAdapter(snAdapter)
        binding.snoDataRecyclerView.setDataAdapter(expiringCoinAdapter)

    }
    override fun onSearch(fromSingle: Boolean) {
        CoinFilterDialog(liveData, fromSingle, false, true, false, false, false, callback = object : SuccessCallback<String> {
            override fun onSuccess(value: String, shareOption: String?, selectedIds: List<String>?, list: ArrayList<String>?) {
                viewModel.fetchExpiringCoinReport(CoinAttachmentDto(value, shareOption, selectedIds,list))
            }

        }).apply {
            // Not cancelable, so the dialog cannot be dismissed by pressing back or tapping
            // outside it.
            isCancelable = false
        }.show(supportFragmentManager,null)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        onSearch(false)

        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity is started.
        createDocumentLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result->
            handleResult(result)
        }
        }
    private fun handleResult(result: ActivityResult){
        // On success, the chosen URI and searchText, the name set by exportExcel or exportPdf, go
        // to the helper method for the format stored in extension; a cancelled picker shows a
        // toast instead.
        if (result.resultCode == RESULT_OK) {
            when (extension) {
                ReportExtension.excel ->result.data?.data?.let { helper?.exportCoinExpiryExcel(searchText, it, coinList.orEmpty() as List<ExpiringCoinReportDto>) }

                ReportExtension.pdf -> result.data?.data?.let {
                    helper?.exportCoinExpiryPdf( searchText, it,coinList.orEmpty() as List<ExpiringCoinReportDto>)
                }

                else -> {}
            }
        } else {
            Toast.makeText(this,resources.getString(R.string.save_file_first),Toast.LENGTH_SHORT).show()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.travel_summary_menu, menu)
        // The search action is removed from the inflated menu; only home and the two download
        // items are handled below.
        menu.removeItem(R.id.action_search)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home->{
                finish()
            }

            R.id.download_excel -> {
                extension = ReportExtension.excel
                exportExcel()
            }

            R.id.download_pdf -> {
                extension = ReportExtension.pdf
                exportPdf()
            }
        }
        // Every item is reported as handled, after super has also been called with it.
        return true
    }
    private fun exportExcel() {
        // extension is already set by onOptionsItemSelected; the built name is kept in searchText
        // for handleResult and passed with the Excel MIME type to createDocument.
        val fileName = UiUtils.buildFileName(
            getString(R.string.coin_expiry_report),
            getDeviceIdentifier()
        )
        searchText = fileName
        createDocument(
            fileName,
            AppConstants.excelMimeType,
            coinList.orEmpty() as List<ExpiringCoinReportDto>
        )
    }

    private fun exportPdf() {
        // Unlike the Excel name, this name is built with an explicit .pdf suffix instead of
        // deviceIdentifier.
        val fileName = UiUtils.buildFileName(
            getString(R.string.coin_expiry_report),
            "." + getString(R.string.pdf)
        )
        searchText = fileName
        createDocument(
            fileName,
            AppConstants.pdfFormat,
            coinList.orEmpty() as List<ExpiringCoinReportDto>
        )
    }
    private fun showData(data: List<Any>) {
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE

        // coinList is assigned here and cleared in showEmptyState, so an export uses the rows that
        // were last shown.
        coinList = data
        expiringCoinAdapter?.setItems(data)
        snAdapter.setItems(data)
    }
    private fun showEmptyState() {
        binding.snoDataRecyclerView.rlSNo.visibility = View.GONE
        binding.snoDataRecyclerView.headerContainer.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        coinList = null

        // Both adapters get empty lists so that rows from an earlier result do not stay visible.
        expiringCoinAdapter?.setItems(ArrayList<Any>())
        snAdapter.setItems(ArrayList<Any>())
    }
}
