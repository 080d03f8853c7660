/*
 * Collects a date-time range and a set of driver-monitoring event types, then hands them to the
 * filter listener as a ReportRequestData. Date and time picks go through one calendar shared with
 * the base dialog. onClick first records whether the from or the to side was tapped; the picker is
 * then seeded and bounded from the current field texts, and the picker callbacks write the result
 * back into those text fields. Submit reads only the texts and checkboxes, so the request matches
 * what is on screen. Every dismissal, by cancel, submit or otherwise, posts FALSE to the LiveData
 * given to the constructor.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import app.databinding.DmsReportFilterBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.DmsEventType;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.UninitializedPropertyAccessException;

public final class DmsReportFilterFragment extends BaseFilterDialog implements View.OnClickListener {

    public DmsReportFilterBinding binding;
    /**
     * Receives FALSE from onDismiss each time the dialog closes.
     */
    private MutableLiveData dismissedFlag;
    private String title;
    private boolean finishOnClose;

    /**
     * title is shown in tvTitle. finishOnClose true keeps the host activity open on cancel; false
     * (the first filter, before any report) finishes it as well.
     */
    public DmsReportFilterFragment(MutableLiveData mIsDismissed, String title, boolean finishOnClose) {
        super();
        this.dismissedFlag = mIsDismissed;
        this.title = title;
        this.finishOnClose = finishOnClose;
    }

    /**
     * Whole days with the remainder dropped, so 30 days and 23 hours gives 30; the result is
     * negative when to is before from. The day length, 86,400,000 ms, still fits in an int.
     */
    private long getDaysBetween(Date from, Date to) {
        return (to.getTime() - from.getTime()) / (1000 * 60 * 60 * 24);
    }

    private Date now() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Copies the select-all state into all seven event boxes; ticking single boxes never changes
     * select-all, because only cbSelectAll has a listener.
     */
    private static final void onSelectAllChanged(DmsReportFilterFragment this$0, CompoundButton compoundButton, boolean isChecked) {
        boolean value = isChecked;
        this$0.getBinding().cbDrowsiness.setChecked(value);
        this$0.getBinding().cbDistraction.setChecked(value);
        this$0.getBinding().cbYawning.setChecked(value);
        this$0.getBinding().cbPhone.setChecked(value);
        this$0.getBinding().cbSmoking.setChecked(value);
        this$0.getBinding().cbDriverAbsence.setChecked(value);
        this$0.getBinding().cbCameraBlocking.setChecked(value);
    }

    /**
     * Serves as the date callback for both sides, not only from; fields 1, 2 and 5 are
     * Calendar.YEAR, MONTH and DAY_OF_MONTH.
     */
    private static final void onFromDateSet(DmsReportFilterFragment this$0, DatePicker datePicker, int year, int month, int day) {
        this$0.getCalendar().set(1, year);
        this$0.getCalendar().set(2, month);
        this$0.getCalendar().set(5, day);
        // the to-date becomes 30 days after the picked date, but never later than today
        Calendar to = Calendar.getInstance();
        to.set(year, month, day);
        to.add(5, 30);
        Calendar today = Calendar.getInstance();
        // A pick 40 days ago gives a to-date 10 days ago, while a pick 10 days ago would land 20
        // days ahead and is clamped to today.
        if (to.after(today)) {
            to.setTime(today.getTime());
        }
        // Passing false lets updateDateTexts decide from the side flag whether this computed
        // to-date is shown.
        this$0.updateDateTexts(false, to);
    }

    private static final void onTimeSet(DmsReportFilterFragment this$0, TimePicker timePicker, int hour, int minute) {
        // 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE; the date part of the shared calendar is
        // left as it was.
        this$0.getCalendar().set(11, hour);
        this$0.getCalendar().set(12, minute);
        this$0.updateTimeText();
    }

    private void showDatePicker(boolean forTo) {
        // One second before now is the default upper bound; a later branch may replace it.
        long today = System.currentTimeMillis() - 1000;
        Calendar calendar = getCalendar();

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireContext(),
                getDateSetListener(),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The shared calendar is reset from the text of the tapped side, so isFromSelected must
        // already be set, as onClick does before calling this.
        Date date = DateTimeUtils.INSTANCE.parseDate((isFromSelected() ? getBinding().tvFrom : getBinding().tvTo).getText().toString());


        getCalendar().setTime(date);

        // The dialog was built from the calendar's earlier value; updateDate moves it to the date
        // parsed from the field.
        datePicker.updateDate(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
        datePicker.setMaxDate(today);

        Calendar oneYearAgo = Calendar.getInstance();
        oneYearAgo.add(Calendar.YEAR, -1);

        // -1 when no day limit is stored
        String daysStr = PrefUtils.Companion.getDataRestriction();
        // Integer.parseInt throws NumberFormatException if the stored string is not a whole
        // number.
        int days = daysStr != null ? Integer.parseInt(daysStr) : -1;

        Calendar now = Calendar.getInstance();
        Calendar daysAgo = Calendar.getInstance();
        // Only used in the limited branch below; with days at -1 it would point one day ahead.
        daysAgo.add(Calendar.DAY_OF_YEAR, -days);

        // Without a stored limit, a from pick may go back one year, and a to pick may not go
        // before the shown from date and may reach at most 30 days past it.
        if (days == -1) {
            if (!forTo) {
                datePicker.setMinDate(oneYearAgo.getTimeInMillis());
            } else {
                Date startDate = DateTimeUtils.INSTANCE.parseDate(getBinding().tvFrom.getText().toString());
                getCalendar().setTime(startDate);
                datePicker.setMinDate(startDate.getTime());

                // From 50 days ago, daysBetween is 50 and the latest to-date becomes 20 days ago;
                // from 20 days ago the bound stays one second before now.
                long daysBetween = getDaysBetween(startDate, now());
                if (daysBetween > 30) {
                    // This moves the shared calendar forward by 30 days, but the date callback
                    // overwrites its year, month and day on a pick anyway.
                    getCalendar().add(Calendar.DAY_OF_MONTH, 30);
                    today = getCalendar().getTimeInMillis();
                }
                datePicker.setMaxDate(today);
            }
        } else {
            // With a limit, for example 7, both sides range from 7 days ago to now, with no 30-day
            // cap and no check against the from date.
            datePicker.setMinDate(daysAgo.getTimeInMillis());
            datePicker.setMaxDate(now.getTimeInMillis());
        }

        datePickerDialog.show();
    }

    private void showTimePicker() {
        TextView timeView = isFromSelected() ? getBinding().filterDateFromTime : getBinding().filterDateToTime;
        Date parsedTime = DateTimeUtils.INSTANCE.parseTime(timeView.getText().toString());

        // When the text cannot be parsed, the calendar keeps its previous time, and the picker
        // opens on that.
        if (parsedTime != null) {
            getCalendar().setTime(parsedTime);
        }

        // The picker uses 24-hour mode unless the 12-hour preference is on, matching how
        // updateTimeText later formats the result.
        boolean is24Hour = !PrefUtils.Companion.isTwelveHourTimeFormat();

        TimePickerDialog timePickerDialog = new TimePickerDialog(
                getActivity(),
                getTimeSetListener(),
                getCalendar().get(Calendar.HOUR_OF_DAY),
                getCalendar().get(Calendar.MINUTE),
                is24Hour
        );

        timePickerDialog.show();
    }

    /**
     * With updateBoth, both fields show the calendar date and the next pick counts as a first
     * selection. A first selection is written like a later one and then clears the flag. Later
     * on, a from pick writes both fields, while a to pick writes only tvTo with the calendar date
     * and ignores to.
     */
    private void updateDateTexts(boolean updateBoth, Calendar to) {
        // fromStr holds the picked date whichever side was tapped, because callbacks write the
        // pick into the shared calendar; toStr only comes into play for from picks.
        String fromStr = DateTimeUtils.INSTANCE.getDateFormat().format(getCalendar().getTime());
        String toStr = DateTimeUtils.INSTANCE.getDateFormat().format(to.getTime());

        if (updateBoth) {
            getBinding().tvTo.setText(fromStr);
            getBinding().tvFrom.setText(fromStr);
            setFirstDateSelection(true);
        } else if (!isFirstDateSelection()) {
            if (isFromSelected()) {
                getBinding().tvFrom.setText(fromStr);
                getBinding().tvTo.setText(toStr);
            } else {
                getBinding().tvTo.setText(fromStr);
            }
        } else {
            if (isFromSelected()) {
                getBinding().tvFrom.setText(fromStr);
            }
            getBinding().tvTo.setText(isFromSelected() ? toStr : fromStr);
            setFirstDateSelection(false);
        }
    }

    private void updateTimeText() {
        // Chooses the same 12- or 24-hour choice that onCreateView used for the default texts and
        // that submit uses when it converts the texts.
        SimpleDateFormat format = PrefUtils.Companion.isTwelveHourTimeFormat()
                ? DateTimeUtils.INSTANCE.getTime12Format()
                : DateTimeUtils.INSTANCE.getTimeFormat();

        String timeStr = format.format(getCalendar().getTime());

        TextView targetView = isFromSelected() ? getBinding().filterDateFromTime : getBinding().filterDateToTime;
        targetView.setText(timeStr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDialogContext(getContext());

        // A fresh list for each created instance; submit appends one entry per checked event box.
        setSelectedTypes(new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dms_report_filter_view, container, false);

        DmsReportFilterBinding bind = DmsReportFilterBinding.bind(view);

        setBinding(bind);

        // In 12-hour mode the defaults span the whole day; in 24-hour mode the texts defined in
        // the layout stay.
        if (PrefUtils.Companion.isTwelveHourTimeFormat()) {
            getBinding().filterDateToTime.setText("11:59 PM");
            getBinding().filterDateFromTime.setText("12:00 AM");
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent ARGB, so only the layout's own background
                // shows.
                ColorDrawable backgroundDrawable = new ColorDrawable(0);
                window.setBackgroundDrawable(backgroundDrawable);
            }
        }

        return getBinding().getRoot();
    }

    public final DmsReportFilterBinding getBinding() {
        DmsReportFilterBinding dmsReportFilterBinding = binding;
        if (dmsReportFilterBinding != null) {
            return dmsReportFilterBinding;
        }
        throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
    }

    public final void setBinding(DmsReportFilterBinding dmsReportFilterBinding) {
        this.binding = dmsReportFilterBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DmsReportFilterFragment this$0 = DmsReportFilterFragment.this;

        getBinding().cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSelectAllChanged(this$0, buttonView, isChecked);
        });
        getBinding().tvTitle.setText(title);
        getBinding().tvTo.setOnClickListener(this);
        getBinding().tvFrom.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
        getBinding().submit.setOnClickListener(this);
        // The calendar must be set before updateDateTexts reads it; the call shows today in both
        // date fields and marks the next pick as a first selection.
        Calendar calendar = Calendar.getInstance();
        setCalendar(calendar);
        Calendar calendar2 = Calendar.getInstance();
        updateDateTexts(true, calendar2);
        // A single date listener handles both the from and to pickers; the side flag set in
        // onClick tells them apart.
        setDateSetListener((picker, year, month, dayOfMonth) -> {
            onFromDateSet(this$0, picker, year, month, dayOfMonth);
        });
        setTimeSetListener((picker, hourOfDay, minute) -> {
            onTimeSet(this$0, picker, hourOfDay, minute);
        });
    }

    @Override
    public void onClick(final View v) {
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        // The side flag is set before each picker opens, because the pickers and their callbacks
        // read it; showDatePicker gets forTo true only for tv_to.
        if (id != null && id == R.id.tv_from) {
            setFromSelected(true);
            showDatePicker(false);
        } else if (id != null && id == R.id.tv_to) {
            setFromSelected(false);
            showDatePicker(true);
        } else if (id != null && id == R.id.filter_date_from_time) {
            setFromSelected(true);
            showTimePicker();
        } else if (id != null && id == R.id.filter_date_to_time) {
            setFromSelected(false);
            showTimePicker();
        } else if (id != null && id == R.id.filter_report_cancel) {
            // Dismissing first triggers onDismiss; the host activity is finished afterwards only
            // when finishOnClose is false.
            dismiss();
            if (this.finishOnClose) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (id != null && id == R.id.submit) {
            String toTime;
            String fromTime;
            // In 12-hour mode both time texts pass through DateTimeUtils.formatTime before use; in
            // 24-hour mode they are used exactly as shown.
            if (PrefUtils.Companion.isTwelveHourTimeFormat()) {
                String timeText = getBinding().filterDateToTime.getText().toString();
                toTime = DateTimeUtils.INSTANCE.formatTime(timeText);

                timeText = getBinding().filterDateFromTime.getText().toString();
                fromTime = DateTimeUtils.INSTANCE.formatTime(timeText);
            } else {
                toTime = getBinding().filterDateToTime.getText().toString();
                fromTime = getBinding().filterDateFromTime.getText().toString();
            }

            setRequestData(new ReportRequestData());
            ReportRequestData requestData = getRequestData();
            CharSequence fromDate = getBinding().tvFrom.getText();
            CharSequence toDate = getBinding().tvTo.getText();
            // With dates A and B and times 09:00 and 18:30 the range reads "A 09:00 - B 18:30".
            requestData.setDateRange(fromDate + " " + fromTime + " - " + toDate + " " + toTime);

            // Types are added in checkbox order, so checking nothing passes an empty list.
            if (getBinding().cbDrowsiness.isChecked()) {
                getSelectedTypes().add(String.valueOf(DmsEventType.Drowsiness.getUiValue()));
            }
            if (getBinding().cbDistraction.isChecked()) {
                getSelectedTypes().add(String.valueOf(DmsEventType.Distraction.getUiValue()));
            }
            if (getBinding().cbYawning.isChecked()) {
                getSelectedTypes().add(String.valueOf(DmsEventType.Yawning.getUiValue()));
            }
            if (getBinding().cbPhone.isChecked()) {
                getSelectedTypes().add(String.valueOf(DmsEventType.Phone.getUiValue()));
            }
            if (getBinding().cbSmoking.isChecked()) {
                getSelectedTypes().add(String.valueOf(DmsEventType.Smoking.getUiValue()));
            }
            if (getBinding().cbDriverAbsence.isChecked()) {
                getSelectedTypes().add(String.valueOf(DmsEventType.Driver_Absence.getUiValue()));
            }
            if (getBinding().cbCameraBlocking.isChecked()) {
                getSelectedTypes().add(String.valueOf(DmsEventType.CAMERA_BLOCKING.getUiValue()));
            }

            getRequestData().setReportTypes(getSelectedTypes());
            // With no listener set, the request is built but not delivered, and the dialog still
            // dismisses.
            FilterListener listener = getFilterListener();
            if (listener != null) {
                listener.onFilterApplied(getRequestData());
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // LiveData.setValue must be called on the main thread, which is where onDismiss runs.
        this.dismissedFlag.setValue(Boolean.FALSE);
    }
}
