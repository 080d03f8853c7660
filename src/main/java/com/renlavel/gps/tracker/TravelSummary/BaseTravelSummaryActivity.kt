/*
 * Drives a travel summary report screen. It chooses vehicle ids (ouids) from a stored
 * vehicle-number map, asks TravelSummaryViewModel for the report, and renders the observed result
 * into the adapter, the toolbar subtitle and the empty state. Subclasses supply refreshList and
 * the detail Intent, and must assign binding and adapter. For export, a menu choice records the
 * format and file name, and a returning save result then hands the cached records to
 * ReportExporter. Tapping a row opens a bottom sheet that leads to the trip or stoppage detail
 * screens.
 */
package com.renlavel.gps.tracker.TravelSummary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.ActivityTravelSummaryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity
import com.renlavel.gps.tracker.util.AnalyticsLogger
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DatePickerHelper
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ReportExporter
import com.renlavel.gps.tracker.util.ReportUtils
import java.io.Serializable
import java.util.Calendar

abstract class BaseTravelSummaryActivity : BaseActivity2(), View.OnClickListener,
    DatePickerHelper.DatePickerCallback ,
    BaseTravelSummaryAdapter.OnItemClickListener{

    /**
     * binding and adapter are lateinit and not assigned here, so the subclass must set them before
     * a result is observed or the search menu is used; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTravelSummaryBinding
    lateinit var adapter: TravelSummaryAdapter
    lateinit var viewModel: TravelSummaryViewModel

    var loading=false
    /**
     * Date-range label. It starts as today-to-today in onCreate, is passed to the exporter and the
     * stoppage screen, and feeds the export file name.
     */
    var reportName: String?= null
    var tripName: String?= null
    var helper: DatePickerHelper? = null
        private set
    private var requestData: ReportRequestData = ReportRequestData()
    /**
     * Keys are vehicle numbers and values are ouids. requestSummary reads it forward, and
     * observeSummary reads it in reverse to label records.
     */
    var vehicleNoByOuid : Map<String,String>? =null
        private set

    private var selectedOuids: List<String>? = null
    private var calendar: Calendar? = null
    var vehicleNo :String? = null
        private set
    var filterName :String? = null
        private set
    val stateLiveData = MutableLiveData<Boolean>()
    /**
     * Last list shown on success, used for export. It is null until the first SUCCESS and becomes
     * an empty list when the response has no rows.
     */
    var records: List<TravelSummaryRecord>? = null
    private var exporter: ReportExporter? = null
    private var fileName: String? = null
    private var reportExtension: ReportExtension? = null

    abstract fun refreshList()
    private val loader get() = loadingAnimation
    abstract fun createDetailIntent(): Intent


    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialize the ViewModel
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the same TravelSummaryViewModel across configuration changes, so
        // a request in flight survives rotation.
        viewModel =
            ViewModelProvider(this).get(TravelSummaryViewModel::class.java)
        calendar = Calendar.getInstance()
        vehicleNoByOuid = PrefUtils.getKeysAndOuids()

        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        filterName = intent.getStringExtra(AppConstants.getVehicleAliasKey())
        val dateStr: String = DateTimeUtils.getCurrentDate()
        // The same date is used for both ends, so the default label covers only the current day.
        reportName = DateTimeUtils.buildDateRange(dateStr, dateStr)
        exporter = ReportExporter(this, vehicleNo)
        // registerForActivityResult has to be called before the activity is started, which is why
        // it happens in onCreate. Every save result is routed to handleFileResult.
        createDocumentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleFileResult(result)
            }


        observeSummary()
    }


    /**
     * Picks the ouids to query. With vehicleNo set, only that vehicle's ouid is used, and the list
     * is empty if the number is not in the map. Otherwise every ouid in the map is used. Example:
     * map {"AB12"→"o1","CD34"→"o2"} gives ["o1"] for vehicleNo "AB12" and ["o1","o2"] for null.
     */
    fun requestSummary(dateRange: String) {
        val selectedOuid = mutableListOf<String>()
        vehicleNo?.let {
            val set = mutableSetOf<String>()
            vehicleNoByOuid?.get(it)?.let { it1 -> set.add(it1) }
            selectedOuid.addAll(set)
        } ?: run {
             val set = mutableListOf<String>()
            vehicleNoByOuid?.forEach { (_, ouid) ->
                set.add(ouid)
            }
            selectedOuid.addAll(set)
        }

        selectedOuids = selectedOuid
        // A fresh request object is built on each call, carrying only the ouids and the given date
        // range.
        val requestData = ReportRequestData().apply {
            ouids = selectedOuids
            this.dateRange = dateRange
        }
        // The loader shows at once. The ViewModel also posts LOADING, which shows it again.
        loader.show()
        viewModel.loadTravelSummary(requestData)
    }

    private fun observeSummary() {
        viewModel.resultData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loader.show()
                }

                State.SUCCESS -> {
                    // The subtitle is set only for a non-empty vehicleNo, e.g. "AB12" or, with an
                    // alias, "AB12 (Van)".
                    vehicleNo?.let {
                        if(it.isNotEmpty()){
                            binding.toolbarLayout.toolbar.subtitle  = if(filterName.isNullOrEmpty()) it else "$vehicleNo ($filterName)"
                        }
                    }
                    AnalyticsLogger.logKmPage()


                    loader.hide()
                    val data = response.apiResponseModel?.data as List<TravelSummaryRecord>?
                    if (data != null && data.isNotEmpty()) {
                        binding.emptyState.root.visibility = View.GONE
                        // Each record gets its vehicle number by reverse lookup of its ouid, and
                        // the first matching entry wins. Records whose ouid is not in the map keep
                        // their existing vehicleNo.
                        data.forEach { record ->
                            for ((vehicleNo, ouid) in vehicleNoByOuid?.entries!!) {
                                if (ouid == record.ouid) {
                                    record.vehicleNo = vehicleNo
                                    break
                                }
                            }
                        }
                        // The list is submitted before the subclass refresh hook runs, and records
                        // is updated last so that export uses the list now shown.
                        adapter.submitList(data)
                        refreshList()
                        records = data
                    } else {
                        // Null or empty data clears the list and sets records to empty rather than
                        // null, so a later export still finds a list.
                        adapter.submitList(ArrayList())
                        records = ArrayList()
                        binding.emptyState.root.visibility = View.VISIBLE

                    }
                }

                State.ERROR -> {
                    loader.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * Runs when the save-document screen returns. On RESULT_OK with records present,
     * reportExtension picks the Excel or PDF writer, using the fileName and reportName stored at
     * menu time. A result without a Uri writes nothing, and a cancelled result only shows a toast.
     */
    private fun handleFileResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        val data = activityResult.data

        if (resultCode == RESULT_OK) {
            records?.let {it1 ->
                when (reportExtension) {
                    ReportExtension.excel -> {
                        data?.data?.let { uri ->
                            exporter?.exportTravelSummaryExcel(
                                fileName.toString(), uri, it1, reportName.toString(),filterName
                            )
                        }
                    }

                    ReportExtension.pdf -> {
                        data?.data?.let { uri ->
                            exporter?.exportTravelSummaryPdf(
                                fileName.toString(), uri, it1, reportName.toString(),filterName
                            )
                        }
                    }

                    else -> {}
                }
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show()
        }
    }


    // ---------------- INIT ----------------

    fun initHelper(
        activity: Activity?,
        startDateBtn: TextView,
        endDateBtn: TextView,
        startTimeBtn: TextView?,
        endTimeBtn: TextView?
    ) {
        // helper stays null when no activity is given. Otherwise its date and time callbacks come
        // back to this activity through DatePickerCallback.
        helper = if(activity!=null) DatePickerHelper(
            activity,
            this,
            startDateBtn,
            endDateBtn,
            startTimeBtn,
            endTimeBtn
        ) else null
    }

    // ---------------- MENU ----------------

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.travel_summary_menu, menu)

        val searchItem =
            menu.findItem(R.id.action_search)

        val searchView =
            searchItem.actionView as SearchView
        // Search is hidden on a single-vehicle screen, but its listeners are still attached below.
        if(vehicleNo!=null){
            searchItem.isVisible=false
        }
        setupSearch(searchView)

        return true
    }

    private fun setupSearch(searchView: SearchView) {

        searchView.setOnCloseListener { onSearchClose() }
        searchView.setOnSearchClickListener { onSearchOpened(it) }

        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {

                // Returning false leaves submit to the SearchView default, because filtering
                // already happens on every text change.
                override fun onQueryTextSubmit(query: String?) = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Filters on each keystroke. If the adapter exposes no filter, typing has no
                    // effect.
                    adapter.filter?.filter(newText)
                    return true
                }
            })
    }

    private fun onSearchOpened(view: View) {
        adapter.setSearchActive(true)
    }

    private fun onSearchClose(): Boolean {
        adapter.setSearchActive(false)
        // Returning false lets SearchView carry out its default close handling (clearing the query
        // and collapsing).
        return false
    }

    // ---------------- OPTIONS ----------------

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The super result is ignored, and true is returned for every item, including unmatched
        // ids.
        super.onOptionsItemSelected(item)
        when (item.itemId) {

             R.id.action_filter -> {
                val i = Intent(this, FilterActivity::class.java)
                i.putExtra("activity","report")
                startActivity(i)
            }

             R.id.download_excel -> {
                 // The format is stored before export starts, because handleFileResult reads it
                 // only when the save result arrives.
                 reportExtension=ReportExtension.excel
                exportExcel()
            }

             R.id.download_pdf -> {
                 reportExtension=ReportExtension.pdf
                exportPdf()
            }

            android.R.id.home -> {
              finish()
            }
        }
        return true
    }

    override fun onRestart() {
        super.onRestart()
    }
    private fun exportExcel() {
        val baseName = getString(R.string.travel_summary_report)
        // The name combines the report title, vehicle number, date label and device identifier. It
        // is kept in a field for handleFileResult.
        fileName = ReportUtils.buildExportFileName(
            baseName,vehicleNo,
            reportName,  getDeviceIdentifier())
        createDocument(fileName, AppConstants.getExcelMimeType(), records)
    }

    private fun exportPdf() {
        val baseName = getString(R.string.travel_summary_report)
        fileName = ReportUtils.buildExportFileName(
            baseName,vehicleNo,
            reportName,  "." + getString(R.string.pdf)
        )

        createDocument(fileName, AppConstants.getPdfFormat(), records)
    }

    /**
     * Shows a bottom sheet with two actions for the tapped record. Both rows carry the record as
     * their tag.
     */
    override fun onItemClick(
        record: TravelSummaryRecord?,
    ) {
        val dialog = BottomSheetDialog(this, R.style.HomeBottomDialog)
        val view = layoutInflater.inflate(R.layout.travel_summary_bottom_sheet_layout, null)

        val tripSummary = view.findViewById<LinearLayout>(R.id.lnl_trip_summary)
        val stoppagesummary = view.findViewById<LinearLayout>(R.id.lnl_stoppage_summary)
        tripSummary.tag = record
        stoppagesummary.tag = record
        tripSummary.setOnClickListener {
            openTripSummary(record,it)
        }

        stoppagesummary.setOnClickListener {
            openStoppageSummary(record,it)
        }

        dialog.setContentView(view)
        dialog.show()
    }
    private fun openTripSummary(
        record: TravelSummaryRecord?,
        view: View
    ) {
        val intent = Intent(this, TripSummaryActivity::class.java)
        // The screen's own vehicle number takes precedence over the record's, which covers the
        // all-vehicles view.
        intent.putExtra(AppConstants.vehicleNoKey, vehicleNo ?: record?.vehicleNo )
        intent.putExtra(AppConstants.vehicleTypeKey, record?.vehicleType)
        intent.putExtra(AppConstants.getDateRangeKey(), tripName)
        intent.putExtra(AppConstants.vehicleIdKey, record?.ouid)

        startActivity(intent)
    }

    private fun openStoppageSummary(
        record: TravelSummaryRecord?,
        view: View
    ) {
        val intent = createDetailIntent()
        // The stoppage list is attached only when present and is cast to Serializable for the
        // Intent extra.
        if (record?.stoppageReports!=null){
            intent.putExtra(AppConstants.getStoppageListLabel(), record.stoppageReports as Serializable)
        }
        intent.putExtra(AppConstants.vehicleNoKey,  vehicleNo ?: record?.vehicleNo )
        intent.putExtra(AppConstants.vehicleTypeKey, record?.vehicleType)
        intent.putExtra(AppConstants.getDateRangeKey(), reportName)
        intent.putExtra(AppConstants.vehicleIdKey, record?.ouid)

        startActivity(intent)
    }


    override fun onDestroy() {
        // Filter selections are cleared when the screen is destroyed unless the preference asks to
        // keep them.
        if (!PrefUtils.isReportFilterPersist()) {
            PrefUtils.clearSelectedOuidsForFilterReport()
        }
        super.onDestroy()
    }
}
