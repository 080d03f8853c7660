/*
 * Shows a dialog for choosing a From/To date and time range and a set of alarm types, then hands a
 * filled MetaXDownloadCenter request to the host context. Clicks on the date and time fields set
 * isStartDate before a picker opens. The picker callbacks write the chosen value through the
 * shared myCalendar into the matching field. Picking a start date also moves the end date to six
 * days later, capped at the current time. The alarm type button opens a searchable multi-select
 * list whose saved choice lives in alarmTypelist until OK validates it, builds the request and
 * dismisses. Every dismissal posts false to dismissedFlag.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.SensorFilterBinding
import app.metax.EventSelectionAdapter

import com.rytmap.gps.R

import com.renlavel.gps.tracker.enums.AlarmEvenTForStreamax
import com.renlavel.gps.tracker.enums.AlarmEventType
import com.renlavel.gps.tracker.model.MetaXDownloadCenter
import com.renlavel.gps.tracker.util.DateTimeUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class AlarmReportFilterFragment
    (
    private val dismissedFlag: MutableLiveData<Boolean>, private var title: String?, isTab: Boolean,
    private val isStreamaxMode: Boolean
) :
    androidx.fragment.app.DialogFragment(), View.OnClickListener {
    // Copied from isTab. When true, Cancel only dismisses the dialog; when false, Cancel also
    // finishes the hosting activity.
    private var isEmbeddedLayout = true
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    lateinit var binding: SensorFilterBinding

    // Scratch calendar shared by both pickers: each show call loads the edited field's text into
    // it, and each callback writes the picked values back into it before a field is formatted.
    lateinit var myCalendar: Calendar
    // Set by onClick before a picker opens; the pickers and the update methods read it to choose
    // between the From and the To fields.
    private var isStartDate = false
    // Its value only changes which branch runs in updateDateFields; for a start-date pick both
    // branches write the same From and To text.
    private var isDateSelected2 = false
    // Created once in onCreate and reused on every OK press, so a value set by an earlier
    // confirmation stays unless it is overwritten.
    private var downloadCenter: MetaXDownloadCenter? = null
    private var timeSetListener: TimePickerDialog.OnTimeSetListener? = null

    // UI labels of the alarm types saved from the selection dialog. The list starts empty, only
    // Save replaces it, and OK translates it to keys.
    private var alarmTypelist: List<String>? = null

    // Longest span in whole days between From and To that the end-date picker allows.
    private var dayRange = 6
    // The host context, cast in onAttach; it receives the request when OK passes validation.
    private var Interactionlistener: OnFilterSuccessListener? = null

    init {
        this.isEmbeddedLayout = isTab
    }

    // Whole days from day1 to day2: the millisecond difference divided by 86,400,000 with the
    // remainder dropped, so 36 hours gives 1 and a later day1 gives a negative count.
    private fun daysBetween(day1: Date, day2: Date): Long {
        return (day2.time - day1.time) / (1000 * 60 * 60 * 24)
    }

    private fun now(): Date {
        return Calendar.getInstance().time
    }

    // update selected date
    private fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Only year, month and day change; the hour and minute already in myCalendar stay and do
        // not appear in the date text.
        myCalendar!![Calendar.YEAR] = year
        myCalendar!![Calendar.MONTH] = monthOfYear
        myCalendar!![Calendar.DAY_OF_MONTH] = dayOfMonth

        // check incremented date max =6 days.
        val c = Calendar.getInstance()
        // c starts at the current moment and takes the picked day, so the six days are added on
        // top of today's time of day. Example: a start date ten days ago gives an end four days
        // ago; a start three days ago gives a future date, which the check below caps at now.
        c[year, monthOfYear] = dayOfMonth
        c.add(Calendar.DAY_OF_MONTH, 6)
        val maxDate = Calendar.getInstance()
        if (c.after(maxDate)) {
            c.time = maxDate.time
        }
        // isReset is false, so this call writes From or To according to isStartDate.
        updateDateFields(
            false,
            c
        )
    }

    // update selected time
    private fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only hour and minute change; the date part of myCalendar stays as it is.
        myCalendar!![Calendar.HOUR_OF_DAY] = hourOfDay
        myCalendar!![Calendar.MINUTE] = minute
        updateTimeField()
    }

    // Implemented by the host. It gets the request object and, in Streamax mode only, the alarm
    // keys; otherwise the second argument is null and the keys are set on the request instead.
    interface OnFilterSuccessListener {
        fun onFilterConfirmed(
            mDownloadCenter: MetaXDownloadCenter?,
            StremaxAlarmType: List<Int>?
        )
    }

    // The host context must implement OnFilterSuccessListener; otherwise attaching fails with a
    // ClassCastException naming that context.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            Interactionlistener = context as OnFilterSuccessListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCompleteListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new request object and an empty selection are made on each onCreate, so a recreated
        // fragment starts without earlier choices.
        downloadCenter = MetaXDownloadCenter()
        alarmTypelist = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            SensorFilterBinding.bind(inflater.inflate(R.layout.alarm_report_filter_dialog, container, false))
        val dialog: Dialog? = getDialog()
        if (dialog != null && dialog.window != null) {
            // A transparent window background lets only the layout's own background show; this is
            // skipped when there is no dialog window.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Date, time, Cancel and OK clicks all go to onClick, which tells them apart by view id.
        binding.filterDateToDate!!.setOnClickListener(this)
        binding.filterDateFromDate!!.setOnClickListener(this)
        binding.filterDateFromTime!!.setOnClickListener(this)
        binding.filterDateToTime!!.setOnClickListener(this)
        binding.filterReportCancel!!.setOnClickListener(this)
        binding.filterReportOk!!.setOnClickListener(this)
        // The lambda set further down replaces this listener, because a view keeps a single click
        // listener, so alarm type clicks never reach onClick.
        binding.sensorSpnrType?.setOnClickListener(this)
        myCalendar = Calendar.getInstance()
        // Reset: both date fields show today and isDateSelected2 becomes true; the time fields are
        // not touched here.
        updateDateFields(true, Calendar.getInstance())

        // date picker dialog
        dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                onDateSet(
                    view,
                    year,
                    monthOfYear,
                    dayOfMonth
                )
            }

        // time picker dialog
        timeSetListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            onTimeSet(
                view,
                hourOfDay,
                minute
            )
        }
        // Lists Streamax labels or general alarm labels depending on isStreamaxMode; on OK, the
        // matching enum maps the saved labels back to keys.
        binding.sensorSpnrType.setOnClickListener {
            // Show custom dialog for multi-select list
            val alarmList =
                if (isStreamaxMode) AlarmEvenTForStreamax.getAllUiValues() else AlarmEventType.getAllUiValues()

            showAlarmTypeDialog(alarmList)
        }
    }

    // Called with true for the To field and false for the From field; onClick has already set
    // isStartDate.
    private fun showDatePicker(isFromDate: Boolean) {
        // One second before the current time, used as the upper bound whenever the span cap below
        // does not apply.
        val yesterday = System.currentTimeMillis() - 1000
        val datePickerDialog = DatePickerDialog(
            requireContext(), dateSetListener,
            myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
        )
        val datePicker = datePickerDialog.datePicker

        // The picker opens on the date now shown in the edited field, parsed back from its text.
        val selectedText = if (isStartDate) binding.filterDateFromDate.text.toString() else binding.filterDateToDate.text.toString()

        val date = DateTimeUtils.parseDate(selectedText)
        myCalendar.time = date
        datePicker.updateDate(
            myCalendar[Calendar.YEAR],
            myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH]
        )
        // the end date may lie at most dayRange days after the start date
        if (!isStartDate) {
            val minDate = DateTimeUtils.parseDate(binding.filterDateFromDate.text.toString())
            val maxDate = now()
            // Caps To when From lies more than dayRange whole days back. Example: From ten days
            // ago gives 10 > 6, so To can go no later than From plus six days; From three days ago
            // leaves the bound at one second before now.
            if (daysBetween(minDate, maxDate) > dayRange) {
                myCalendar.setTime(minDate)
                myCalendar.add(Calendar.DAY_OF_MONTH, dayRange)
                datePicker.maxDate = myCalendar.timeInMillis
                // This minimum is replaced below, since isFromDate is true for the To field.
                datePicker.minDate = myCalendar.timeInMillis
            } else {
                datePicker.maxDate = yesterday
            }
        } else {
            datePicker.maxDate = yesterday
        }
        // For the To field, the lowest pickable day is the From date, so To can never come before
        // From; the From field gets 0, the epoch, as its lower bound. After this, myCalendar holds
        // the From date.
        datePicker.minDate = if (isFromDate) {
            val minDate = DateTimeUtils.parseDate(binding.filterDateFromDate.text.toString())
            myCalendar.time = minDate
            minDate.time
        } else {
            0
        }
        datePickerDialog.show()
    }

    private fun showTimePicker() {
        val selectedText = if (isStartDate) binding.filterDateFromTime.text.toString() else binding.filterDateToTime.text.toString()
        // When parsing gives a value, myCalendar takes it; otherwise the clock opens on
        // myCalendar's existing time. The picker uses 24-hour mode.
        val date = DateTimeUtils.parseTime(selectedText)
        if (date != null) {
            myCalendar!!.time = date
        }
        TimePickerDialog(
            getActivity(), timeSetListener, myCalendar!![Calendar.HOUR_OF_DAY],
            myCalendar!![Calendar.MINUTE], true
        ).show()
    }



    // Builds and shows a searchable multi-select list over alarmList. The ticks start from the
    // saved alarmTypelist, and only Save writes a new choice back.
    private fun showAlarmTypeDialog(alarmList: List<String>) {

        val inflater = LayoutInflater.from(getContext())
        val dialogView: View = inflater.inflate(R.layout.dropdown_layout, null)
        val dialog = AlertDialog.Builder(getContext())
            .setView(dialogView)
            .create()
        val rvEventList = dialogView.findViewById<RecyclerView>(R.id.rvEventList)

        val cbSelectAll: CheckBox = dialogView.findViewById(R.id.cbSelectAll)
        val btnSave: Button = dialogView.findViewById(R.id.btnSave)
        val btnCancel: Button = dialogView.findViewById(R.id.btnCancel)
        val tvSelectEvent: TextView = dialogView.findViewById(R.id.tv_title)

        val searchView: SearchView = dialogView.findViewById(R.id.searchView)
        searchView.setQueryHint(getString(R.string.search))
        // Customize the search icon (magnifying glass)
        val searchIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
        searchIcon?.setImageResource(R.drawable.ic_search) // Set your custom search icon

        // Customize the margin between icon and text
        val layoutParams = searchIcon!!.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = 0 // Set the gap between the icon and text (adjust as needed)
        searchIcon.layoutParams = layoutParams

        // Customize the search text (hint and actual text)
        val searchEditText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchEditText.setTextColor(-0x1) // Set the text color to white
        searchEditText.setHintTextColor(-0x1) // Set the hint color to white

        // Set gap between the icon and the text
        val searchTextParams = searchEditText.layoutParams as ViewGroup.MarginLayoutParams
        searchTextParams.setMargins(10, 0, 0, 0) // Add left margin (adjust as needed)
        searchEditText.layoutParams = searchTextParams

        // Remove the search view's background color to ensure that it's transparent
        searchView.findViewById<View>(androidx.appcompat.R.id.search_plate).setBackgroundColor(Color.TRANSPARENT)

        // Set up the RecyclerView
        val adapter = EventSelectionAdapter(
            alarmList,
            alarmTypelist,
            CheckAllFunction(cbSelectAll)
        )

        // Select All starts ticked when the saved selection has as many entries as the list.
        if (alarmTypelist != null && alarmTypelist!!.size == alarmList.size )
        {
            cbSelectAll.setChecked(true)
        }
        rvEventList.setLayoutManager(LinearLayoutManager(getContext()))
        rvEventList.setAdapter(adapter)

        // Set up the Select All checkbox
        cbSelectAll.setOnClickListener {
            // A user click on Select All ticks or clears every row through the adapter.
            adapter.setAllSelected(
                cbSelectAll.isChecked
            )
        }

        // Set up the SearchView
        searchView.setOnSearchClickListener {
            // This will be called when the SearchView is opened
            tvSelectEvent.text = ""
        }
        searchView.setOnCloseListener {
            tvSelectEvent.text = getString(R.string.select_event)


            // Returning false lets SearchView carry out its normal collapse after the title is
            // restored.
            false
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to SearchView; filtering already happens
                // on each text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
        // Set up the save button
        btnSave.setOnClickListener {
            // Get the selected events
            val selectedEvents = adapter.getSelectedEvents()
            // Replaces the saved selection with the adapter's ticks; Cancel or any other dismissal
            // of this dialog leaves it unchanged.
            alarmTypelist = selectedEvents
            // The label shows the count and is never empty after a save, which the OK check relies
            // on.
            binding.sensorSpnrType.text = "Selected Alarm Type("+alarmTypelist!!.size+")"
            dialog.dismiss()
        }

        // Set up the cancel button
        btnCancel.setOnClickListener(View.OnClickListener { v: View? -> dialog.dismiss() })


        // Show the dialog
        dialog.show()
    }




    // The first when opens the pickers and the second handles Cancel and OK; any other id matches
    // neither.
    override fun onClick(view: View?) {
        // filterDate
        when (view?.id) {
            R.id.filter_date_from_date -> {
                isStartDate = true
                showDatePicker(false)
            }

            R.id.filter_date_to_date -> {

                isStartDate = false
                showDatePicker(true)
            }

            R.id.filter_date_from_time -> {
                isStartDate = true
                showTimePicker()
            }

            R.id.filter_date_to_time -> {
                isStartDate = false
                showTimePicker()
            }
        }
        when (view?.id) {
            R.id.filter_report_cancel -> {
                dismiss()
                // In embedded mode nothing follows dismiss(); otherwise the hosting activity is
                // finished too.
                if (isEmbeddedLayout) {
                    return
                }
                val activity: Activity? = getActivity()
                activity?.finish()
            }

            // OK needs a non-empty alarm label and at least one saved alarm type; otherwise a
            // toast is shown and the dialog stays open.
            R.id.filter_report_ok -> {
                //mandatory fields fill
                if (TextUtils.isEmpty(binding.sensorSpnrType.text.toString()) || alarmTypelist.isNullOrEmpty()) {
                    Toast.makeText(
                        getContext(),
                        getContext()?.resources?.getString(R.string.select_alarm_type),
                        Toast.LENGTH_SHORT
                    ).show()


                    return
                }
                // Start and end are the field texts joined by one space, in whatever date and time
                // formats DateTimeUtils wrote into the fields.
                downloadCenter?.startTime =
                    binding.filterDateFromDate.text.toString() + " " + binding.filterDateFromTime.text.toString()
                downloadCenter?.endTime =
                    binding.filterDateToDate.text.toString() + " " + binding.filterDateToTime.text.toString()

                // Streamax mode returns the keys for the listener and leaves alarmType on the
                // request as it was; the other mode stores the keys on the request and passes
                // null.
                val killedStackList: List<Int>? = if (isStreamaxMode) {
                    AlarmEvenTForStreamax.getKeyFromUiValue(
                        alarmTypelist
                    )
                } else {
                    var alarmList = AlarmEventType.getKeyFromUiValue(
                        alarmTypelist
                    )
                    downloadCenter?.alarmType = (alarmList)
                    null
                }

                // Page size 500 and page index 1 are set on every confirmation.
                downloadCenter?.pageSize = (500)
                downloadCenter?.pageIndex = (1)


                // The listener receives the request before dismiss() runs.
                Interactionlistener?.onFilterConfirmed(
                    downloadCenter,
                    killedStackList
                )

                dismiss()
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from Cancel, OK or otherwise, and uses setValue, which
        // LiveData allows only on the main thread.
        dismissedFlag.setValue(false)
    }

    // update selected date in field
    private fun updateDateFields(isReset: Boolean, continueIncrementDate: Calendar) {
        val currentDate = DateTimeUtils.getDateFormat().format(
            myCalendar.time
        )
        val continueNextDate = DateTimeUtils.getDateFormat().format(
            continueIncrementDate.time
        )
        // Reset writes myCalendar's date to both fields and does not use continueIncrementDate.
        if (isReset) {
            binding.filterDateToDate.text = currentDate
            binding.filterDateFromDate.text = currentDate
            isDateSelected2 = true
        } else {
            // A To pick writes only the To field. A From pick writes From and sets To to
            // continueIncrementDate in either branch. The first From pick after the reset takes
            // the else branch and clears isDateSelected2; later From picks take this branch with
            // the same effect.
            if (!isDateSelected2 || !isStartDate)
            {
                if (isStartDate) {
                    binding.filterDateFromDate.text =
                        currentDate
                    binding.filterDateToDate.text =
                        continueNextDate
                } else binding.filterDateToDate.text = currentDate
            } else {

                binding.filterDateFromDate.text =
                    currentDate
                binding.filterDateToDate.text =
                    continueNextDate

                isDateSelected2 = false
            }
        }
    }

    // update selected time in field
    private fun updateTimeField() {
        val timeFormat = DateTimeUtils.getTimeFormat().format(
            myCalendar.time
        )
        // The time text uses DateTimeUtils' time format of myCalendar.
        if (isStartDate) binding.filterDateFromTime.text =
            timeFormat else binding.filterDateToTime.text = timeFormat
    }

    // The adapter calls this with the all-selected state. Setting isChecked from code does not run
    // the cbSelectAll click listener, so the selection is left as it is.
    private class CheckAllFunction internal constructor(private val cbSelectAll: CheckBox) :
        (Boolean) -> kotlin.Unit {
        /**
         * Mirrors the adapter's all-selected state onto the checkbox.
         */
        override operator fun invoke(bool: Boolean) {
            cbSelectAll.isChecked = bool
        }
    }
}
