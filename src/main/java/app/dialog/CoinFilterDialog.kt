/*
 * Collects filter choices (clients, a date range and, optionally, vehicles and event types) and
 * hands them to a callback supplied by the caller. onViewCreated fills the client and event lists,
 * starts observing the view model's vehicle responses and sets both date labels to today. onClick
 * then sends each tapped row to a picker, and each picker writes its result into a selection field
 * and that row's label. Picking a single client clears earlier vehicle choices and fetches that
 * client's vehicles, which arrive through the observer into the list the vehicle picker shows.
 * Apply checks the selections, calls one of the two callbacks and dismisses; every dismissal posts
 * false to the shared LiveData.
 */
package app.dialog

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.report.BaseActivity
import app.databinding.CoinFilterBinding
import callbacks.SelectionListener
import callbacks.SuccessCallback
import callbacks.onSuccess
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.CoinEventType
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.SelectionData
import com.renlavel.gps.tracker.report.ReportViewModel
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import hilt.SelectionDialogFragment
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import selection.SelectionMode

/**
 * The two callbacks are nullable and isSingleClient picks which one applyFilter uses; if that one
 * is null, a valid apply still dismisses but reports nothing.
 */
class CoinFilterDialog(
    private val mIsDismissed: MutableLiveData<Boolean>,
    private val finishOnClose: Boolean,
    private val isClientListVisible: Boolean,
    private val isSingleClient: Boolean,
    private val isDateRangeVisible: Boolean,
    private val isEventVisible: Boolean,
    private val isVehicleVisible: Boolean,
    private val multiClientCallback: SuccessCallback<List<String>>? = null,
    private val singleClientCallback: SuccessCallback<String>? = null
) : HiltFragmentBase(), View.OnClickListener {

    /**
     * The single-client form the coin attachment and coin expiry screens call: the five row flags
     * in the primary constructor's order, then the client's callback.
     */
    constructor(
        mIsDismissed: MutableLiveData<Boolean>, finishOnClose: Boolean, one: Boolean, two: Boolean,
        three: Boolean, four: Boolean, five: Boolean, callback: SuccessCallback<String>
    ) : this(mIsDismissed, finishOnClose, one, two, three, four, five, null, callback)

    /**
     * Assigned in onCreateView; every method that touches a row label needs that to have run
     * first.
     */
    private lateinit var binding: CoinFilterBinding

    /**
     * Assigned in onViewCreated and scoped to this fragment, so vehicle fetches and their observer
     * share one instance.
     */
    private lateinit var viewModel: ReportViewModel

    /**
     * Stays empty until a client is picked in single-client mode; the empty check both blocks
     * vehicle loading and makes apply show a toast.
     */
    private var clientName: String = ""
    /**
     * Tells showDatePicker which label seeds the picker's starting date: true for the from-date
     * row, false for the to-date row.
     */
    private var fromDateSelected: Boolean = false
    /**
     * These three lists are passed by reference to the pickers, so changes made here show the next
     * time a picker opens.
     */
    private val clientList = mutableListOf<SelectionData>()
    private val eventTypeList = mutableListOf<SelectionData>()
    private val vehicleList = mutableListOf<SelectionData>()
    /**
     * Hold keys or event values from the latest picker callback; each is cleared and refilled on
     * every list change, never appended to.
     */
    private val selectedClients = ArrayList<String>()
    private val selectedEvents: MutableList<String> = mutableListOf()
    private val selectedVehicles: MutableList<String> = mutableListOf()

    /**
     * Divides by the milliseconds in a day with integer division, so partial days are dropped: a
     * 36-hour gap gives 1.
     */
    private fun daysBetween(from: Date, to: Date): Long =
        (to.time - from.time) / (1000 * 60 * 60 * 24)

    /**
     * Only starts the request; results come back through the observer registered in
     * observeVehicles.
     */
    private fun loadVehicles() {
        if (!clientName.isNullOrEmpty()) {
            viewModel.fetchVehicles(clientName!!)
        }
    }

    private fun observeVehicles() {
        // Tied to this fragment's lifecycle, so responses stop being delivered once it is
        // destroyed.
        viewModel.vehicleResponses.observe(this, Observer { vehicleResponse ->
            when (vehicleResponse.state) {
                State.SUCCESS -> {
                    if (vehicleResponse.apiResponseModel != null) {
                        // The list is replaced, not merged, so a new client's response removes the
                        // previous client's vehicles.
                        vehicleList.clear()
                        (vehicleResponse.apiResponseModel?.data as Map<String, String>?)
                            ?.forEach { (key, value) -> vehicleList.add(SelectionData(key, value)) }
                    }
                }

                // Assumes the host is a BaseActivity and leaves error handling to it.
                State.ERROR -> (activity as BaseActivity).handleApiError(vehicleResponse.apiErrorModel?.exception)

                else -> {
                }
            }
        })
    }

    // Apply filter: return selected multi values & date - delegate to caller
    private fun applyFilter() {
        // The result has the form "<from> 00:00 - <to> 23:59", so the whole of both end days is
        // covered.
        val dateRange =
            "${binding.filterDateFromDate.text} 00:00 - ${binding.filterDateToDate.text} 23:59"


        // Each stored event string is passed through getByValue before being handed to the
        // callback.
        val events = ArrayList<String>()
        for (event in selectedEvents) {
            events.add(CoinEventType.getByValue(event))
        }
        // Checks run in order: client, then vehicles, then events. The first one that fails shows
        // a toast and returns without dismissing.
        if (isSingleClient) {
            if (clientName.isNullOrEmpty()) {
                Toast.makeText(
                    getContext(),
                    R.string.please_Select_client,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (isVehicleVisible && selectedVehicles.isEmpty()) {
                Toast.makeText(
                    getContext(),
                    R.string.please_select_vehicle,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (isEventVisible && selectedEvents.isEmpty()) {
                Toast.makeText(
                    getContext(),
                    R.string.please_select_event,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // With the vehicle row shown, the callback gets the client, date range, vehicle keys
            // and events; otherwise it gets only the client and the vehicle keys.
            if (isVehicleVisible) {
                singleClientCallback?.onSuccess(clientName, dateRange, selectedVehicles, events)
            } else {
                singleClientCallback?.onSuccess(clientName, vehicleKeys = selectedVehicles)
            }
        } else {
            // Multi-client mode needs only a client; the vehicle and event selections are not
            // passed on.
            if (selectedClients.isEmpty()) {
                Toast.makeText(
                    getContext(),
                    R.string.please_Select_client,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            multiClientCallback?.onSuccess(selectedClients, dateRange)
        }
        // Reached only after a callback has run; every failed check returned earlier.
        dismiss()
    }

    /**
     * Multiple selection: each list change replaces selectedClients with the picked keys, and the
     * label shows them joined by commas.
     */
    private fun showClientPicker() {
        activity?.supportFragmentManager?.let { fm ->
            SelectionDialogFragment(
                clientList,
                object : SelectionListener {
                    override fun onSelectionChanged(
                        deselect: Boolean,
                        selectedList: List<SelectionData?>?,
                        selectedType: SelectionData?
                    ) {
                        super.onSelectionChanged(deselect, selectedList, selectedType)
                    }

                    override fun onListChanged(updatedList: List<SelectionData>?) {
                        super.onListChanged(updatedList)
                        selectedClients.clear()
                        // Client keys and values are the same username, so the label text matches
                        // what is stored.
                        updatedList?.forEach { item -> selectedClients.add(item.key.toString()) }
                        binding.filterClient.text = selectedClients.joinToString(", ")
                    }

                    override fun onItemSelected(selectedItem: SelectionData) {
                        super.onItemSelected(selectedItem)
                    }
                },
                SelectionMode.MULTIPLE,
                getString(R.string.Search_client),
                true,
                getString(R.string.please_Select_client)
            ).show(fm, null)
        }
    }

    /**
     * Single selection: only onItemSelected acts here, and it resets everything that depends on
     * the chosen client.
     */
    private fun showSingleClientPicker() {
        activity?.supportFragmentManager?.let { fm ->
            SelectionDialogFragment(
                clientList,
                object : SelectionListener {
                    override fun onSelectionChanged(
                        deselect: Boolean,
                        selectedList: List<SelectionData?>?,
                        selectedType: SelectionData?
                    ) {
                        super.onSelectionChanged(deselect, selectedList, selectedType)
                    }

                    override fun onListChanged(updatedList: List<SelectionData>?) {
                        super.onListChanged(updatedList)
                    }

                    override fun onItemSelected(selectedItem: SelectionData) {
                        super.onItemSelected(selectedItem)
                        // A null key becomes an empty string, which apply rejects with a toast.
                        clientName = selectedItem.key ?: ""
                        binding.filterClient.text = selectedItem.value
                        binding.filterVehicle.text = getString(R.string.select_vehicle)
                        // Vehicles picked for the previous client no longer apply
                        selectedVehicles.clear()
                        // Clearing before the fetch means an old client's vehicle keys can never
                        // go out with a new client.
                        loadVehicles()
                    }
                },
                SelectionMode.SINGLE,
                getString(R.string.Search_client),
            ).show(fm, null)
        }
    }

    /**
     * The optional second view is filled in automatically when a date is picked, and is used only
     * from the from-date row.
     */
    private fun showDatePicker(dateTextView: TextView, dateRangeTextView1: TextView? = null) {
        // One second before the current time; used as the upper bound when no data restriction is
        // set.
        val now = System.currentTimeMillis() - 1000

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 0)
        // The listener writes into the same calendar that is reused below to seed and bound the
        // picker, changing only its year, month and day.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { datePicker, year, month, day ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                // Picked date plus 30 days, capped at the current time. Example: a from-date 45
                // days ago sets the to-date to 15 days ago, and one 10 days ago sets it to today.
                val fromVisible = Calendar.getInstance()
                fromVisible.set(year, month, day)
                fromVisible.add(Calendar.DATE, 30)
                val current = Calendar.getInstance()
                if (fromVisible.timeInMillis >= current.timeInMillis) {
                    current.add(Calendar.DATE, 0)
                    fromVisible.time = current.time
                }
                dateTextView.text = DateTimeUtils.getDateFormat().format(calendar.time)
                dateRangeTextView1?.text = DateTimeUtils.getDateFormat().format(fromVisible.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )


        // Both labels are parsed again on every open, so the bounds follow whatever the labels
        // show right now.
        val fromDate = DateTimeUtils.parseDate(binding.filterDateFromDate.text.toString())
        val toDate = DateTimeUtils.parseDate(
            if (fromDateSelected) binding.filterDateFromDate.text.toString() else binding.filterDateToDate.text.toString()
        )
        // The picker opens on the from-date for the from row and on the to-date for the to row.
        datePickerDialog.datePicker.apply {
            calendar.time = toDate
            updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        val oneYearAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
        // A missing restriction maps to -1, the same as an explicit -1, and means no restriction.
        val maxDateRange = PrefUtils.getDataRestriction()?.toInt() ?: -1
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        // Goes back maxDateRange days from now; for example, 7 gives a lower bound one week ago.
        maxDate.add(Calendar.DAY_OF_YEAR, -maxDateRange)

        // Without a restriction, the from row may go back one year, and the to row must fall
        // within 30 days after the from-date.
        if (maxDateRange == -1) {
            datePickerDialog.datePicker.maxDate = now
            if (binding.filterDateFromDate == dateTextView) {
                datePickerDialog.datePicker.maxDate = now
                datePickerDialog.datePicker.minDate = oneYearAgo.timeInMillis
            } else {
                // Example: a from-date 40 days ago gives 40 > 30, so the latest to-date allowed is
                // 10 days ago; a from-date 20 days ago allows up to today.
                val currentDate = Calendar.getInstance().time
                val daysBetween = daysBetween(fromDate, currentDate)
                val maxDate30Day = if (daysBetween > 30) {
                    calendar.time = fromDate
                    calendar.add(Calendar.DATE, 30)
                    calendar.timeInMillis
                } else {
                    val today = Calendar.getInstance()
                    today.add(Calendar.DATE, 0)
                    today.timeInMillis
                }

                datePickerDialog.datePicker.maxDate = maxDate30Day
                // The to-date can never be earlier than the current from-date.
                datePickerDialog.datePicker.minDate = fromDate.time
            }

        } else {
            // With a restriction set, both rows share the same window. The variable named minDate
            // holds the current time and becomes the upper bound, and the 30-day link does not
            // apply.
            datePickerDialog.datePicker.minDate = maxDate.timeInMillis
            datePickerDialog.datePicker.maxDate = minDate.timeInMillis
        }


        datePickerDialog.show()
    }


    /**
     * Each picked item's displayed text is mapped back through getByUiValue; items it maps to null
     * are dropped from the selection.
     */
    private fun showEventPicker() {
        activity?.supportFragmentManager?.let { fm ->
            SelectionDialogFragment(
                eventTypeList,
                object : SelectionListener {
                    override fun onSelectionChanged(
                        deselect: Boolean,
                        selectedList: List<SelectionData?>?,
                        selectedType: SelectionData?
                    ) {
                        super.onSelectionChanged(deselect, selectedList, selectedType)
                    }

                    // The label shows the stored strings, not the text the picker displayed.
                    override fun onListChanged(updatedList: List<SelectionData>?) {
                        super.onListChanged(updatedList)
                        selectedEvents.clear()
                        updatedList?.forEach { item ->
                            CoinEventType.getByUiValue(item.value)?.let {
                                selectedEvents.add(
                                    it
                                )
                            }
                        }
                        binding.filterEvent.text = selectedEvents.joinToString(", ")
                    }

                    override fun onItemSelected(selectedItem: SelectionData) {
                        super.onItemSelected(selectedItem)
                    }
                },
                SelectionMode.MULTIPLE,
                getString(R.string.search),
                true,
                getString(R.string.please_select_event)
            ).show(fm, null)
        }
    }

    /**
     * Lists the vehicles loaded for the current single client; the list stays empty until a fetch
     * succeeds.
     */
    private fun showVehiclePicker() {
        activity?.supportFragmentManager?.let { fm ->
            SelectionDialogFragment(
                vehicleList,
                object : SelectionListener {


                    override fun onSelectionChanged(
                        deselect: Boolean,
                        selectedList: List<SelectionData?>?,
                        selectedType: SelectionData?
                    ) {
                        super.onSelectionChanged(deselect, selectedList, selectedType)
                    }

                    override fun onListChanged(updatedList: List<SelectionData>?) {
                        super.onListChanged(updatedList)


                        // Keys go to selectedVehicles for the callback, while the label shows the
                        // names, skipping null values.
                        selectedVehicles.clear()
                        updatedList?.forEach { item -> selectedVehicles.add(item.key.toString()) }


                        val names =
                            updatedList?.mapNotNull { it.value } ?: emptyList()

                        binding.filterVehicle.text = names.joinToString(", ")
                    }

                    override fun onItemSelected(selectedItem: SelectionData) {
                        super.onItemSelected(selectedItem)
                    }
                },
                SelectionMode.MULTIPLE,
                getString(R.string.search),
                true,
                getString(R.string.please_select_vehicle)
            ).show(fm, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container; the framework adds the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.coin_filter_dialog_layout, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before observeVehicles and any client pick, both of which use viewModel.
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        // Clients use the username as both key and value; a null client list leaves the picker
        // empty.
        PrefUtils.getClientList()
            ?.forEach { item -> clientList.add(SelectionData(item?.clientUsername, item?.clientUsername)) }

        // Populate fixed multi lists
        CoinEventType.values().forEach { item ->
            eventTypeList.add(
                SelectionData(item.value, item.uiValue)
            )
        }

        // Registered before any fetch so the first response after a client pick is not missed.
        observeVehicles()

        // Both labels start at today, which makes the first date range a single day.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 0)
        val currentDateTime = DateTimeUtils.getDateFormat().format(calendar.time)
        binding.filterDateFromDate.text = currentDateTime
        binding.filterDateToDate.text = currentDateTime
        // All rows route through onClick, which compares the tapped view against the bound views.
        binding.clickListener = this
        binding.vehicleLayout.visibility = if (isVehicleVisible) View.VISIBLE else View.GONE
        binding.eventLayout.visibility = if (isEventVisible) View.VISIBLE else View.GONE
        // The client row is shown in both modes: one client in single-client mode, several otherwise.
        binding.clientLayout.visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        when (view) {
            // The from-date row passes the to-date label so that picking a from-date also resets
            // the to-date to from+30 days or today.
            binding.filterDateFromDate -> {
                fromDateSelected = true
                showDatePicker(
                    binding.filterDateFromDate,
                    binding.filterDateToDate
                )
            }

            binding.filterDateToDate -> {
                fromDateSelected = false
                showDatePicker(binding.filterDateToDate)
            }

            binding.filterClient -> {
                if (isSingleClient) showSingleClientPicker() else showClientPicker()
            }

            binding.filterVehicle -> showVehiclePicker()
            binding.filterEvent -> showEventPicker()
            binding.applyButton -> applyFilter()
            // The host activity is finished only when finishOnClose is false.
            binding.closeButton -> {
                dismiss()
                if (!finishOnClose) activity?.finish()
            }
        }
    }

    /**
     * Runs on every dismissal, whether from apply, close or any other dismiss, and always posts
     * false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // setValue must be called on the main thread, where dialog dismiss callbacks run.
        mIsDismissed.setValue(false)
    }
}
