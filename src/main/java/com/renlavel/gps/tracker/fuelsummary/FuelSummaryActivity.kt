/*
 * Shows a per-vehicle fuel summary for a chosen date range, and lets the user open a day-wise view
 * or export the list to Excel or PDF. On creation it opens a date range dialog. The dialog's
 * onComplete callback builds a ReportRequestData from the filtered or all known vehicle ouids and
 * asks FuelSummaryViewModel to load it. The view model's LiveData drives the loading animation. On
 * success the activity fills in vehicle numbers and formatted times in place, then hands the list
 * to FuelSummaryAdapter. An export first asks for a target document, and the activity result
 * callback writes the stored list to the chosen URI in the format picked from the menu.
 */
package com.renlavel.gps.tracker.fuelsummary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FuelSummaryBinding
import app.dialog.RouteFilterDialog
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DurationFormatter
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ReportExporter
import com.renlavel.gps.tracker.util.UiUtils
import contract.StartActivityResultContract

class FuelSummaryActivity : BaseReportActivity(), RouteFilterDialog.OnCompleteListener, View.OnClickListener, FuelSummaryAdapter.ItemClickListener {

    lateinit var binding: FuelSummaryBinding
    lateinit var viewModel: FuelSummaryViewModel
    /**
     * Vehicle ids sent with the last request, rebuilt on each loadFuelSummary call.
     */
    private var ouids: List<String?>? = null
    /**
     * Date range from the last completed dialog, reused for export file names, the export contents
     * and the day-wise screen.
     */
    private var dateRange: String? = null
    /**
     * Built by exportExcel or exportPdf and read again when the save result comes back, so it must
     * be set before createDocument.
     */
    private var exportFileName: String? = null
    /**
     * Maps vehicle number (key) to ouid (value): the success branch matches values against
     * data.ouid and writes the key into vehicleNo.
     */
    lateinit var keysAndvalues: Map<String?, String?>
    /**
     * Set by the menu choice just before the save dialog opens; handleFileSaveResult picks the
     * writer from it, and a null value makes the result do nothing.
     */
    private var reportExtension: ReportExtension? = null
    private var reportExporter: ReportExporter? = null
    var adapter: FuelSummaryAdapter? = null
    private var dateRangeDialog: RouteFilterDialog? = null
    lateinit var fuelSummaryDataList: List<FuelSummaryData>
    /**
     * Blocks a second date range dialog: showDateRangeDialog sets it to true, and any value the
     * dialog posts to dateRangeSelection is copied back here.
     */
    var dialogShown = false

    private val dateRangeSelection = MutableLiveData<Boolean>()

    /**
     * Receives the document picker result. On RESULT_OK with a non-null URI it writes
     * fuelSummaryDataList in the format held by reportExtension; a null URI writes nothing, and
     * any other result code shows a toast. fuelSummaryDataList is lateinit, so it must already be
     * set by a successful load when this runs.
     */
    private fun handleFileSaveResult(fuelSummaryActivity: FuelSummaryActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            when (reportExtension) {
                ReportExtension.excel -> {
                    val uri = result.data?.data
                    if (uri != null) {
                        reportExporter?.exportFuelSummaryExcel(exportFileName.toString(), uri, fuelSummaryDataList, dateRange.toString())
                    }
                }

                ReportExtension.pdf -> {
                    val uri = result.data?.data
                    if (uri != null) {
                        reportExporter?.exportFuelSummaryPdf(exportFileName.toString(), uri, fuelSummaryDataList, dateRange.toString())
                    }
                }

                else -> {}
            }
        } else {
            Toast.makeText(fuelSummaryActivity, "Please save file first", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * fuelSummaryDataList is lateinit and first set in the SUCCESS branch; before that no list is
     * passed, and createDocument shows that there is no data.
     */
    private fun exportExcel() {

        val reportType = getString(R.string.fuel_summary)
        exportFileName = UiUtils.buildExportFileName(reportType, "", dateRange, getDeviceIdentifier())
        createDocument(exportFileName, AppConstants.excelMimeType, if (::fuelSummaryDataList.isInitialized) fuelSummaryDataList else null)
    }


    private fun exportPdf() {
        val reportType = getString(R.string.fuel_summary)
        exportFileName = UiUtils.buildExportFileName(reportType, "", dateRange, "." + getString(R.string.pdf))
        createDocument(exportFileName, AppConstants.pdfFormat, if (::fuelSummaryDataList.isInitialized) fuelSummaryDataList else null)
    }

    private fun setupClickListeners() {
        binding.btnDateRange.setOnClickListener(this)
    }

    /**
     * The adapter casts the context given here to ItemClickListener, which is why this activity
     * implements that interface.
     */
    private fun setupRecyclerView() {
        this.adapter = FuelSummaryAdapter(this@FuelSummaryActivity)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // LOADING shows the animation, SUCCESS fills and displays the list, and ERROR hides the
        // animation and passes the exception to handleApiError; other states are ignored.
        viewModel.result.observe(this) { response: ViewModelsResponse<Any> ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The response payload is typed as Any, so it is cast to the list of
                    // FuelSummaryData that this request returns.
                    val apiResponseModel = response.apiResponseModel as ApiResponseModel<List<FuelSummaryData>?>?
                    this.fuelSummaryDataList = apiResponseModel?.data as List<FuelSummaryData>

                    // Each item is changed in place. vehicleNo comes from the key whose ouid
                    // matches; if two keys share an ouid, the one met last in iteration order
                    // wins. eTime and mTime are display strings formatted from engineTime and
                    // movementTime, and the same is done for each day entry.
                    for (data in this.fuelSummaryDataList) {
                        for ((key, value) in keysAndvalues.entries) {
                            if (value == data.ouid) {
                                data.vehicleNo = key
                            }
                        }
                        data.eTime = DurationFormatter.format(data.engineTime)
                        data.mTime = DurationFormatter.format(data.movementTime)

                        val dayWiseFuelSummary = data.dayWiseFuelSummary
                        if (dayWiseFuelSummary != null) {
                            for (fuelSummaryByDay in dayWiseFuelSummary) {
                                fuelSummaryByDay.eTime = DurationFormatter.format(fuelSummaryByDay.engineTime)
                                fuelSummaryByDay.mTime = DurationFormatter.format(fuelSummaryByDay.movementTime)
                            }
                        }
                    }
                    // The same list instance is kept for export and given to the adapter, which
                    // also stores it as its unfiltered list.
                    adapter?.setDisplayedItems(fuelSummaryDataList)

                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        dateRangeSelection.observe(this) { value ->
            dialogShown = value
        }
    }

    /**
     * Order matters: the binding must exist before the toolbar and recycler view are set up, and
     * viewModel before observeViewModel. keysAndvalues is read before any result can arrive,
     * because the success branch depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FuelSummaryBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        setUpActionBar(binding.tl.myToolbar, "Fuel Summary")
        keysAndvalues = PrefUtils.getKeysAndOuids()
        this.viewModel = ViewModelProvider(this).get(FuelSummaryViewModel::class.java)
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
        this.reportExporter = ReportExporter(this, "")

        // Opens the date range dialog at start; the report loads only after the dialog calls
        // onComplete.
        showDateRangeDialog()
        // Registered in onCreate because the activity result API requires registration before the
        // activity starts; save results are routed to handleFileSaveResult.
        setResultLauncher(
            registerForActivityResult(StartActivityResultContract()) { result: ActivityResult ->
                handleFileSaveResult(this, result)
            }
        )
    }

    private fun setupSearchView(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.travel_summary_menu, menu)
        val searchItem = menu.findItem(com.rytmap.gps.R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        setupSearchView(searchView)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            // Started without a result, so this screen does not reload on return; the next
            // loadFuelSummary reads the selected ouids from PrefUtils.
            R.id.action_filter -> {
                val intent = Intent(this, FilterActivity::class.java)
                intent.putExtra("activity", "report")
                startActivity(intent)
            }

            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                this.exportExcel()
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                this.exportPdf()
            }
        }
        return true
    }

    /**
     * The dialogShown check keeps repeated taps from stacking dialogs. The button passes autoLoad
     * = true, while the call from onCreate uses false.
     */
    private fun showDateRangeDialog(autoLoad: Boolean = false) {
        if (!dialogShown) {
            dialogShown = true
            dateRangeDialog = RouteFilterDialog(this.dateRangeSelection, "Select Date Range", autoLoad)
            dateRangeDialog?.show(supportFragmentManager, "select Date Range")
        }
    }

    /**
     * A null filter object gives a null dateRange, which is still sent with the request.
     */
    override fun onComplete(filterObject: RouteFilterObject?) {
        dateRange = filterObject?.dateRange
        loadFuelSummary(dateRange)
    }

    /**
     * Passes the tapped vehicle's ouid and vehicle number, plus the current date range, to the
     * day-wise screen.
     */
    override fun onItemClick(fuelSummaryData: FuelSummaryData) {

        val intent = Intent(this, DayWiseFuelSummaryReportActivity::class.java)
        intent.putExtra(AppConstants.vehicleIdKey, fuelSummaryData.ouid)
        intent.putExtra(AppConstants.vehicleNoKey, fuelSummaryData.vehicleNo)
        intent.putExtra(AppConstants.searchingDateKey, dateRange)
        startActivity(intent)
    }

    /**
     * Builds the request and starts loading; the animation is shown here as well as on the LOADING
     * state.
     */
    fun loadFuelSummary(dateRange: String?) {
        // Prefer the ouids selected in the report filter, otherwise use all known vehicles
        this.ouids =
            if (PrefUtils.getSelectedOuidsForFilterReport() != null) PrefUtils.getSelectedOuidsForFilterReport()?.let { ArrayList(it) }
            else ArrayList(PrefUtils.getKeysAndOuids().values)


        val reportRequestData = ReportRequestData()
        reportRequestData.dateRange = dateRange
        // Both branches above build an ArrayList copy, which this cast relies on. For example,
        // with no saved filter and three vehicles in prefs, all three ouids are sent.
        reportRequestData.ouids = ouids as ArrayList<String>

        this.loadingAnimation.show()
        viewModel.loadReport(reportRequestData)
    }

    /**
     * Only the date range button is registered with this listener, in setupClickListeners.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btn_date_range) {
            showDateRangeDialog(true)
        }
    }
}
