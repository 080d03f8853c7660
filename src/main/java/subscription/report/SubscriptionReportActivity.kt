/*
 * Shows vehicle subscription due dates in a two-column table and exports the same data to an Excel
 * or PDF document. onCreate sets up the view model, the header and row lists and the document
 * launcher, then starts observing. Each successful report response is sorted by due date and
 * turned into one row of cells, plus a numbered row header, per entry. The raw response map is
 * kept in subscriptionMap, which both the menu export actions and the save callback read, so
 * exports reflect the last successful load. A menu choice records the format and file name before
 * the document is created, and onSaveResult reads both back.
 */
package subscription.report

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.RowHeader
import com.renlavel.gps.tracker.subscription.SubscriptionViewModel
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ReportDownloader
import com.renlavel.gps.tracker.util.ReportUtils
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList

abstract class SubscriptionReportActivity : BaseActivity2() {

    /**
     * Null until a subclass assigns it; the observer uses a safe call, so rows are still collected
     * while it is null but are not handed to any table.
     */
    var tableAdapter: TableViewAdapter? = null
    var prefMap: MutableMap<String, String>? = null
        private set
    lateinit var viewModel: SubscriptionViewModel
    /**
     * Map from the latest successful response: keys fill the first column and values the second.
     * Exports and saves pass null while no response has arrived.
     */
    var subscriptionMap: MutableMap<String, String>? = null
    // The name SubscriptionActivity reads the vehicle map under.
    val dataMap: MutableMap<String, String>? get() = prefMap
    private var reportDownloader: ReportDownloader? = null
    lateinit var listOfRowList: MutableList<MutableList<Cell>>
    var rowHeaderList: MutableList<RowHeader>? = null
        private set
    lateinit var mColumnHeaderList: MutableList<ColumnHeader>
    /**
     * reportExtension and fileName are written by the menu handlers and read later in
     * onSaveResult, so they carry the user's choice across the document picker.
     */
    private var reportExtension: ReportExtension? = null
    private var fileName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        rowHeaderList = ArrayList()
        mColumnHeaderList = ArrayList()
        listOfRowList = ArrayList()
        // The order of these headers must match the cell order built in the observer, which is key
        // first and then value.
        mColumnHeaderList.add(ColumnHeader("Vehicle Number"))
        mColumnHeaderList.add(ColumnHeader("Subscription Due Date"))
        prefMap = PrefUtils.getKeysAndOuids()
        reportDownloader = ReportDownloader(this, null)
        observeViewModel()
        // Registration happens in onCreate because AndroidX requires result launchers to be
        // registered before the activity is started.
        setCreateDocumentLauncher(
            registerForActivityResult(StartActivityForResult()) { result -> onSaveResult(result) })
    }

    // Writes the report into the document the user picked
    private fun onSaveResult(result: ActivityResult) {
        // Any result other than RESULT_OK, including the user cancelling the picker, shows a toast
        // and writes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            // The format recorded by the menu picks the writer; a null reportExtension or a null
            // uri writes nothing.
            when (reportExtension) {
                ReportExtension.excel -> {
                    if (uri != null) {
                        reportDownloader?.exportSubscriptionDueDateToExcel(fileName, uri, subscriptionMap)
                    }
                }

                ReportExtension.pdf -> {
                    if (uri != null) {
                        reportDownloader?.exportSubscriptionDueDatePdf(fileName, uri, subscriptionMap)
                    }
                }

                else -> {

                }
            }
        } else {
            Toast.makeText(this, getString(R.string.save_file_first), Toast.LENGTH_SHORT).show()
        }
    }

    private fun observeViewModel() {
        viewModel.reportLiveData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // Row headers are numbered from 1, so three entries get the headers "1", "2"
                    // and "3".
                    var position = 1
                    val data = response.apiResponseModel?.data as MutableMap<String?, String?>?
                    subscriptionMap = response.apiResponseModel?.data as MutableMap<String, String>?
                    val sortedList = sortByDueDate(data)
                    sortedList.forEach { entry ->
                        val cells = java.util.ArrayList<Cell>()
                        cells.add(Cell(entry?.key))
                        cells.add(Cell(entry?.value))
                        // Rows are appended to the lists created in onCreate, and nothing here
                        // clears them first.
                        listOfRowList.add(cells)
                        rowHeaderList?.add(RowHeader("" + position))
                        position++
                    }
                    tableAdapter?.setAllItems(mColumnHeaderList, rowHeaderList, listOfRowList)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Copies the entries into a LinkedList and sorts it with DueDateComparator. Collections.sort
     * is stable, so entries that compare equal keep the map's iteration order.
     */
    private fun sortByDueDate(map: MutableMap<String?, String?>?): MutableList<MutableMap.MutableEntry<String?, String?>?> {
        val list: LinkedList<MutableMap.MutableEntry<String?, String?>?>? = map?.entries?.let { LinkedList(it) }
        if (list != null) {
            Collections.sort(list, DueDateComparator())
        }
        return list ?: LinkedList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.subscription_expired_report_menu, menu)
        return true
    }

    /**
     * Returns true for every item, including ids it does not handle.
     */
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

            else -> {

            }
        }
        return true
    }

    /**
     * The file name is built from the report title and deviceIdentifier, and the map is converted
     * with Kotlin's Map.toProperties before the document is requested with the Excel MIME type.
     */
    private fun exportExcel() {
        fileName = ReportUtils.buildFileName(
            getString(R.string.subscription_due_date_report),
            deviceIdentifier
        )
        createDocument(fileName, AppConstants.getExcelMimeType(), subscriptionMap?.toProperties())
    }

    /**
     * The second name argument here is "." followed by the pdf string resource.
     */
    private fun exportPdf() {
        fileName = ReportUtils.buildFileName(
            getString(R.string.subscription_due_date_report),
            "." + getString(R.string.pdf)
        )
        createDocument(fileName, AppConstants.getPdfFormat(), subscriptionMap?.toProperties())
    }


    // Entries without a due date come first, the rest are ordered by date
    class DueDateComparator : Comparator<MutableMap.MutableEntry<String?, String?>?> {
        /**
         * A single dd/MM/yyyy parser is shared by every comparison this comparator makes.
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")

        /**
         * Two null or empty values compare equal; a null or empty value on a alone returns -1;
         * otherwise a null or empty value on b returns 1. When both values are set, the parsed dates are compared with
         * Date.compareTo, so an earlier due date sorts first. Text that does not parse raises
         * ParseException, which is rethrown as IllegalArgumentException and propagates out of the
         * sort.
         */
        @SuppressLint("SimpleDateFormat")
        fun compareDueDates(
            a: MutableMap.MutableEntry<String?, String?>?,
            b: MutableMap.MutableEntry<String?, String?>?
        ): Int {
            var result: Int? = null
            try {
                if (a?.value == "" || a?.value == null) return if (b?.value == "" || b?.value == null) 0 else -1
                if (b?.value == "" || b?.value == null) return 1
                if (a?.value != null) {
                    val dateA = dateFormat.parse(a.value!!)
                    val dateB = if (b?.value != null) dateFormat.parse(b.value!!) else null
                    result = dateA?.compareTo(dateB!!)
                }
                if (result != null) {
                    return result
                }
            } catch (e: ParseException) {
                throw IllegalArgumentException(e)
            }
            // Reached only when no comparison result was produced; the entries then count as
            // equal.
            return 0
        }
        override fun compare(o1: MutableMap.MutableEntry<String?, String?>?, o2: MutableMap.MutableEntry<String?, String?>?): Int {
            return compareDueDates(o1, o2)
        }
    }

}
