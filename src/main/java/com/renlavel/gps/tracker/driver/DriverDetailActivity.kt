/*
 * Drives a form screen for adding a new driver or editing an existing one, using driver data, a
 * shared calendar, a date picker dialog, a progress dialog and a view model supplied by the
 * inherited base activity. onCreate builds the form and fills it either from the existing driver
 * record or with the shared calendar's date in every date field. Tapping a date field opens a
 * freshly built DatePickerDialog. Its chosen date comes back through onDateUpdated into whichever
 * field was tapped last. The update button copies the form into driver data and passes it to the
 * view model's updateDriver or addDriver, depending on whether driver data was already present.
 */
package com.renlavel.gps.tracker.driver

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import app.databinding.DriverDetailBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.DriverLicense
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.util.DateTimeUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DriverDetailActivity : DriverDetailInjectedActivity(), View.OnClickListener {
    /**
     * Target of the current date picker. showDatePicker assigns it and onDateUpdated reads it, so
     * a call to onDateUpdated before any picker was shown would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentView: TextView
    /**
     * Captured from the loaded record in onCreate and written back onto the driver data before
     * each update call.
     */
    private var driverId: String? = null
    lateinit var binding: DriverDetailBinding


    private fun calculateAge(date: Date?): Int {
        // A null date leaves this calendar at the current time, so the age then comes out as 0.
        val dob = createCalendar(date)
        val currentDate = createCalendar(Calendar.getInstance().time)

        var age = currentDate.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
        // Subtracts a year when this year's birthday is still ahead: a year difference of 30 with
        // a birth month later than the current month gives 29, and the same month with a later
        // birth day also gives 29.
        if (dob[Calendar.MONTH] > currentDate[Calendar.MONTH] || dob[Calendar.MONTH] == currentDate[Calendar.MONTH] && dob[Calendar.DAY_OF_MONTH] > currentDate[Calendar.DAY_OF_MONTH]) {
            age--
        }
        // Side effect: every age check also overwrites the age field on the form, so the age the
        // user typed is replaced with the computed value.
        binding.age.setText("" + age)
        return age
    }

    private fun setClickListeners() {
        binding.btnUpdate.setOnClickListener(this)
        binding.licenseIssue.setOnClickListener(this)
        binding.licenseExpiry.setOnClickListener(this)
        binding.etDob.setOnClickListener(this)
        binding.mediclaimExpiry.setOnClickListener(this)
        binding.dateOfJoining.setOnClickListener(this)
        binding.dateOfLeaving.setOnClickListener(this)
        binding.insuranceExpiry.setOnClickListener(this)
    }

    /**
     * Runs on each non-empty change to the date-of-birth field; an age of 17 refreshes the age
     * field and shows the warning, while 18 or more only refreshes the field.
     */
    private fun checkMinimumAge(format: String?) {
        val parsedDate = DateTimeUtils.parseDate(format)
        val age = calculateAge(parsedDate)
        if (age < 18) Toast.makeText(this, getString(R.string.driver_age_less), Toast.LENGTH_SHORT).show()
    }

    private fun setupToolbar() {
        val toolbar: androidx.appcompat.widget.Toolbar = binding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)
        // With driver data present the screen is in edit mode and the title carries the driver's
        // first and last name; otherwise it shows the add title.
        if (getDriverData() != null) {
            if (supportActionBar != null) {
                supportActionBar!!.title =
                    resources.getString(R.string.edit_driver) + " " + getDriverData()?.firstName + " " + getDriverData()?.lastName
            }
        } else {
            if (supportActionBar != null) {
                supportActionBar!!.title = resources.getString(R.string.add_new_driver)
            }
        }
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { this.closeOnNavigate(it) }
    }

    private fun closeOnNavigate(view: View) {
        finish()
    }

    private fun updateDriver() {
        // Writes into the driver object loaded for editing rather than a new one, so fields the
        // form does not cover stay as they were.
        readFormIntoDriver()
        getDriverData()?.id = driverId
        getProgressDialog().show()
        // The progress dialog is shown before the view model call; nothing here dismisses it.
        getDriverData()?.let { getDriverViewModel().updateDriver(it) }
    }

    private fun saveDriver() {
        // A fresh object is used for a new driver so no values from an earlier attempt carry over.
        setDriverData(DriverData())
        readFormIntoDriver()
        var message = 0
        // Checks run in order first name, last name, phone, and only the first missing one is
        // reported.
        if (TextUtils.isEmpty(getDriverData()?.firstName)) message = R.string.enter_first_name
        else if (TextUtils.isEmpty(getDriverData()?.lastName)) message = R.string.enter_last_name
        else if (TextUtils.isEmpty(getDriverData()?.phoneNo)) message = R.string.enter_phone_number

        if (message != 0) {
            Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show()
            // Clearing the driver data matters because onClick picks the update path whenever
            // driver data is non-null; leaving the unsaved object in place would send the next tap
            // to updateDriver instead of back through these checks.
            setDriverData(null)
            return
        }

        getProgressDialog().show()
        getDriverData()?.let { getDriverViewModel().addDriver(it) }
    }

    private fun addDobWatcher(dob: TextView) {
        dob.addTextChangedListener(DobTextWatcher(dob, this))
    }

    private fun readFormIntoDriver() {
        // Every write is null-safe, so with no driver data set this method changes nothing.
        getDriverData()?.firstName = binding.firstName.text.toString()
        getDriverData()?.lastName = binding.lastName.text.toString()
        getDriverData()?.aadhaarNo = binding.aadhaarNo.text.toString()
        getDriverData()?.licenseNumber = binding.licenseNumber.text.toString()
        getDriverData()?.phoneNo = binding.phoneNo.text.toString()
        getDriverData()?.licenseType = binding.licenseType.selectedItem.toString()
        getDriverData()?.licenseIssue = binding.licenseIssue.text.toString()
        getDriverData()?.licenseExpiry = binding.licenseExpiry.text.toString()
        getDriverData()?.dateOfJoining = binding.dateOfJoining.text.toString()
        getDriverData()?.dateOfLeaving = binding.dateOfLeaving.text.toString()
        getDriverData()?.mediclaimNo = binding.mediclaimNo.text.toString()
        getDriverData()?.mediclaimExpiry = binding.mediclaimExpiry.text.toString()
        getDriverData()?.insuranceNo = binding.insuranceNo.text.toString()
        getDriverData()?.insuranceExpiry = binding.insuranceExpiry.text.toString()
        getDriverData()?.dob = binding.etDob.text.toString()
        getDriverData()?.isLicenseAvailable = binding.licenseAvailable.isChecked
        getDriverData()?.isEnabled = binding.enabled.isChecked
        getDriverData()?.address = binding.address.text.toString()

        // All three fields share one try block. A field that fails to parse is set to 0 on its
        // own, and the other fields keep the values that parsed.
        try {
            // A blank or non-numeric entry such as "abc" gives null from toIntOrNull, so the field
            // stores 0.
            getDriverData()?.age = binding.age.text.toString().toIntOrNull() ?: 0
            getDriverData()?.experience = binding.experience.text.toString().toIntOrNull() ?: 0
            getDriverData()?.salary = binding.salary.text.toString().toIntOrNull() ?: 0
        } catch (e: NumberFormatException) {
            getDriverData()?.experience = 0
            getDriverData()?.age = 0
            getDriverData()?.salary = 0
        }

    }

    private class DobTextWatcher internal constructor(
        private val view: TextView,
        private val activity: DriverDetailActivity
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // The identity check ties the age test to the date-of-birth field even if this watcher
            // were attached elsewhere, and empty text is skipped so clearing the field raises no
            // warning.
            if (s.toString() != "" && this.view === activity.binding.etDob) {
                activity.checkMinimumAge(s.toString())
            }
        }
    }

    private fun createCalendar(date: Date?): Calendar {
        val calendar = Calendar.getInstance(Locale.US)
        if (date != null) {
            calendar.time = date
        }
        return calendar
    }


    private fun showDatePicker(v: View?, fillCurrentValue: Boolean) {
        // Remembers the tapped field so onDateUpdated knows where to write the chosen date.
        currentView = v as TextView
        // When asked, the picker opens on the date already in the field; an empty field leaves the
        // shared calendar as it was.
        if (fillCurrentValue && !TextUtils.isEmpty(v.text)) {
            val parsedDate = DateTimeUtils.parseDate(v.text.toString().trim())
            getCalendar().time = parsedDate
        }
        // The dialog was built from the calendar before it may have been moved above, so the
        // picker is synced to the calendar's current date here.
        getDatePickerDialog()?.datePicker?.updateDate(
            getCalendar()[Calendar.YEAR],
            getCalendar()[Calendar.MONTH],
            getCalendar()[Calendar.DAY_OF_MONTH]
        )
        getDatePickerDialog()?.show()
    }

    override fun onDateUpdated() {
        // Formats with the same dateFormat that parseDate reads elsewhere, so the text can later
        // be parsed back for limits and age checks.
        currentView.text = DateTimeUtils.dateFormat.format(getCalendar().time)
    }

    override fun onClick(v: View) {
        // A new dialog is built on every click, including the update button, so limits set for one
        // field never carry over to the next.
        setDatePickerDialog(DatePickerDialog(this,
            getDateSetListener(),
            getCalendar()[Calendar.YEAR],
            getCalendar()[Calendar.MONTH],
            getCalendar()[Calendar.DAY_OF_MONTH]))

        val datePicker = getDatePickerDialog()?.datePicker
        when (v.id) {
            R.id.btn_update -> {
                // The presence of driver data decides between editing and creating.
                if (getDriverData() != null) updateDriver() else this.saveDriver()
                return
            }
            // Joining date, date of birth and license issue cannot be later than now.
            R.id.et_date_joining, R.id.et_dob, R.id.et_license_issue -> datePicker?.maxDate =
                Calendar.getInstance().timeInMillis
            R.id.et_date_leaving -> {
                // Leaving date cannot precede the joining date, and the picker opens on the
                // joining date rather than the field's own value, hence false below.
                datePicker?.minDate = DateTimeUtils.parseDate(binding.dateOfJoining.text.toString()).time
                getCalendar().time = DateTimeUtils.parseDate(binding.dateOfJoining.text.toString())
                showDatePicker(v, false)
                return
            }
            R.id.et_license_expiry -> {
                // Expiry cannot precede the issue date, and the picker opens on the issue date.
                datePicker?.minDate = DateTimeUtils.parseDate(binding.licenseIssue.text.toString()).time
                getCalendar().time = DateTimeUtils.parseDate(binding.licenseIssue.text.toString())
                showDatePicker(v, false)
                return
            }
            else -> {
            }
        }
        // Reached by the capped fields above and by medical and insurance expiry, which have no
        // limits and open on their current value.
        showDatePicker(v, true)
    }

    /**
     * Called when the activity is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DriverDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The marker is tinted with the theme's primary color and added to the labels of the three
        // fields that saveDriver requires.
        val spannable = SpannableString(" *")

        val typedValue = TypedValue()
        val theme = this.theme
        theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
        spannable.setSpan(
            ForegroundColorSpan(typedValue.data),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.labelFirstName.append(spannable)
        binding.labelLastName.append(spannable)
        binding.labelPhone.append(spannable)

        setupToolbar()

        setClickListeners()

        val licenseTypeList = ArrayList<String?>()
        // Spinner entries are the dbValue of each DriverLicense in declaration order, and
        // readFormIntoDriver stores the selected text back as licenseType.
        for (option in DriverLicense.values()) {
            licenseTypeList.add(option.dbValue)
        }
        val adapter: ArrayAdapter<*> =
            ArrayAdapter<String?>(this, android.R.layout.simple_list_item_1, licenseTypeList)
        binding.licenseType.adapter = adapter

        if (getDriverData() != null) {
            setVehicleNo(getDriverData()?.vehicleNo)
            driverId = getDriverData()?.id
            binding.firstName.setText(getDriverData()?.firstName)
            binding.lastName.setText(getDriverData()?.lastName)
            binding.etDob.setText(getDriverData()?.dob)
            binding.age.setText("" + getDriverData()?.age)
            binding.aadhaarNo.setText(getDriverData()?.aadhaarNo)
            binding.licenseNumber.setText(getDriverData()?.licenseNumber)
            binding.phoneNo.setText(getDriverData()?.phoneNo)
            binding.salary.setText("" + getDriverData()?.salary)
            binding.experience.setText("" + getDriverData()?.experience)
            // The spinner position comes from DriverLicense.getIndexValueByDbValue and has to line
            // up with the list order built above.
            binding.licenseType.setSelection(DriverLicense.getIndexValueByDbValue(getDriverData()?.licenseType))
            binding.enabled.isChecked = getDriverData()?.isEnabled == true
            binding.licenseAvailable.isChecked = getDriverData()?.isLicenseAvailable == true
            binding.licenseExpiry.setText(getDriverData()?.licenseExpiry)
            binding.licenseIssue.setText(getDriverData()?.licenseIssue)
            binding.dateOfJoining.setText(getDriverData()?.dateOfJoining)
            binding.dateOfLeaving.setText(getDriverData()?.dateOfLeaving)
            binding.mediclaimNo.setText(getDriverData()?.mediclaimNo)
            binding.mediclaimExpiry.setText(getDriverData()?.mediclaimExpiry)

            binding.insuranceNo.setText(getDriverData()?.insuranceNo)
            binding.insuranceExpiry.setText(getDriverData()?.insuranceExpiry)
            binding.address.setText(getDriverData()?.address)
        } else {
            // For a new driver every date field starts at the shared calendar's date, so
            // leaving-date and expiry limits have a parsable reference from the start.
            binding.etDob.setText(DateTimeUtils.dateFormat.format(this.getCalendar().time))
            binding.licenseIssue.setText(DateTimeUtils.dateFormat.format(this.getCalendar().time))
            binding.licenseExpiry.setText(DateTimeUtils.dateFormat.format(this.getCalendar().time))
            binding.dateOfLeaving.setText(DateTimeUtils.dateFormat.format(this.getCalendar().time))
            binding.dateOfJoining.setText(DateTimeUtils.dateFormat.format(this.getCalendar().time))
            binding.mediclaimExpiry.setText(DateTimeUtils.dateFormat.format(this.getCalendar().time))
            binding.insuranceExpiry.setText(DateTimeUtils.dateFormat.format(this.getCalendar().time))
        }

        // The watcher is attached only after the form is filled, so pre-filling the date of birth
        // neither recomputes the age nor shows the under-age warning; later changes, including
        // picks from the date dialog, do.
        addDobWatcher(binding.etDob)
    }
}
