/*
 * Edits one MaintenanceAlertData. onViewCreated works out the maintenance type from the alert's
 * code, routes the date, OK and cancel views to onClick, and builds one reusable DatePickerDialog.
 * A tap on a date view records in lastDateSelected which end of the pair was tapped, then
 * showDatePicker loads that view's date into the picker. The picked date flows through onDateSet
 * into updateDateTexts, which writes the formatted text back. Service alerts use the last-service,
 * expiry and odometer views, other types use the from/to views, and OK copies the texts into the
 * alert and passes it to the listener found in onAttach.
 */
package app.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.MaintenanceType
import com.renlavel.gps.tracker.model.MaintenanceAlertData
import com.renlavel.gps.tracker.util.DateTimeUtils
import java.util.Calendar

open class MaintenanceAlertDialog2() : DialogFragment(),
    View.OnClickListener {

    lateinit var filterDateToDate: TextView
    lateinit var tvLastDate: TextView
    lateinit var tvExpiryDate: TextView
    lateinit var tvRemark: TextView
    lateinit var filterDateFromDate: TextView
    lateinit var tvOdometer: TextView
    lateinit var tvNextOdometer: TextView
    lateinit var filterReportCancel: ImageView
    lateinit var filterReportOk: ImageView
    private lateinit var typeAdapter: ArrayAdapter<String?>
    /**
     * Null when no type matches the alert's code; every branch here compares only with SERVICE, so
     * a null type takes the from/to path.
     */
    private var maintenanceType: MaintenanceType? = null
    private var listener: OnMaintenanceAlertListener? = null
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    /**
     * Shared scratch calendar: showDatePicker loads it from the tapped view's text, onDateSet
     * overwrites its year, month and day, and updateDateTexts formats it as the picked date.
     */
    lateinit var myCalendar: Calendar
    /**
     * True when the start of a pair (from date or last-service date) was tapped, false for the
     * end; set in onClick before showDatePicker and read again in updateDateTexts when the pick
     * arrives.
     */
    private var lastDateSelected = false
    lateinit var maintenanceAlertData: MaintenanceAlertData
    /**
     * Built once in onViewCreated and re-shown for every date view, so showDatePicker resets its
     * date and minimum on each tap.
     */
    private var datePickerDialog: DatePickerDialog? = null

    interface OnMaintenanceAlertListener {
        fun onMaintenanceAlertSaved(alertData: MaintenanceAlertData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host activity; if neither implements the
        // interface the listener stays null and OK saves without notifying anyone.
        listener = (parentFragment as? OnMaintenanceAlertListener)
            ?: (context as? OnMaintenanceAlertListener)
    }

    /**
     * Both buttons of the odometer reminder only cancel that reminder, leaving the edit dialog
     * open for correction.
     */
    private fun onDialogOkClicked(di: DialogInterface?, i: Int) {
        di?.cancel()
    }

    private fun onDialogCancelClicked(dialog: DialogInterface, i: Int) {
        dialog?.cancel()
    }

    // Stores the picked date and sets the paired date to one year later, minus one day
    private fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, month)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // A separate calendar keeps myCalendar on the picked date; picking the 15th of a month
        // gives the 14th of the same month one year later.
        val newMyCalendar = Calendar.getInstance()
        newMyCalendar.time = myCalendar.time
        newMyCalendar.add(Calendar.YEAR, 1)
        newMyCalendar.add(Calendar.DATE, -1)
        // With false passed, that later date is written only for a non-service alert whose from
        // date was tapped; the other cases write just the picked date.
        updateDateTexts(false, newMyCalendar)
    }

    private fun showDatePicker(selectedLastDate: Boolean) {
        val datePicker = datePickerDialog?.datePicker
        // Chooses by the lastDateSelected field rather than the parameter, so the picker opens on
        // the tapped view's current date.
        val dateView = if (maintenanceType == MaintenanceType.SERVICE) {
            if (lastDateSelected) {
                tvLastDate
            } else {
                tvExpiryDate
            }
        } else {
            if (lastDateSelected) {
                filterDateFromDate
            } else {
                filterDateToDate
            }
        }

        val date = DateTimeUtils.parseDate(dateView.text.toString())
        myCalendar.time = date
        datePicker?.updateDate(
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )

        // Only the to-date tap passes true: the from date becomes the earliest pickable day, and
        // myCalendar is left holding that from date.
        if (selectedLastDate) {
            val minDate = DateTimeUtils.parseDate(filterDateFromDate.text.toString())
            myCalendar.time = minDate
            datePicker?.minDate = minDate.time
        } else {
            // Zero is the epoch, which lifts any minimum left over from an earlier to-date pick.
            datePicker?.minDate = 0
        }


        datePickerDialog?.show()
    }

    /**
     * lastDate is always the text of myCalendar and nextDate that of the calendar passed in; when
     * selectedLastDate is true both views of the pair receive the same lastDate.
     */
    fun updateDateTexts(selectedLastDate: Boolean, calendar: Calendar) {
        val lastDate = DateTimeUtils.getDateFormat().format(myCalendar.time)
        val nextDate = DateTimeUtils.getDateFormat().format(calendar.time)
        val dateView = if (maintenanceType == MaintenanceType.SERVICE) {
            if (selectedLastDate) {
                tvExpiryDate.setText(lastDate)
                tvLastDate
            } else {
                if (!lastDateSelected) {
                    tvExpiryDate
                } else {
                    tvLastDate

                }
            }
        } else {
            if (selectedLastDate) {
                filterDateToDate.setText(lastDate)
                filterDateFromDate
            } else {
                if (!lastDateSelected) {
                    filterDateToDate

                } else {
                    // The from-date pick fills the pair in one step and returns, skipping the
                    // single-view write below.
                    filterDateFromDate.setText(lastDate)
                    filterDateToDate.setText(nextDate)
                    return
                }
            }
        }
        dateView.setText(lastDate)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myCalendar = Calendar.getInstance()
        // The alert's own code decides the type, as the alert list reads it.
        maintenanceType = MaintenanceType.values().firstOrNull { it.code == maintenanceAlertData.code }

        filterDateToDate.setOnClickListener(this)
        filterDateFromDate.setOnClickListener(this)
        tvLastDate.setOnClickListener(this)
        tvExpiryDate.setOnClickListener(this)
        filterReportCancel.setOnClickListener(this)
        filterReportOk.setOnClickListener(this)

        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            onDateSet(
                view,
                year,
                month,
                dayOfMonth
            )
        }

        // Opens on today's date until showDatePicker moves it to the tapped view's date.
        datePickerDialog = DatePickerDialog(
            requireActivity(), dateSetListener,
            myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH]
        )

        typeAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_item,
            MaintenanceType.getLocale(this) as List<String?>
        )
        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // For the non-service pair only the to date passes true, so only it gets the from date
            // as a minimum.
            R.id.filter_date_from_date -> {
                lastDateSelected = true
                showDatePicker(false)
            }

            R.id.filter_date_to_date -> {
                lastDateSelected = false
                showDatePicker(true)
            }

            // The service pair passes false in both cases, so neither of its pickers has a minimum
            // date.
            R.id.tv_last_date -> {
                lastDateSelected = true
                showDatePicker(false)
            }
            R.id.tv_expiry_date -> {
                lastDateSelected = false
                showDatePicker(false)
            }

            R.id.filter_report_cancel -> dismiss()
        }
        // OK is handled after the when, which has no branch for it.
        if (v?.id == R.id.filter_report_ok) {

            // Service fields are copied before the odometer check, so maintenanceAlertData already
            // holds them even when the reminder stops the save.
            if(maintenanceType == MaintenanceType.SERVICE) {
                maintenanceAlertData.lastServiceDate = tvLastDate.text.toString()
                // Both odometer texts must hold plain integers for toInt.
                maintenanceAlertData.lastOdometerReading = tvOdometer.text.toString().toInt()
                maintenanceAlertData.nextOdometerReading = tvNextOdometer.text.toString().toInt()
                maintenanceAlertData.dueDate = tvExpiryDate.text.toString()
                maintenanceAlertData.remark = tvRemark.text.toString()
                maintenanceType?.let { maintenanceAlertData.code = it.code }

                // A zero in either reading shows the reminder and returns before the listener call
                // and dismiss, so the dialog stays open.
                if (tvOdometer.text.toString().toInt() == 0 || tvNextOdometer.text.toString()
                        .toInt() == 0
                ) {
                    val builder = AlertDialog.Builder(context)
                    builder
                        .setTitle("")
                    builder.setMessage("Please Fill Odometer Reading")
                        .setCancelable(false)
                        .setPositiveButton(
                            "Ok"
                        ) { dialog, id -> onDialogOkClicked(dialog, id) }
                        .setNegativeButton(
                            "Cancel"
                        ) { dialog, id -> onDialogCancelClicked(dialog, id) }
                    val alert = builder.create()
                    alert.show()
                    return
                }
            }else{
                maintenanceAlertData.startDate = filterDateFromDate.text.toString()
                maintenanceAlertData.dueDate = filterDateToDate.text.toString()
                maintenanceAlertData.remark = tvRemark.text.toString()
                maintenanceType?.let { maintenanceAlertData.code = it.code }
            }
            // Reached only after the odometer check passes, or for any non-service type.
            listener?.onMaintenanceAlertSaved(maintenanceAlertData)

            super.dismiss()
        }

    }
}
