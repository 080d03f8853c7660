/*
 * Shows one vehicle's geofence report in a list, fetched through ReportViewModel, and lets the
 * user re-sort it or save it as Excel or PDF. In onCreate the activity reads the vehicle and date
 * from its intent, then wires the LiveData observers and the document-picker launcher.
 * requestReport sends a request, and a successful result fills reportItems, sorts it and hands it
 * to the adapter. Export takes two steps: the menu handler records pendingExtension and
 * exportFileName before createDocument, and handleSaveResult later reads both, together with
 * reportItems, to pick the exporter.
 */
package app.report

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GeofenceReportModel
import com.renlavel.gps.tracker.model.PoiReportResponseModel
import com.renlavel.gps.tracker.model.PoiRequestModel
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.report.ReportViewModel
import com.renlavel.gps.tracker.util.AppConstants as ContentTypes
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ReportExporter
import com.renlavel.gps.tracker.util.ReportUtils as UiUtils
import app.base.BaseActivity2
import app.databinding.GeofenceReportBinding
import app.dialog.RouteFilterDialog
import java.util.Collections
import java.util.Comparator

/**
 * Abstract base for the geofence report screen; the filter dialog's result arrives through
 * onComplete.
 */
abstract class GeofenceReportActivity2 : BaseActivity2(), RouteFilterDialog.OnCompleteListener {
    lateinit var binding: GeofenceReportBinding
    lateinit var viewModel: ReportViewModel
    var adapter: ReportAdapter?=null
    private var selectedIds: List<String?>?=null

    /**
     * Maps the vehicle name from the intent to the id sent in requests; it is loaded from
     * PrefUtils in onCreate.
     */
    private var vehicleNameMap: Map<String?, String?>? = null
    var sortArrivalItem: MenuItem?=null
    var sortPoiNameItem: MenuItem?=null
    /**
     * After requestReport has run, this holds the file-safe form of the date range, which goes
     * into export file names and exported content.
     */
    var dateText: String? = null
    var vehicleId: String? = null
    /**
     * Null until the first successful response; the response handler and both sort menu items sort
     * this list in place.
     */
    var reportItems: MutableList<GeofenceReportModel>? = null

    private var reportExporter: ReportExporter?=null

    /** Selected export format, used to route the save result to the correct exporter. */
    private var pendingExtension: ReportExtension?=null

    /**
     * Set just before createDocument and read again in handleSaveResult, so a later export choice
     * overwrites it.
     */
    private var exportFileName:String = ""

    /** True while the route filter dialog is showing. */
    var filterShowing = false
    var extraLabel: String?=null

    /**
     * Passed to RouteFilterDialog; its observer copies each value into filterShowing, so values
     * posted there reset the guard in showEditDialog.
     */
    private val filterLiveData = MutableLiveData<Boolean>()



    /**
     * Builds the name from the report title, vehicle, date text and getDeviceIdentifier(), then
     * passes it to createDocument with the Excel MIME type; the actual write happens only in
     * handleSaveResult.
     */
    private fun exportExcel() {
        val baseFileName = getString(R.string.geofence_report)
        exportFileName = UiUtils.buildExportFileName(
            baseFileName,
            vehicleId,
            dateText,
            getDeviceIdentifier()
        )
        createDocument(exportFileName, ContentTypes.EXCEL_MIME_TYPE, reportItems as List<GeofenceReportModel>)
    }

    /**
     * Same flow as exportExcel, but with the PDF content type and a suffix taken from resources.
     */
    private fun exportPdf() {
        val baseFileName = getString(R.string.geofence_report)
        exportFileName = UiUtils.buildExportFileName(
            baseFileName,
            vehicleId,
            dateText,
            ".${getString(R.string.pdf)}"
        )
        createDocument(exportFileName,ContentTypes.PDF_FORMAT, reportItems as List<GeofenceReportModel>)
    }

    /**
     * Wires the LiveData observers of this activity.
     * Called once from [onCreate].
     */
    private fun observeViewModel() {

        // Handles the loading, success and error states; the response is force-unwrapped, so a
        // null emission would throw.
        viewModel.getPoiReportResponse().observe(this, ObserverAdapter { response: ViewModelsResponse<*>? ->
            when (response!!.state) {
                State.LOADING -> loadingAnimation.show()

                State.SUCCESS -> {
                    // Example: vehicleId "ABC" with extraLabel "Van" gives the subtitle "ABC
                    // (Van)", while a null or empty label shows "ABC" alone.
                    binding.topBar.toolbar.subtitle = if(extraLabel.isNullOrEmpty()) vehicleId else "$vehicleId ($extraLabel)"
                    loadingAnimation.hide()
                    val model = response.apiResponseModel as ApiResponseModel<*>?
                    val parsed = model?.data
                    // Only the first group is used; an empty group list just shows a toast and
                    // leaves any earlier reportItems in place.
                    val group = parsed as MutableList<PoiReportResponseModel?>
                    if (group.size > 0) {
                        val responseModel = group[0]
                        reportItems = responseModel?.geoFenceReportModels

                        reportItems?.let {
                            // Before the options menu exists, or when neither sort item is
                            // checked, ReportComparator returns 0 for every pair; Collections.sort
                            // is stable, so the server order is kept.
                            Collections.sort(it, ReportComparator())
                        }
                        adapter?.updateList(reportItems)
                        // The adapter is attached here rather than in onCreate, so the list stays
                        // empty until the first successful response.
                        binding.recyclerView.adapter = adapter
                        adapter?.notifyDataSetChanged()
                    } else Toast.makeText(
                            this@GeofenceReportActivity2,
                             resources.getString(R.string.No_data_found),
                            Toast.LENGTH_SHORT
                        ).show()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    val errorModel = response.apiErrorModel
                    // Hides the spinner, then passes the exception, which may be null, to
                    // handleApiError.
                    handleApiError(errorModel?.exception)
                }

                else -> {}
            }
        })


        // Keeps filterShowing in step with the dialog; a null value would throw on the
        // force-unwrap.
        filterLiveData.observe(this, ObserverAdapter { isShowing: Boolean? -> this.filterShowing = isShowing!! })
    }

    /**
     * Runs when the document picker returns; pendingExtension chooses the exporter, and the
     * returned Uri is the write target.
     */
    private fun handleSaveResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // Uri of the file the user chose in the picker
            when (pendingExtension) {
                ReportExtension.excel ->{
                    result.data?.data?.let {
                        // Hands the exporter a copy made by toList(), so re-sorting reportItems
                        // later does not change the list being written.
                        reportExporter?.exportGeofenceExcel(exportFileName,it,reportItems?.toList() as List<GeofenceReportModel>,dateText.toString(),extraLabel)
                    }
                }
                ReportExtension.pdf ->{
                    result.data?.data?.let {
                        reportExporter?.exportGeofenceReport(exportFileName,it,reportItems?.toList() as List<GeofenceReportModel>,dateText.toString(),extraLabel)
                    }
                }
                else -> {}
            }
        }else{
            // Any result other than OK lands here, including the user backing out of the picker.
            Toast.makeText(this, getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onComplete(routeFilterObject: RouteFilterObject?) {
        // With a null filter object, the request carries a null dateRange.
        requestReport(routeFilterObject?.dateRange)
    }

    fun requestReport(dateText: String?) {
        // The field keeps a file-safe form for export names, but the request below sends the
        // unmodified parameter, which shadows the field.
        this.dateText = UiUtils.toFileSafeDate(dateText ?: "")
        val requestModel = PoiRequestModel()
        requestModel.dateRange = dateText
        requestModel.type = "VEHICLE"
        val vehicleList: MutableList<String?> = ArrayList<String?>()
        // The single id is the mapped value for vehicleId, and it is null when the map or the
        // entry is missing.
        vehicleList.add(vehicleNameMap?.get(vehicleId))
        requestModel.ids = vehicleList.toList() as List<String>

        Log.d("RequestModelData", requestModel.toString())

        loadingAnimation.show()
        // The result arrives through the getPoiReportResponse observer set up in observeViewModel.
        viewModel.fetchPoiReport(requestModel)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeofenceReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = ReportAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)

        vehicleNameMap = PrefUtils.getVehicleIdMap()
        // Here dateText holds the raw intent value until requestReport replaces it with the
        // file-safe form.
        dateText = intent.getStringExtra(ContentTypes.dateRangeKey)
        vehicleId = intent.getStringExtra(ContentTypes.vehicleNoKey)
        extraLabel = intent.getStringExtra(ContentTypes.vehicleAliasKey)
        selectedIds = ArrayList<String?>()
        (selectedIds as ArrayList<String?>).add(vehicleNameMap?.get(vehicleId))
        reportExporter=ReportExporter(this, vehicleId)

        // Registers the observers with this activity as lifecycle owner, once per creation.
        observeViewModel()

        // Launcher for the document picker used to save exports
        createDocumentLauncher = (
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleSaveResult(it) }
        )

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.geofence_report_menu, menu)
        // Keeps references to the two sort items so ReportComparator can read which one is
        // checked.
        sortArrivalItem = menu.findItem(R.id.sort_action).subMenu?.findItem(R.id.sort_arrival_time)
        sortPoiNameItem = menu.findItem(R.id.sort_action).subMenu?.findItem(R.id.sort_poi_name)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                pendingExtension = ReportExtension.excel
                // Export needs at least one loaded item; otherwise only a toast is shown.
                if (!reportItems.isNullOrEmpty()){
                    exportExcel()
                }else{
                    Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
                }
            }

            R.id.download_pdf -> {
                pendingExtension = ReportExtension.pdf
                if (!reportItems.isNullOrEmpty()){
                    exportPdf()
                }else{
                    Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
                }
            }

            R.id.sort_arrival_time -> {
                // The checked flags are set before sorting because ReportComparator reads them on
                // every comparison.
                sortArrivalItem?.isChecked = true
                sortPoiNameItem?.isChecked = false
                if (!reportItems.isNullOrEmpty()){

                    reportItems?.let {
                        Collections.sort(it, ReportComparator())
                    }
                    adapter?.updateList(reportItems)
                } else {
                    // With nothing to sort, the handler returns early and skips super.
                    return true
                }
            }
            R.id.sort_poi_name -> {
                sortPoiNameItem?.isChecked = true
                sortArrivalItem?.isChecked = false
                if (!reportItems.isNullOrEmpty()){

                    reportItems?.let {
                        Collections.sort(it, ReportComparator())
                    }
                    adapter?.updateList(reportItems)
                } else {
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the route filter dialog unless it is already showing.
     */
    fun showEditDialog(requestFromYesterday: Boolean = false) {
        // The flag is set before show, so a second quick call is ignored instead of opening
        // another dialog.
        if (!filterShowing) {
            filterShowing = true

            val routeFilterDialog: RouteFilterDialog =
                RouteFilterDialog(
                    this.filterLiveData,
                    vehicleId,
                    requestFromYesterday
                )
                // Not cancelable, so back presses and outside taps do not dismiss the dialog.
                routeFilterDialog.isCancelable = false
                routeFilterDialog.show(supportFragmentManager, "reportFilter")
        }
    }


    /**
     * Chooses the ordering from the sort menu state at comparison time, so one comparator serves
     * both sort items.
     */
    inner class ReportComparator : Comparator<GeofenceReportModel?> {
        override fun compare(first: GeofenceReportModel?, second: GeofenceReportModel?): Int {
            if (sortArrivalItem != null && sortPoiNameItem != null) {

                if (sortArrivalItem?.isChecked == true) {
                    // inTime values compare as strings, so "09:30" comes before "10:15", but
                    // "9:30" sorts after "10:15".
                    return first?.inTime?.compareTo(second?.inTime.toString()) ?: 0
                } else if (sortPoiNameItem?.isChecked == true)  {
                    // Names compare case-sensitively, and a null name becomes the text "null".
                    return first?.name.toString().compareTo(second?.name.toString())
                }
            }
            return 0
        }
    }
}
