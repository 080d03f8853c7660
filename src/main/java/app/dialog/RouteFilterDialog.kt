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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.databinding.RouteFilterDialogBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import java.util.Calendar

/**
 * Date-range filter of the route-based reports (e-lock, geofence, speed vs distance, driver
 * assignment, fuel, analytics). It picks a From and a To date and time, at most maxDays apart
 * and never past now, and hands the range to the host activity as a RouteFilterObject. Cancel
 * finishes the host unless keepActivity is set (the dialog was opened to edit a shown report).
 * Every dismissal posts false to mIsDismissed.
 */
class RouteFilterDialog(
    private val mIsDismissed: MutableLiveData<Boolean>,
    private val title: String?,
    private val keepActivity: Boolean
) : DialogFragment(), View.OnClickListener {
    lateinit var binding: RouteFilterDialogBinding
    private var listener: OnCompleteListener? = null
    private val calendar: Calendar = Calendar.getInstance()
    private var fromSelected = false

    /**
     * The framework re-creates a shown dialog through this after rotation or process death. Its
     * host shows a filter of its own again when it is created, so this copy's cancel only closes.
     */
    constructor() : this(MutableLiveData(), null, true)

    /** Largest span in days allowed between From and To. */
    private val maxDays = 30

    interface OnCompleteListener {
        fun onComplete(filterObject: RouteFilterObject?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnCompleteListener
            ?: throw ClassCastException("$context must implement OnCompleteListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RouteFilterDialogBinding.bind(inflater.inflate(R.layout.route_filter_dialog, container, false))
        binding.filterTitle.text = title
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val today = DateTimeUtils.getDateFormat().format(calendar.time)
        binding.filterDateFromDate.text = today
        binding.filterDateToDate.text = today
        binding.filterDateFromTime.text = if (PrefUtils.isTwelveHourTimeFormat()) "00:00 AM" else "00:00"
        binding.filterDateToTime.text = if (PrefUtils.isTwelveHourTimeFormat()) "11:59 PM" else "23:59"
        binding.filterDateFromDate.setOnClickListener(this)
        binding.filterDateToDate.setOnClickListener(this)
        binding.filterDateFromTime.setOnClickListener(this)
        binding.filterDateToTime.setOnClickListener(this)
        binding.filterReportCancel.setOnClickListener(this)
        binding.filterReportOk.setOnClickListener(this)
    }

    /**
     * The From picker reaches back one year; the To picker starts at From and ends maxDays later
     * or now, whichever is earlier. Picking From moves To to From plus maxDays, capped at now.
     */
    private fun showDatePicker() {
        val field = if (fromSelected) binding.filterDateFromDate else binding.filterDateToDate
        calendar.time = DateTimeUtils.parseDate(field.text.toString())
        val picker = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)
                val text = DateTimeUtils.getDateFormat().format(calendar.time)
                if (fromSelected) {
                    binding.filterDateFromDate.text = text
                    val to = Calendar.getInstance()
                    to.set(year, month, day)
                    to.add(Calendar.DATE, maxDays)
                    val now = Calendar.getInstance()
                    if (to.after(now)) to.time = now.time
                    binding.filterDateToDate.text = DateTimeUtils.getDateFormat().format(to.time)
                } else {
                    binding.filterDateToDate.text = text
                }
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        val now = System.currentTimeMillis() - 1000
        if (fromSelected) {
            val yearAgo = Calendar.getInstance()
            yearAgo.add(Calendar.YEAR, -1)
            picker.datePicker.minDate = yearAgo.timeInMillis
            picker.datePicker.maxDate = now
        } else {
            val from = Calendar.getInstance()
            from.time = DateTimeUtils.parseDate(binding.filterDateFromDate.text.toString())
            picker.datePicker.minDate = from.timeInMillis
            from.add(Calendar.DATE, maxDays)
            picker.datePicker.maxDate = minOf(from.timeInMillis, now)
        }
        picker.show()
    }

    private fun showTimePicker() {
        val field = if (fromSelected) binding.filterDateFromTime else binding.filterDateToTime
        DateTimeUtils.parseTime(field.text.toString())?.let { calendar.time = it }
        TimePickerDialog(
            activity,
            { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                val formatter =
                    if (PrefUtils.isTwelveHourTimeFormat()) DateTimeUtils.getTime12Format() else DateTimeUtils.getTimeFormat()
                field.text = formatter.format(calendar.time)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            !PrefUtils.isTwelveHourTimeFormat()
        ).show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.filter_date_from_date -> {
                fromSelected = true
                showDatePicker()
            }
            R.id.filter_date_to_date -> {
                fromSelected = false
                showDatePicker()
            }
            R.id.filter_date_from_time -> {
                fromSelected = true
                showTimePicker()
            }
            R.id.filter_date_to_time -> {
                fromSelected = false
                showTimePicker()
            }
            R.id.filter_report_cancel -> {
                dismiss()
                if (!keepActivity) activity?.finish()
            }
            R.id.filter_report_ok -> {
                var fromTime = binding.filterDateFromTime.text.toString()
                var toTime = binding.filterDateToTime.text.toString()
                // The range always carries 24-hour times: "<from date> <from time> - <to date> <to time>".
                if (PrefUtils.isTwelveHourTimeFormat()) {
                    fromTime = DateTimeUtils.formatTime(fromTime)
                    toTime = DateTimeUtils.formatTime(toTime)
                }
                val filter = RouteFilterObject()
                filter.setDateRange("${binding.filterDateFromDate.text} $fromTime - ${binding.filterDateToDate.text} $toTime")
                listener?.onComplete(filter)
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mIsDismissed.value = false
    }
}
