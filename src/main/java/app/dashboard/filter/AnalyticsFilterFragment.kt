/*
 * Shows a filter dialog where the user picks a date range and a set of vehicles, then passes the
 * chosen vehicle keys and a formatted range string to a callback. Setup in onViewCreated hides
 * selectors by role, starts a vehicle fetch for transporter users, sets both dates to yesterday
 * and loads the client list from preferences. Choosing a client rebuilds the transporter list, and
 * choosing a transporter asks the view model for vehicles, which observeVehicles copies into the
 * vehicle list. Each selector checks its placeholder label to see whether the earlier step was
 * done. A shared static flag makes every click a no-op while a selection dialog is marked open.
 */
package app.dashboard.filter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.AnlyticsFilterDialogLayoutBinding
import callbacks.SelectionListener
import callbacks.SuccessCallback
import com.rytmap.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import app.base.BaseActivity2
import com.renlavel.gps.tracker.model.SelectionData
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import hilt.SelectionDialogFragment
import java.util.Calendar
import java.util.Date
import selection.SelectionMode

/**
 * isEmbedded decides whether closing also finishes the host activity, and callback receives the
 * selected keys and the date range when Apply passes validation.
 */
class AnalyticsFilterFragment(private val isEmbedded: Boolean, private val callback: SuccessCallback<List<String>>) : HiltInjectedFragment(), View.OnClickListener {

    private lateinit var binding: AnlyticsFilterDialogLayoutBinding
    lateinit var analyticsViewModel: AnalyticsViewModel
    /**
     * Refilled from the fetch result as key and vehicle number pairs; the vehicle selectors and
     * the Apply checks read it.
     */
    private val vehicles = ArrayList<SelectionData>()
    /**
     * Rebuilt by populateTransporters each time a client is picked; transporter usernames serve as
     * both key and value.
     */
    private val transporters = ArrayList<SelectionData>()
    /**
     * Filled once in onViewCreated from stored client and transporter data; repeated usernames are
     * kept.
     */
    private val clients = ArrayList<SelectionData>()
    /**
     * The three labels hold the placeholder texts, and a selector whose text still equals its
     * label counts as not yet chosen.
     */
    private var transporterLabel: String? = null
    private var clientLabel: String? = null
    private var vehicleLabel: String? = null
    /**
     * Chooses which date field's value the picker opens on.
     */
    private var isFromDateSelected = false
    /**
     * Replaced on each multi-select result and cleared when a transporter is picked; Apply passes
     * this same list object to the callback.
     */
    private val selectedVehicleKeys = ArrayList<String>()

    /**
     * The framework re-creates a shown dialog through this after rotation or process death. The
     * host shows a filter of its own again when it is created, so this copy only closes.
     */
    constructor() : this(true, SuccessCallback<List<String>> { _, _, _, _ -> })


    companion object {
        // Static, so it is shared by all instances; onClick sets it when it opens a selection
        // dialog and only setDialogOpen clears it. While it is true, onClick ignores every view,
        // including Apply and Close.
        private var dialogOpen = false
        fun setDialogOpen(isOpen: Boolean) {
            dialogOpen = isOpen
        }
    }

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.anlytics_filter_dialog_layout, container, false)
        // Points the layout's click bindings at onClick.
        binding.clickHandler = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is keyed to this fragment, so the view model and its vehicle list belong to
        // this dialog.
        analyticsViewModel = ViewModelProvider(this).get(AnalyticsViewModel::class.java)
        transporterLabel = context?.resources?.getString(R.string.select_Transporter)
        clientLabel = context?.resources?.getString(R.string.select_Client)
        vehicleLabel = context?.resources?.getString(R.string.select_Vehicle)

        // Transporter users skip the client and transporter steps and load vehicles for their own
        // user name; with no stored user name nothing is fetched, the vehicle list stays empty and
        // Apply shows a toast.
        if (PrefUtils.getRole() == Authorities.ROLE_TRANSPORTER.authority) {
            binding.clientText.visibility = View.GONE
            binding.transporterText.visibility = View.GONE
            binding.transporterLayout.visibility = View.GONE
            binding.vehicleLayout.visibility = View.GONE

            val userName = PrefUtils.getUserName()
            if (userName != null) {
                analyticsViewModel.fetchVehicleList(userName)
            }
        } else if (PrefUtils.getRole() == Authorities.ROLE_TEMPUSER.authority) {
            binding.clientText.visibility = View.GONE
            binding.transporterLayout.visibility = View.GONE
        }

        observeVehicles()


        binding.clickHandler = this

        // Set default date to yesterday
        val calendar = Calendar.getInstance()
        // Both fields start on the same day, yesterday, so the default range covers a single day.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val dateFormat = DateTimeUtils.getDateFormat()
        val initialDate = dateFormat.format(calendar.time)
        binding.filterDateFromDate.text = initialDate
        binding.filterDateToDate.text = initialDate

        // Entries that are null or have no client username are skipped; each username is both key
        // and value.
        val clientTransporterData = PrefUtils.getClientTransporterData()
        clientTransporterData?.forEach {
            if (it != null) {
                if (it.clientUsername != null) {
                    clients.add(SelectionData(it.clientUsername, it.clientUsername))
                }
            }
        }
    }


    private fun observeVehicles() {
        // On success with a non-null model, the list is replaced by the entries of the response
        // data cast to a key to VehicleData map, and the vehicle text returns to its placeholder.
        // A success without a model leaves the list unchanged. Errors go to the host activity's
        // handleApiError, which needs a BaseActivity2 host.
        analyticsViewModel.getVehicleListResponse().observe(this, Observer { response: ViewModelsResponse<Any> ->
            when (response.state) {
                State.SUCCESS -> if (response.apiResponseModel != null) {
                    vehicles.clear()
                    binding.vehicleText.text = resources.getString(R.string.select_Vehicle)
                    val unique = (response.apiResponseModel as com.renlavel.gps.tracker.model.ApiResponseModel<*>).data as Map<String, VehicleData>?
                    unique?.entries?.forEach { entry ->
                        vehicles.add(SelectionData(entry.key, entry.value.vehicleNo.toString()))
                    }
                }

                State.ERROR -> {
                    (activity as BaseActivity2).handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }

        })
    }

    /**
     * Scans every stored entry whose client username matches. Each match adds its transporter
     * names, or shows a toast when it has none. With no match the list stays empty and no toast
     * appears until the transporter selector is tapped.
     */
    private fun populateTransporters(clientUsername: String?){
        transporters.clear()
        val clientTransporterData = PrefUtils.getClientTransporterData()
        clientTransporterData?.forEach {
            if(it?.clientUsername == clientUsername){
                val transUsername = it?.transporterUsernames ?: emptyList()

                if (transUsername.isEmpty()) {
                    showToast(getString(R.string.no_transporters_available_for_the_selected_client))
                } else {
                    transUsername.forEach { name ->
                        transporters.add(SelectionData(name, name))
                    }
                }
            }
        }
    }

    /**
     * Picks the action by comparing the clicked view with the bound views.
     */
    override fun onClick(v: View?) {
        if(dialogOpen) return
        when (v) {
            binding.filterDateFromDate -> {
                isFromDateSelected = true
                // The to-date view is passed as the second view, so a new from date also rewrites
                // the to date.
                showDatePicker(binding.filterDateFromDate, binding.filterDateToDate)
            }

            binding.filterDateToDate -> {
                isFromDateSelected = false
                showDatePicker(binding.filterDateToDate, null)
            }

            binding.clientText -> {
                dialogOpen = true
                // The text before the dialog opens is kept so the listener can tell whether the
                // client changed.
                val clientText = binding.clientText.text
                activity?.supportFragmentManager?.let { fm ->
                    SelectionDialogFragment(
                        clients,
                        object : SelectionListener {
                            override fun getItemData(selectedItem: SelectionData) {
                                super.getItemData(selectedItem)
                                binding.clientText.text = selectedItem.value
                                // A new client brings a new transporter list, so the transporter
                                // text returns to its placeholder; the vehicle text is reset only
                                // when the picked value differs from the earlier text.
                                populateTransporters(selectedItem.value)
                                binding.transporterText.text = transporterLabel
                                if (selectedItem.value != clientText) {
                                    binding.vehicleText.text =
                                        vehicleLabel
                                }
                            }
                        },
                        searchHint = getString(R.string.Search_client)
                    ).show(fm, null)
                }
            }

            binding.transporterText -> {
                // A client must be chosen before transporters can be listed.
                if (binding.clientText.text == null || binding.clientText.text == clientLabel) {
                    showToast(getString(R.string.Select_client))
                } else if (transporters.isNotEmpty()) {
                    dialogOpen = true
                    activity?.supportFragmentManager?.let { fm ->
                        SelectionDialogFragment(
                            transporters,
                            object : SelectionListener {
                                override fun getItemData(selectedItem: SelectionData) {
                                    super.getItemData(selectedItem)
                                    binding.transporterText.text = selectedItem.value
                                    // Vehicles and selected keys are cleared before the fetch so
                                    // stale ones from the old transporter cannot be applied. The
                                    // new list arrives through observeVehicles.
                                    vehicles.clear()
                                    selectedVehicleKeys.clear()
                                    binding.vehicleText.text = vehicleLabel
                                    analyticsViewModel.fetchVehicleList(selectedItem.value)
                                }
                            },
                            searchHint = getString(R.string.Search_transporter)
                        ).show(fm, null)
                    }
                } else {
                    showToast(getString(R.string.no_transporters_available_for_the_selected_client))
                }
            }

            binding.vehicleText -> {
                // Transporter users open the vehicle list directly. Other roles must choose a
                // client and then a transporter first.
                if (PrefUtils.getRole() == Authorities.ROLE_TRANSPORTER.authority) {
                    if (vehicles.isNotEmpty()) {
                        dialogOpen = true
                        activity?.supportFragmentManager?.let { fm ->
                            SelectionDialogFragment(
                                vehicles,
                                object : SelectionListener {
                                    // Replaces the selected keys with the keys of the chosen items
                                    // and shows their count, so three picks read "Vehicle(3)". A
                                    // null list leaves the keys empty and shows "Vehicle(null)".
                                    override fun getListData(list: List<SelectionData>?) {
                                        selectedVehicleKeys.clear()
                                        list?.forEach { item ->
                                            selectedVehicleKeys.add(item.key.toString())
                                        }
                                        binding.vehicleText.text = "Vehicle(${list?.size})"
                                    }
                                },
                                SelectionMode.MULTIPLE,
                                getString(R.string.home_search_view_hint),
                                true,
                                getString(R.string.please_select_vehicle)
                            ).show(fm, null)
                        } ?: return

                    } else {
                        showToast(getString(R.string.no_vehicle_found))
                    }

                } else {
                    // The client, transporter and vehicle list are checked in that order, and the
                    // first missing step decides the toast.
                    if (binding.clientText.text == clientLabel) {
                        showToast(getString(R.string.Select_client))
                    } else if (binding.transporterText.text == transporterLabel) {
                        showToast(getString(R.string.select_trans_first))
                    } else if (vehicles.isNotEmpty()) {
                        activity?.supportFragmentManager?.let { fm ->
                            dialogOpen = true
                            SelectionDialogFragment(
                                vehicles,
                                object : SelectionListener {
                                    override fun getListData(list: List<SelectionData>?) {
                                        selectedVehicleKeys.clear()
                                        list?.forEach { item ->
                                            selectedVehicleKeys.add(item.key.toString())
                                        }
                                        binding.vehicleText.text = "Vehicle(${list?.size})"
                                    }
                                },
                                SelectionMode.MULTIPLE,
                                getString(R.string.livemap_searchView_hint),
                                true,
                                getString(R.string.please_select_vehicle)
                            ).show(fm, null)
                        } ?: return

                    } else {
                        showToast(getString(R.string.no_vehicle_found_for_the_selected_transporter))
                    }
                }

            }

            binding.applyButton -> {
                when {
                    PrefUtils.getRole() == Authorities.ROLE_TRANSPORTER.authority -> {
                        // Transporter users need a loaded list and a vehicle text that is no
                        // longer the placeholder. Other roles need all three selectors changed
                        // from their placeholders and a non-empty vehicle list.
                        if (vehicles.isEmpty() || binding.vehicleText.text == vehicleLabel) {
                            showToast(getString(R.string.select_vehicle))
                            return
                        }
                    }

                    else -> {
                        when {
                            binding.clientText.text == clientLabel ||
                                    binding.transporterText.text == transporterLabel ||
                                    binding.vehicleText.text == vehicleLabel -> {
                                showToast(getString(R.string.some_fields_are_not_selected))
                                return
                            }

                            vehicles.isEmpty() -> {
                                showToast(getString(R.string.no_vehicle_found_for_the_selected_transporter))
                                return
                            }
                        }
                    }
                }

                val startDate = binding.filterDateFromDate.text
                val endDate = binding.filterDateToDate.text
                // Both ends are widened to whole days; fields reading D1 and D2 give "D1 00:00 -
                // D2 23:59".
                val dateRange = "$startDate 00:00 - $endDate 23:59"
                // The two trailing arguments are passed as null.
                callback.onSuccess(selectedVehicleKeys, dateRange, null, null)
                this.dismiss()
            }

            // A filter created with isEmbedded false closes the host activity too; the no-argument
            // constructor passes true, so a re-created copy only dismisses.
            binding.closeButton -> {
                this.dismiss()
                if (isEmbedded) return
                val activity = activity
                if (activity != null) {
                    activity.finish()
                }
            }
        }

    }


    /**
     * The millisecond difference divided by 86,400,000 and cut toward zero, so 6.9 days gives 6
     * and an earlier date2 gives a negative count.
     */
    private fun daysBetween(date1: Date, date2: Date): Long {
        val diffInMillies = date2.time - date1.time
        return diffInMillies / (1000 * 60 * 60 * 24) // Convert milliseconds to days
    }


    /**
     * Opens the picker on the date in the field chosen by isFromDateSelected and bounds it by
     * stored data restriction. With no restriction, the from field allows one year back up to one
     * second before now. The to field starts at the from date and ends six days after it, or
     * yesterday when the from date is six days old or less. With a restriction of N days, either
     * field allows today minus N days up to now. The calendar obj is also the one the date
     * listener later writes into.
     */
    private fun showDatePicker(dateTextView: TextView, fromDateTextView: TextView?) {
        val currentTime = System.currentTimeMillis()
        // One second before now, used as the upper bound until the later bounds replace it.
        val maxDate = currentTime - 1000

        val obj = Calendar.getInstance()
        obj.add(Calendar.DATE, -1)

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { datePicker, year, month, dayOfMonth ->
                onDateSet(obj, dateTextView, fromDateTextView, datePicker, year, month, dayOfMonth)
            },
            obj[Calendar.YEAR],
            obj[Calendar.MONTH],
            obj[Calendar.DAY_OF_MONTH]
        )
        // The from date is the lower bound for the to field and the base for its six-day window.
        val minDate = DateTimeUtils.parseDate(binding.filterDateFromDate.text.toString())
        val maxDateApp = DateTimeUtils.parseDate(if(isFromDateSelected) binding.filterDateFromDate.text.toString() else binding.filterDateToDate.text.toString())

        val datePicker: DatePicker = datePickerDialog.datePicker

        // The same calendar is later updated by the date set listener
        obj.time = maxDateApp // Sets calendar to that date

        datePicker.updateDate(
            obj[Calendar.YEAR],
            obj[Calendar.MONTH],
            obj[Calendar.DAY_OF_MONTH]
        )
        datePicker.maxDate = maxDate

        val up = Calendar.getInstance()
        up.add(Calendar.YEAR, -1) // Subtract one year

        val dataRecoward = PrefUtils.getDataRestriction()
        // A missing restriction becomes -1, which selects the unrestricted branch below.
        val dataToGets = if (dataRecoward == null) -1 else dataRecoward.toInt()

        val minDate1 = Calendar.getInstance()
        val minDate2 = Calendar.getInstance()
        minDate2.add(Calendar.DAY_OF_YEAR, -dataToGets)

        if (dataToGets == -1) {
            val max: Long
            val min: Long
            if (binding.filterDateFromDate === dateTextView) {
                max = maxDate
                min = up.timeInMillis

            } else {
                val calendartem = Calendar.getInstance().time

                // From date ten days ago: ten is above six, so the maximum is the from date plus
                // six days, four days ago. From date three days ago: the maximum is yesterday.
                max = if (daysBetween(minDate, calendartem) > 6) {
                    obj.time = minDate
                    obj.add(Calendar.DAY_OF_MONTH, 6)
                    obj.timeInMillis
                } else {
                    val calendar2 = Calendar.getInstance()
                    calendar2.add(Calendar.DAY_OF_MONTH, -1)
                    calendar2.timeInMillis
                }
                min = minDate.time
            }
            datePicker.maxDate = max
            datePicker.minDate = min
        } else {
            datePicker.minDate = minDate2.timeInMillis
            datePicker.maxDate = minDate1.timeInMillis
        }

        datePickerDialog.show()
    }

    private fun onDateSet(
        obj: Calendar,
        dateTextView: TextView,
        fromDateTextView: TextView?,
        datePicker: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {

        // Only year, month and day change, so obj keeps the time of day it already held.
        obj[Calendar.YEAR] = year
        obj[Calendar.MONTH] = month
        obj[Calendar.DAY_OF_MONTH] = dayOfMonth

        // The proposed to date is the picked date plus six days, keeping the current time of day.
        val currentEndDate = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
            add(Calendar.DAY_OF_MONTH, 6)
        }

        val today = Calendar.getInstance()
        // If that reaches the present, the to date becomes yesterday, or the picked date when that
        // is later. Picking three days ago gives a proposed date three days ahead, which is past
        // now; yesterday is not before the picked date, so the to date becomes yesterday.
        if (currentEndDate.timeInMillis >= today.timeInMillis) {
            today.add(Calendar.DAY_OF_MONTH, -1)
            currentEndDate.time = if (today.before(obj)) obj.time else today.time
        }

        val dateFormat = DateTimeUtils.getDateFormat()
        dateTextView.text = dateFormat.format(obj.time)

        // Only set when the from field was tapped; picking a to date leaves the other field alone.
        fromDateTextView?.text = dateFormat.format(currentEndDate.time)
    }

    private fun showToast(message: String) {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
