/*
 * Lets the user choose a from and to date and time for a route filter, then hands the host
 * activity a RouteFilterObject that holds the chosen range as one string. A click on any of the
 * four date/time fields first sets the base class's from-selected flag and then opens a date or
 * time picker. Both pickers read and write the one calendar kept by the base class, and their
 * listeners write the result back into the text fields. The date pickers and the date listener
 * limit the span to maxDays days and keep dates from running past the present. onViewCreated must
 * run before any click, because it creates the shared calendar and the picker listeners.
 */
package app.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.databinding.FilterDialogBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import java.util.Calendar
import java.util.Date

/**
 * Builds on BaseFilterDialog, which supplies the shared calendar, the from-selected and range-mode
 * flags and the picker listener slots used below; the fragment also handles its own view clicks.
 */
class FilterDialogFragment : BaseFilterDialog, View.OnClickListener {
    private val title: String?
    lateinit var binding: FilterDialogBinding
    /**
     * Set to the host activity in onAttach; until then it is null, which is why submit calls it
     * with a safe call.
     */
    private var listener: OnCompleteListener? = null
    /**
     * Supplied by the caller and set to false on every dismiss, whether by submit, cancel or the
     * system.
     */
    private val dismissCallback: MutableLiveData<Boolean>
    private var filter: RouteFilterObject? = null
    private val finishOnCancel: Boolean

    /**
     * Largest number of days the to-date may lie after the from-date.
     */
    private var maxDays = 6

    /**
     * Counts whole days and truncates: date2 36 hours after date1 gives 1, and an earlier date2
     * gives a negative count.
     */
    private fun daysBetween(date1: Date, date2: Date): Long {
        val diffInMills: Long = date2.time - date1.time
        return diffInMills / (1000 * 60 * 60 * 24)
    }

    private fun getTodaysDate(): Date {
        return Calendar.getInstance().time
    }

    /**
     * Stores the picked day in the shared calendar as the from-date and derives a to-date maxDays
     * later, capped at now. With maxDays 6, a pick 10 days back gives a to-date 4 days back, and a
     * pick 2 days back gives now.
     */
    private fun createDateSetListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            getCalendar().set(Calendar.YEAR, year)
            getCalendar().set(Calendar.MONTH, monthOfYear)
            getCalendar().set(Calendar.DATE, dayOfMonth)
            // Starts from the current instant, so the derived to-date keeps today's time of day.
            var calendarTo = Calendar.getInstance()
            calendarTo.set(year, monthOfYear, dayOfMonth)
            calendarTo.add(Calendar.DATE, maxDays);
            var currentDate = Calendar.getInstance();
            if (calendarTo.after(currentDate)) {
                calendarTo.time = currentDate.time
            }
            updateDateTexts(false, calendarTo)
        }
    }

    private fun createTimeSetListener(): TimePickerDialog.OnTimeSetListener {
        return TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            getCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay)
            getCalendar().set(Calendar.MINUTE, minute)
            updateTimeText()
        }
    }

    private fun showDatePicker(isDateTo: Boolean) {
        // One second before now, used as the latest date the picker accepts.
        val today = System.currentTimeMillis() - 1000;
        val datePicker = DatePickerDialog(
            requireContext(),
            getDateSetListener(),
            getCalendar().get(Calendar.YEAR),
            getCalendar().get(Calendar.MONTH),
            getCalendar().get(Calendar.DAY_OF_MONTH)
        )
        val datePickerWidget = datePicker.datePicker
        // Moves the shared calendar and the picker to the date already shown in whichever field is
        // being edited.
        val date = DateTimeUtils.parseDate(if (isFromSelected()) binding.fromText.text.toString() else binding.toText.text.toString())
        getCalendar().time = date
        datePickerWidget.updateDate(
            getCalendar().get(Calendar.YEAR),
            getCalendar().get(Calendar.MONTH),
            getCalendar().get(Calendar.DAY_OF_MONTH)
        )
        if (!isFromSelected()) {
            val fromdate = DateTimeUtils.parseDate(binding.fromText.text.toString())
            // When the from-date lies more than maxDays back, the to-picker is pinned to from plus
            // maxDays. A from-date 9 days ago allows only the day 3 days ago.
            if (daysBetween(fromdate, getTodaysDate()) > maxDays) {
                getCalendar().time = fromdate
                getCalendar().add(Calendar.DATE, maxDays)
                datePickerWidget.maxDate = getCalendar().timeInMillis
                datePickerWidget.minDate = getCalendar().timeInMillis
            } else {
                datePickerWidget.maxDate = today
            }
        } else {
            datePickerWidget.maxDate = today
        }

        // Stays 0 (the epoch) unless the to-date is being picked, so the from-date has no lower
        // bound.
        var fromTime: Long = 0;
        if (isDateTo) {
            val dateFrom = DateTimeUtils.parseDate(binding.fromText.text.toString())
            // Leaves the shared calendar on the from-date while the to-picker is open; the date
            // listener overwrites it once a day is chosen.
            getCalendar().time = dateFrom
            fromTime = dateFrom.time
        }
        datePickerWidget.minDate = fromTime

        datePicker.show()
    }

    private fun showTimePicker() {
        // Loads the active time field into the shared calendar so the picker opens at that hour
        // and minute; the 12- or 24-hour clock follows the user preference.
        val time = DateTimeUtils.parseTime(if (isFromSelected()) binding.dateFromTime.text.toString() else binding.dateToTime.text.toString())
        getCalendar().time = time
        val is24HrMode = !PrefUtils.isTwelveHourTimeFormat()
        val dialog = TimePickerDialog(
            activity,
            getTimeSetListener(),
            getCalendar().get(Calendar.HOUR_OF_DAY),
            getCalendar().get(Calendar.MINUTE),
            is24HrMode
        )
        dialog.show()
    }

    /**
     * Writes the from-text from the shared calendar and, where needed, the to-text from
     * dateToCalendar. When the to-date is being edited, only toText changes, and it takes the
     * shared calendar's date.
     */
    private fun updateDateTexts(initialLoad: Boolean, dateToCalendar: Calendar = Calendar.getInstance()) {
        var isCallForDownload = false
        val dateFrom = DateTimeUtils.getDateFormat().format(getCalendar().time)
        val dateTo = DateTimeUtils.getDateFormat().format(dateToCalendar.time)
        if (initialLoad) {
            isCallForDownload = true
            binding.fromText.setText(dateFrom)
            binding.toText.setText(dateFrom)
        } else {
            if (isRangeMode()) {
                binding.fromText.setText(dateFrom)
                binding.toText.setText(dateTo)
            } else if (!isFromSelected()) {
                binding.toText.setText(dateFrom)
                return
            } else {
                binding.fromText.setText(dateFrom)
                binding.toText.setText(dateTo)
                return
            }
        }
        // Reached only on the initial load (true) or in range mode (false); the other branches
        // return before this line.
        setCallForDownload(isCallForDownload)
    }

    private fun updateTimeText() {
        // The formatter must match the clock used by the time picker, so the text can be parsed
        // back by showTimePicker.
        val formatter =
            if (PrefUtils.isTwelveHourTimeFormat()) DateTimeUtils.getTime12Format() else DateTimeUtils.getTimeFormat()
        val time = formatter.format(getCalendar().time)
        if (isFromSelected()) {
            binding.dateFromTime.setText(time)
        } else {
            binding.dateToTime.setText(time)
        }
    }

    constructor(
        mIsDismissed: MutableLiveData<Boolean>,
        title: String?,
        finishOnCancel: Boolean
    ) {
        this.dismissCallback = mIsDismissed
        this.title = title
        this.finishOnCancel = finishOnCancel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement OnCompleteListener; otherwise the cast fails and is
            // rethrown with a clearer message.
            listener = activity as OnCompleteListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnCompleteListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setArgs(getContext())
        setDateList(ArrayList<String>())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.mettax_download_filter, container, false)
        binding = FilterDialogBinding.bind(view)
        // In 12-hour mode these texts replace the layout's defaults with a full-day range.
        if (PrefUtils.isTwelveHourTimeFormat()) {
            binding.dateToTime.setText("11:59 PM")
            binding.dateFromTime.setText("00:00 AM")
        }
        binding.title.text = title
        // A colour of 0 is fully transparent, so only the inflated layout's own background shows.
        if (dialog != null) dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toText.setOnClickListener(this)
        binding.fromText.setOnClickListener(this)
        binding.dateFromTime.setOnClickListener(this)
        binding.dateToTime.setOnClickListener(this)
        binding.reportCancel.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)

        // A fresh calendar at the current moment, so both date fields start on today.
        var calendar = Calendar.getInstance()
        setCalendar(calendar)
        updateDateTexts(true)
        // The listeners are stored after the initial texts are set; pickers fetch them through the
        // getters when opened.
        setDateSetListener(createDateSetListener())
        setTimeSetListener(createTimeSetListener())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> {
                val reportFromTime: String
                val reportToTime: String
                // In 12-hour mode the shown times go through DateTimeUtils.formatTime before being
                // placed in the range string.
                if (PrefUtils.isTwelveHourTimeFormat()) {
                    reportFromTime = DateTimeUtils.formatTime(binding.dateToTime.text.toString())
                    reportToTime = DateTimeUtils.formatTime(binding.dateFromTime.text.toString())
                } else {
                    reportFromTime = binding.dateToTime.text.toString()
                    reportToTime = binding.dateFromTime.text.toString()
                }
                filter = RouteFilterObject()
                // The result reads "fromDate fromTime - toDate toTime": reportToTime holds the
                // from-time field and reportFromTime the to-time field.
                filter!!.setDateRange("${binding.fromText.text} $reportToTime - ${binding.toText.text} $reportFromTime")
                listener?.onComplete(filter!!)
                dismiss()
            }
            R.id.tv_from -> {
                setFromSelected(true)
                showDatePicker(false)
            }
            R.id.tv_to -> {
                setFromSelected(false)
                showDatePicker(true)
            }
            R.id.filter_date_to_time -> {
                setFromSelected(false)
                showTimePicker()
            }
            R.id.filter_date_from_time -> {
                setFromSelected(true)
                showTimePicker()
            }
            R.id.filter_report_cancel -> {
                dismiss()
                if (!finishOnCancel) activity?.finish()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // setValue must run on the main thread, which is where dialog dismiss callbacks are
        // delivered.
        dismissCallback.setValue(false)
    }

    /**
     * Implemented by the host activity; it receives the built filter before the dialog dismisses.
     */
    interface OnCompleteListener {
        fun onComplete(filter: RouteFilterObject?)
    }
}
