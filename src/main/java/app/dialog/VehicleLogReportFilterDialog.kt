/*
 * Lets the user choose a vehicle log report type and a month, and hands both to the host activity
 * as the spinner's text and an "MM/yyyy" string. The month text starts at the current month and
 * changes only through showMonthYearPicker, a two-wheel picker whose range comes from
 * buildMonthYearList and a stored data-restriction value. Every dismissal sets the shared
 * dismissState to false, and cancel also finishes the host activity unless the dialog was created
 * as standalone.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.databinding.CustomDatePickerBinding
import app.databinding.VehicleLogFilterBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.VehicleLogReport
import com.renlavel.gps.tracker.util.PrefUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VehicleLogReportFilterDialog : DialogFragment,View.OnClickListener {

    lateinit var binding: VehicleLogFilterBinding
    /**
     * Supplied by the creator and set to false in onDismiss, so whichever way the dialog is
     * dismissed is reported the same way.
     */
    private val dismissState: MutableLiveData<Boolean>
    /**
     * Captured when the dialog object is created, so the initial month text reflects that moment
     * rather than when the view is shown.
     */
    private val now = Calendar.getInstance()
    /**
     * When false, cancel also finishes the host activity.
     */
    private val standalone: Boolean
    private val currentYear = now.get(Calendar.YEAR)
    private val currentMonth = now.get(Calendar.MONTH)

    constructor(mIsDismissed: MutableLiveData<Boolean>, standalone: Boolean) {
        this.dismissState = mIsDismissed
        this.standalone = standalone
    }
    private var filterListener: OnFilterApplyListener? = null

    /** The framework re-creates a shown dialog through this after rotation or process death. */
    constructor() : this(MutableLiveData(), true)




    /**
     * Walks month by month over a clone, so the caller's calendar never moves, and stops after
     * to's month. From November of one year to February of the next yields four (short US month
     * name, year) pairs; only year and month are compared, so the day in from does not matter.
     */
    private fun buildMonthYearList(from: Calendar, to: Calendar): List<Pair<String, Int>> {
        val monthNames = SimpleDateFormat("MMM", Locale.US)
        val list = mutableListOf<Pair<String, Int>>()
        val cal = from.clone() as Calendar
        while (cal.get(Calendar.YEAR) < to.get(Calendar.YEAR) ||
            (cal.get(Calendar.YEAR) == to.get(Calendar.YEAR) && cal.get(Calendar.MONTH) <= to.get(Calendar.MONTH))
        ) {
            list.add(Pair(monthNames.format(cal.time), cal.get(Calendar.YEAR)))
            cal.add(Calendar.MONTH, 1)
        }
        return list
    }

    private fun showMonthYearPicker() {
        val today = Calendar.getInstance()
        val currentArr = binding.filterDateMonthYear.text.split('/')
        // The text is the "MM/yyyy" form written by this class; monthIndex is zero-based like
        // Calendar.MONTH.
        var monthIndex = currentArr.first().toInt() - 1
        var year = currentArr.last().toInt()
        // -1 means no stored restriction: the range then starts 11 months back, giving 12 months
        // including the current one. Otherwise it starts that many days back, so 45 days spans two
        // or three months.
        var daysAvailable = PrefUtils.getDataRestriction()?.toInt() ?: -1

        val fromCal = Calendar.getInstance()
        if (daysAvailable == -1) fromCal.add(Calendar.MONTH, -11) else fromCal.add(Calendar.DAY_OF_YEAR, -daysAvailable)

        val fullMonthList = buildMonthYearList(fromCal, today)
        val yearList = fullMonthList.map { it.second }.distinct().sorted()
        // Maps a year to its position on the year wheel.
        val yearIndexMap = yearList.withIndex().associate { it.value to it.index }

        // Day 1 is set before the month so a day such as the 31st cannot roll the calendar into
        // the following month.
        val monthCal = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.MONTH, monthIndex) }
        val monthName = SimpleDateFormat("MMM", Locale.US).format(monthCal.time)
        // A shown month outside the range falls back to the last entry, the current month.
        var selectedIndex = fullMonthList.indexOfFirst { (m, y) -> y == year && m == monthName }.let { if (it == -1) fullMonthList.size-1 else it }
        val (dialogMonthName, dialogYear) = fullMonthList[selectedIndex]

        val builder = AlertDialog.Builder(requireContext())
        val datePickerBinding = CustomDatePickerBinding.inflate(layoutInflater)
        builder.setView(datePickerBinding.root)

        // dayPicker holds the month names of the chosen year and monthPicker holds the years.
        val monthsForYear = fullMonthList.filter { it.second == dialogYear }.map { it.first }
        datePickerBinding.dayPicker.apply {
            // displayedValues is cleared before the bounds change so the old array never has to
            // match the new range.
            displayedValues = null
            minValue = 0
            maxValue = monthsForYear.size - 1
            displayedValues = monthsForYear.toTypedArray()
            value = monthsForYear.indexOf(dialogMonthName).coerceAtLeast(0)
            wrapSelectorWheel = false
        }
        datePickerBinding.monthPicker.apply {
            minValue = 0
            maxValue = yearList.size - 1
            displayedValues = yearList.map { it.toString() }.toTypedArray()
            value = yearIndexMap[dialogYear] ?: 0
            wrapSelectorWheel = false
            setOnValueChangedListener { _, _, newYearIndex ->
                val selectedYear = yearList[newYearIndex]
                val months = fullMonthList.filter { it.second == selectedYear }.map { it.first }
                datePickerBinding.dayPicker.apply {
                    displayedValues = null
                    minValue = 0
                    maxValue = months.size - 1
                    displayedValues = months.toTypedArray()
                    // Changing the year resets the selection to the first month of that year
                    // within the range.
                    value = 0
                }
            }
        }

        val monthYearDialog = builder.create()
        datePickerBinding.confirmButton.setOnClickListener {
            val selectedYear = yearList[datePickerBinding.monthPicker.value]
            val selectedMonth = datePickerBinding.dayPicker.displayedValues[datePickerBinding.dayPicker.value]
            // The displayed short name is parsed back with the same US format to get its month
            // index; "Mar" gives 2 and is written as 03, and a null parse falls back to 0.
            val selectedMonthIdx = SimpleDateFormat("MMM", Locale.US).parse(selectedMonth)?.let {
                Calendar.getInstance().apply { time = it }.get(Calendar.MONTH)
            } ?: 0
            binding.filterDateMonthYear.text = String.format(Locale.US, "%02d/%d", selectedMonthIdx + 1, selectedYear)
            monthYearDialog.dismiss()
        }
        monthYearDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that does not implement the interface makes the cast fail, and the
            // exception is rethrown naming the context.
            filterListener = context as OnFilterApplyListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCompleteListener")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VehicleLogFilterBinding.bind(
            inflater.inflate(
                R.layout.vehicle_log_report_filter_dialog,
                container,
                false
            )
        )
        // Removes the default window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The month is zero-based, so adding 1 turns January's 0 into "01".
        binding.filterDateMonthYear.text =
            String.format(Locale.US, "%02d/%d", currentMonth + 1, currentYear)
        // Lists each VehicleLogReport's uiValue in declaration order; the selected text is what
        // onFilterApplied receives.
        val spinnerAdapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                VehicleLogReport.values().map { it.uiValue })
        binding.vehicleLogSpnrType.adapter = spinnerAdapter
        binding.filterDateMonthYear.setOnClickListener(this)
        binding.filterReportOk.setOnClickListener(this)
        binding.filterReportCancel.setOnClickListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissState.value = false
    }


    interface OnFilterApplyListener {
        fun onFilterApplied(reportType: String, dateRange: String)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.filter_date_month_year->showMonthYearPicker()
            // Dismiss comes first; a standalone dialog stops there, otherwise the host activity is
            // finished too.
            R.id.filter_report_cancel->{ this.dismiss()
                if (standalone) return
                activity?.finish()}
            R.id.filter_report_ok->{ val dateRange = binding.filterDateMonthYear.text.toString()
                // The report type goes out as display text and the month as the raw "MM/yyyy"
                // text, neither parsed here.
                filterListener?.onFilterApplied(binding.vehicleLogSpnrType.selectedItem.toString(), dateRange)
                this.dismiss()
            }
        }
    }
}
