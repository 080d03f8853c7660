/*
 * Builds a report filter from a date and time range and a set of status checkboxes, and passes it
 * to the host activity. The host must implement ReportFilterListener, because onAttach casts the
 * context. onViewCreated creates the shared Calendar and the picker callbacks. The date and time
 * pickers read their start values from that Calendar and write the user's choice back into it.
 * fromSelected, set in onClick before each picker opens, decides whether the From or the To field
 * is read and updated. isVehicleMode keeps the running, stopped, overspeed and idle group apart
 * from the AC and unreachable group. OK formats everything into a ReportRequestData, and every
 * dismissal sets the supplied LiveData to false.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.ReportFilterBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ReportFilterDialogFragment extends BaseFragment implements View.OnClickListener {
    /**
     * True only between the initial fill and the first date pick. That first pick writes both From
     * and To, whichever field was tapped.
     */
    private boolean dateRangeStarted;
    /**
     * Replaced with a new object each time OK passes validation.
     */
    private ReportRequestData filterRequest;
    private Context hostContext;
    /**
     * True selects the running, stopped, overspeed and idle group; false selects the AC and
     * unreachable group. It decides which boxes getReportTypes reads and is passed to the
     * listener.
     */
    private boolean isVehicleMode = true;
    private ReportFilterListener listener;
    /**
     * A single Calendar shared by both pickers and by updateDateText and updateTimeText. It is
     * created in onViewCreated, which must run before any of those read it.
     */
    public Calendar myCalendar;
    /**
     * Receives Boolean.FALSE from onDismiss on every dismissal, including after OK and Cancel.
     */
    private final MutableLiveData mIsDismissed;
    private final String title;
    public ReportFilterBinding _binding;
    private DatePickerDialog.OnDateSetListener date;
    private TimePickerDialog.OnTimeSetListener time;
    /**
     * Set in onClick just before a picker opens; the picker callbacks rely on it to know which
     * text field to update.
     */
    private boolean fromSelected;
    /**
     * When false, Cancel also finishes the host activity.
     */
    private final boolean keepActivity;

    public interface ReportFilterListener {
        void onReportFilterSelected(ReportRequestData reportRequestData, boolean isVehicleMode);
    }

    public ReportFilterDialogFragment(MutableLiveData mIsDismissed, String title, boolean keepActivity) {
        this.mIsDismissed = mIsDismissed;
        this.title = title;
        this.keepActivity = keepActivity;
    }

    /**
     * Whole days between the two dates, truncated toward zero: 45 days and 10 hours gives 45. The
     * result is negative when the second date is earlier.
     */
    private final long daysBetween(Date date, Date date2) {
        return (date2.getTime() - date.getTime()) / 86400000;
    }

    private final Date today() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Opens a date picker whose selectable range depends on the stored restriction and on which
     * end of the range is being edited. The max is set to one second before now and may be
     * replaced by the branch below.
     */
    private final void showDatePicker(boolean isToDate) {
        long jCurrentTimeMillis = System.currentTimeMillis() - 1000;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The dialog starts on the
        // shared calendar's date, then moves to the date parsed from the field.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), this.date, getMyCalendar().get(1), getMyCalendar().get(2), getMyCalendar().get(5));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        String string = (this.fromSelected ? getBinding().dateFromDate : getBinding().dateToDate).getText().toString();
        Date date = dateTimeUtils.parseDate(string);
        getMyCalendar().setTime(date);
        datePicker.updateDate(getMyCalendar().get(1), getMyCalendar().get(2), getMyCalendar().get(5));
        datePicker.setMaxDate(jCurrentTimeMillis);
        String maxRangeDays = PrefUtils.companion.getDataRestriction();
        // A null preference means no restriction and gives -1. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException.
        int rangeDays = maxRangeDays != null ? Integer.parseInt(maxRangeDays) : -1;
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // Field 6 is DAY_OF_YEAR, so calendar2 is the restriction's number of days before now.
        calendar2.add(6, -rangeDays);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.add(Calendar.YEAR, -1);
        // With a restriction of 7, either picker allows only the last 7 days up to now. Without
        // one, the To picker is bounded by the From date and the From picker by the past year.
        if (rangeDays != -1) {
            datePicker.setMinDate(calendar2.getTimeInMillis());
            datePicker.setMaxDate(calendar.getTimeInMillis());
        } else if (isToDate) {
            Date fromDate = dateTimeUtils.parseDate(getBinding().dateFromDate.getText().toString());
            // If From is 45 days ago, To may run from that day to 30 days after it, 15 days before
            // today. If From is 20 days ago, To may run from that day to now.
            if (daysBetween(fromDate, today()) > 30) {
                getMyCalendar().setTime(fromDate);
                getMyCalendar().add(5, 30);
                datePicker.setMaxDate(getMyCalendar().getTimeInMillis());
                datePicker.setMinDate(fromDate.getTime());
            } else {
                datePicker.setMinDate(fromDate.getTime());
                datePicker.setMaxDate(jCurrentTimeMillis);
            }
        } else {
            datePicker.setMaxDate(jCurrentTimeMillis);
            datePicker.setMinDate(calendar3.getTimeInMillis());
        }
        datePickerDialog.show();
    }

    private final void showTimePicker() {
        // If the field's text does not parse to a date, the calendar keeps its previous hour and
        // minute as the start value.
        Date date = DateTimeUtils.INSTANCE.parseTime((this.fromSelected ? getBinding().dateFromTime : getBinding().dateToTime).getText().toString());
        if (date != null) {
            getMyCalendar().setTime(date);
        }
        boolean is24HourView = !PrefUtils.companion.isTwelveHourTimeFormat();
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. The dialog uses the 24-hour view unless the
        // twelve-hour preference is on.
        new TimePickerDialog(getActivity(), this.time, getMyCalendar().get(11), getMyCalendar().get(12), is24HourView).show();
    }

    private final void clearVehicleStatusChecks() {
        getBinding().onCheckBox.setChecked(false);
        getBinding().offCheckBox.setChecked(false);
        getBinding().overspeedCheckBox.setChecked(false);
        getBinding().idleCheckBox.setChecked(false);
    }

    private final void clearAcChecks() {
        getBinding().acCheckBox.setChecked(false);
        getBinding().unrCheckBox.setChecked(false);
    }

    /**
     * Formats the shared calendar as the picked date and c2 as the suggested To date. The init
     * case puts the current date in both fields. The first pick after that sets From to the pick
     * and To to c2. Later picks from From do the same, and picks from To change only To.
     */
    private final void updateDateText(boolean isDateInit, Calendar c2) {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        String strFormat = dateTimeUtils.getDateFormat().format(getMyCalendar().getTime());
        String strFormat2 = dateTimeUtils.getDateFormat().format(c2.getTime());
        if (isDateInit) {
            getBinding().dateToDate.setText(strFormat);
            getBinding().dateFromDate.setText(strFormat);
            this.dateRangeStarted = true;
            return;
        }
        if (this.dateRangeStarted) {
            getBinding().dateFromDate.setText(strFormat);
            getBinding().dateToDate.setText(strFormat2);
            this.dateRangeStarted = false;
            return;
        }
        if (this.fromSelected) {
            getBinding().dateFromDate.setText(strFormat);
            getBinding().dateToDate.setText(strFormat2);
        } else {
            getBinding().dateToDate.setText(strFormat);
        }
    }

    private final void updateTimeText() {
        // Formats with the 12-hour pattern or the 24-hour pattern according to the same preference
        // the time picker uses.
        String time = PrefUtils.companion.isTwelveHourTimeFormat() ? DateTimeUtils.INSTANCE.getTime12Format().format(getMyCalendar().getTime()) : DateTimeUtils.INSTANCE.getTimeFormat().format(getMyCalendar().getTime());
        (this.fromSelected ? getBinding().dateFromTime : getBinding().dateToTime).setText(time);
    }

    public final ReportFilterBinding getBinding() {
        return this._binding;
    }

    public final Calendar getMyCalendar() {
        return this.myCalendar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement ReportFilterListener. Otherwise the ClassCastException is
            // thrown again with the context named in its message.
            this.listener = (ReportFilterListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.report_filter_dialog, container, false);
        setBinding(ReportFilterBinding.bind(viewInflate));
        // The twelve-hour defaults cover the whole day. Otherwise the time text comes from the
        // layout.
        if (PrefUtils.companion.isTwelveHourTimeFormat()) {
            getBinding().dateToTime.setText("11:59 PM");
            getBinding().dateFromTime.setText("00:00 AM");
        }
        // Only the checkboxes get listeners here; the date, time and button listeners are set in
        // onViewCreated.
        getBinding().onCheckBox.setOnClickListener(this);
        getBinding().offCheckBox.setOnClickListener(this);
        getBinding().overspeedCheckBox.setOnClickListener(this);
        getBinding().idleCheckBox.setOnClickListener(this);
        getBinding().acCheckBox.setOnClickListener(this);
        getBinding().unrCheckBox.setOnClickListener(this);
        getBinding().filterTitle.setText(this.title);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent ARGB, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return getBinding().getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // LiveData.setValue must run on the main thread, which holds for this lifecycle callback.
        this.mIsDismissed.setValue(Boolean.FALSE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().dateToDate.setOnClickListener(this);
        getBinding().dateFromDate.setOnClickListener(this);
        getBinding().dateFromTime.setOnClickListener(this);
        getBinding().dateToTime.setOnClickListener(this);
        getBinding().reportCancel.setOnClickListener(this);
        getBinding().reportOk.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        // Must come before updateDateText, which formats getMyCalendar().
        setMyCalendar(calendar);
        Calendar calendar2 = Calendar.getInstance();
        updateDateText(true, calendar2);
        // DatePicker reports a zero-based month, which matches Calendar's MONTH field, so the
        // values are stored as they come.
        this.date = (picker, year, month, dayOfMonth) -> {
            getMyCalendar().set(1, year);
            getMyCalendar().set(2, month);
            getMyCalendar().set(5, dayOfMonth);
            // the end date defaults to 30 days after the picked date, but never later than now
            Calendar calendar3 = Calendar.getInstance();
            calendar3.set(year, month, dayOfMonth);
            calendar3.add(5, 30);
            Calendar calendar4 = Calendar.getInstance();
            // Picking a date 60 days ago gives a To date 30 days ago. Picking one 10 days ago
            // would run past now, so To becomes the current time.
            if (calendar3.after(calendar4)) {
                calendar3.setTime(calendar4.getTime());
            }
            updateDateText(false, calendar3);
        };
        // Only hour and minute change, so the shared calendar's date part stays as the last date
        // pick left it.
        this.time = (picker, hourOfDay, minute) -> {
            getMyCalendar().set(11, hourOfDay);
            getMyCalendar().set(12, minute);
            updateTimeText();
        };
    }

    public final void setBinding(ReportFilterBinding reportFilterBinding) {
        this._binding = reportFilterBinding;
    }

    public final void setMyCalendar(Calendar calendar) {
        this.myCalendar = calendar;
    }

    /**
     * Reads only the group of the current mode, in a fixed order. requireNonNull throws if a
     * status has no database value.
     */
    public final List getReportTypes() {
        ArrayList arrayList = new ArrayList();
        if (this.isVehicleMode) {
            if (getBinding().onCheckBox.isChecked()) {
                String dbValue = VehicleStatus.RUNNING.getDbValue();
                Objects.requireNonNull(dbValue);
                arrayList.add(dbValue);
            }
            if (getBinding().offCheckBox.isChecked()) {
                String dbValue2 = VehicleStatus.STOPPED.getDbValue();
                Objects.requireNonNull(dbValue2);
                arrayList.add(dbValue2);
            }
            if (getBinding().overspeedCheckBox.isChecked()) {
                String dbValue3 = VehicleStatus.OVERSPEED.getDbValue();
                Objects.requireNonNull(dbValue3);
                arrayList.add(dbValue3);
            }
            if (getBinding().idleCheckBox.isChecked()) {
                String dbValue4 = VehicleStatus.IDLE.getDbValue();
                Objects.requireNonNull(dbValue4);
                arrayList.add(dbValue4);
            }
        } else {
            if (getBinding().acCheckBox.isChecked()) {
                String dbValue5 = VehicleStatus.AC_ON.getDbValue();
                Objects.requireNonNull(dbValue5);
                arrayList.add(dbValue5);
            }
            if (getBinding().unrCheckBox.isChecked()) {
                String dbValue6 = VehicleStatus.UNREACHABLE.getDbValue();
                Objects.requireNonNull(dbValue6);
                arrayList.add(dbValue6);
            }
        }
        return arrayList;
    }

    @Override
    public void onClick(View view) {
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        Integer numValueOf2 = view != null ? Integer.valueOf(view.getId()) : null;
        // Each picker branch sets fromSelected first, because the picker and its callback both
        // read it to choose a field.
        if (numValueOf2 != null && numValueOf2.intValue() == R.id.filter_date_from_date) {
            this.fromSelected = true;
            showDatePicker(false);
        } else if (numValueOf2 != null && numValueOf2.intValue() == R.id.filter_date_to_date) {
            this.fromSelected = false;
            showDatePicker(true);
        } else if (numValueOf2 != null && numValueOf2.intValue() == R.id.filter_date_from_time) {
            this.fromSelected = true;
            showTimePicker();
        } else if (numValueOf2 != null && numValueOf2.intValue() == R.id.filter_date_to_time) {
            this.fromSelected = false;
            showTimePicker();
        } else if (((numValueOf2 != null && numValueOf2.intValue() == R.id.cb_on) || (numValueOf2 != null && numValueOf2.intValue() == R.id.cb_off) || ((numValueOf2 != null && numValueOf2.intValue() == R.id.cb_overspeed) || (numValueOf2 != null && numValueOf2.intValue() == R.id.cb_idle))) && !this.isVehicleMode) {
            // vehicle status and AC/unreachable filters exclude each other
            this.isVehicleMode = true;
            clearAcChecks();
        } else if (((numValueOf2 != null && numValueOf2.intValue() == R.id.cb_ac) || (numValueOf2 != null && numValueOf2.intValue() == R.id.cb_unr)) && this.isVehicleMode) {
            this.isVehicleMode = false;
            clearVehicleStatusChecks();
        }
        // Cancel and OK are checked after the chain above; their ids match none of its branches,
        // so each click is handled once.
        if (numValueOf != null && numValueOf.intValue() == R.id.filter_report_cancel) {
            dismiss();
            if (this.keepActivity) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        if (numValueOf == null || numValueOf.intValue() != R.id.filter_report_ok) {
            return;
        }
        // Rejects OK when no status box is checked, before any request object is built.
        if (!getBinding().onCheckBox.isChecked() && !getBinding().offCheckBox.isChecked() && !getBinding().overspeedCheckBox.isChecked() && !getBinding().idleCheckBox.isChecked() && !getBinding().acCheckBox.isChecked() && !getBinding().unrCheckBox.isChecked()) {
            Toast.makeText(getContext(), "Please select report type", Toast.LENGTH_SHORT).show();
            return;
        }
        this.filterRequest = new ReportRequestData();
        String toTime;
        String fromTime;
        // In twelve-hour mode both times go through DateTimeUtils.formatTime; otherwise the field
        // text is used as is.
        if (PrefUtils.companion.isTwelveHourTimeFormat()) {
            DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
            String strFormatTime = dateTimeUtils.formatTime(getBinding().dateToTime.getText().toString());
            String strFormatTime2 = dateTimeUtils.formatTime(getBinding().dateFromTime.getText().toString());
            toTime = strFormatTime;
            fromTime = strFormatTime2;
        } else {
            toTime = getBinding().dateToTime.getText().toString();
            fromTime = getBinding().dateFromTime.getText().toString();
        }
        ReportRequestData reportRequestData = this.filterRequest;
        // The range string is "<From date> <From time> - <To date> <To time>", using the date
        // texts exactly as shown in the fields.
        reportRequestData.setDateRange(getBinding().dateFromDate.getText() + " " + fromTime + " - " + getBinding().dateToDate.getText() + " " + toTime);
        ReportRequestData reportRequestData3 = this.filterRequest;
        reportRequestData3.setReportTypes(getReportTypes());
        ReportFilterListener reportFilterListener = this.listener;
        if (reportFilterListener != null) {
            reportFilterListener.onReportFilterSelected(this.filterRequest, this.isVehicleMode);
        }
        // The listener is called before dismiss, so onDismiss and its LiveData update follow the
        // callback.
        dismiss();
    }
}
