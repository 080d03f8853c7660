/*
 * Shows a filter dialog for driving-behaviour reports: a from/to date, a from/to time, and four
 * violation checkboxes. The calendar, the from-selected flag, the picker listeners and the report
 * data all come from BaseFilterDialog and are shared by every method here. Clicking a field first
 * records whether "from" is selected, then opens a picker. The picker callback writes into the
 * shared calendar and refreshes the matching labels. Submit reads the label texts and the checked
 * boxes into a fresh ReportRequestData and hands it to the filter listener. Any dismissal sets the
 * caller's LiveData to false.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.DrivingViolationTypes;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.databinding.DrivingBehaviourReportFilterBinding;

public final class FilterDialogFragment2 extends BaseFilterDialog implements View.OnClickListener {

    public DrivingBehaviourReportFilterBinding binding;
    /**
     * Owned by the caller; this class only writes false into it, in onDismiss.
     */
    private final MutableLiveData dismissed;
    private final String title;
    /**
     * When false, Cancel also finishes the hosting activity after dismissing.
     */
    private final boolean standalone;

    public FilterDialogFragment2(MutableLiveData mIsDismissed, String title, boolean standAlone) {
        this.dismissed = mIsDismissed;
        this.title = title;
        this.standalone = standAlone;
    }

    public final DrivingBehaviourReportFilterBinding getBinding() {
        return this.binding;
    }

    /**
     * Whole days by integer division, truncated toward zero: a 36-hour gap gives 1, and a `to`
     * before `from` gives a negative count.
     */
    private long daysBetween(Date from, Date to) {
        long diff = to.getTime() - from.getTime();
        return diff / (1000 * 60 * 60 * 24);
    }

    private Date now() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    public final void setBinding(DrivingBehaviourReportFilterBinding filterBinding) {
        this.binding = filterBinding;
    }

    // The end date defaults to 30 days after the picked start date, but never later than today
    private final DatePickerDialog.OnDateSetListener onDateSet(FilterDialogFragment2 fragment) {
        return (view, year, month, day) -> {
            // Writes the picked date into the shared calendar, which updateDateFields formats as
            // the selected date.
            fragment.getCalendar().set(Calendar.YEAR, year);
            fragment.getCalendar().set(Calendar.MONTH, month);
            fragment.getCalendar().set(Calendar.DAY_OF_MONTH, day);

            Calendar fromCal = Calendar.getInstance();
            // set(year, month, day) keeps the current time of day. Picking 40 days ago gives an
            // end of 10 days ago. Picking 10 days ago gives 20 days ahead, which is clamped to
            // now.
            fromCal.set(year, month, day);
            fromCal.add(Calendar.DAY_OF_MONTH, 30);

            Calendar currentCal = Calendar.getInstance();

            if (fromCal.after(currentCal)) {
                fromCal.setTime(currentCal.getTime());
            }

            Calendar compareDate = fromCal;
            // Passing false skips the first-time branch; compareDate is shown only when "from" is
            // selected or range mode is on.
            fragment.updateDateFields(false, compareDate);
        };
    }

    private final TimePickerDialog.OnTimeSetListener onTimeSet(FilterDialogFragment2 fragment) {
        // Overwrites only hour and minute of the shared calendar, then writes the time to
        // whichever field is selected.
        return (view, hour, minute) -> {
            fragment.getCalendar().set(Calendar.HOUR_OF_DAY, hour);
            fragment.getCalendar().set(Calendar.MINUTE, minute);
            fragment.updateTimeFields();
        };
    }

    // With a stored day limit only that many past days can be picked; without one the last year,
    // and the end date at most 30 days after the start date
    private void showDatePicker(boolean to) {
        // The default upper bound, one second before now; the branches below may move it.
        long currentTimeMillis = System.currentTimeMillis() - 1000L;
        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                getDateSetListener(),
                getCalendar().get(Calendar.YEAR),
                getCalendar().get(Calendar.MONTH),
                getCalendar().get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dialog.getDatePicker();

        // Opens on the date shown in the selected label rather than on the calendar's date.
        // onClick sets isFromSelected before calling this method.
        Date dateToSet = DateTimeUtils.INSTANCE.parseDate(isFromSelected() ? getBinding().tvFrom.getText().toString() : getBinding().tvTo.getText().toString());

        // Also moves the shared calendar to that date, and the date-set callback then edits it
        // further.
        getCalendar().setTime(dateToSet);
        datePicker.updateDate(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));

        datePicker.setMaxDate(currentTimeMillis);

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);

        String reportRange = PrefUtils.INSTANCE.getDataRestriction();
        // No stored restriction means -1. A value that is not numeric makes Integer.parseInt throw
        // NumberFormatException.
        int range = reportRange != null ? Integer.parseInt(reportRange) : -1;

        Calendar max = Calendar.getInstance();

        Calendar min = Calendar.getInstance();
        // With range -1 this gives tomorrow, but min is used only in the restricted branch.
        min.add(Calendar.DAY_OF_YEAR, -range);

        if (range == -1) {
            if (!to) {
                datePicker.setMinDate(lastYear.getTimeInMillis());
            } else {
                // For the end date, the start date shown in tvFrom is the lower bound, and the
                // shared calendar is moved to it.
                Date start = DateTimeUtils.INSTANCE.parseDate(getBinding().tvFrom.getText().toString());
                getCalendar().setTime(start);
                datePicker.setMinDate(start.getTime());
                // Start 45 days ago gives 45 > 30, so the maximum becomes start + 30 days, i.e. 15
                // days ago. Start 20 days ago leaves the maximum at now minus one second. `end` is
                // the shared calendar itself, so it also moves.
                long daysBetween = daysBetween(start, now());
                if (daysBetween > 30) {
                    Calendar end = getCalendar();
                    end.add(Calendar.DAY_OF_MONTH, 30);
                    currentTimeMillis = end.getTimeInMillis();
                }
                datePicker.setMaxDate(currentTimeMillis);
            }
        } else {
            // With a restriction, for example 7, both pickers allow from 7 days ago up to now,
            // with no 30-day link between them.
            datePicker.setMinDate(min.getTimeInMillis());
            currentTimeMillis = max.getTimeInMillis();
            datePicker.setMaxDate(currentTimeMillis);
        }

        dialog.show();
    }

    private final void showTimePicker() {
        // The picker starts from the time text in the selected label; the parsed Date replaces the
        // whole shared calendar before hour and minute are read.
        String timeText = isFromSelected() ? getBinding().filterDateFromTime.getText().toString() : getBinding().filterDateToTime.getText().toString();
        DateTimeUtils instance = DateTimeUtils.INSTANCE;
        Date time = instance.parseTime(timeText);
        getCalendar().setTime(time);
        // A 24-hour clock unless the twelve-hour preference is on.
        boolean is24HourView = !PrefUtils.INSTANCE.isTwelveHourTimeFormat();
        new TimePickerDialog(getActivity(),
                getTimeSetListener(),
                getCalendar().get(Calendar.HOUR_OF_DAY),
                getCalendar().get(Calendar.MINUTE),
                is24HourView).show();
    }

    /**
     * The first-time branch writes the same date to both labels and reports true to
     * updateFilterState. The non-range branch returns before updateFilterState. The range branch
     * reports false.
     */
    private final void updateDateFields(boolean isFirst, Calendar compareDate) {
        boolean value = false;
        String dateText = DateTimeUtils.INSTANCE.getDateFormat().format(getCalendar().getTime());
        String compareDateText = DateTimeUtils.INSTANCE.getDateFormat().format(compareDate.getTime());

        if (isFirst) {
            getBinding().tvTo.setText(dateText);
            getBinding().tvFrom.setText(dateText);
            value = true;
        } else if (!isRangeEnabled()) {
            // Picking "from" also resets "to" to compareDate; picking "to" changes only tvTo.
            if (isFromSelected()) {
                getBinding().tvFrom.setText(dateText);
                getBinding().tvTo.setText(compareDateText);
            } else {
                getBinding().tvTo.setText(dateText);
            }
            return;
        } else {
            getBinding().tvFrom.setText(dateText);
            getBinding().tvTo.setText(compareDateText);
        }

        updateFilterState(value);
    }

    private final void updateTimeFields() {
        // Follows the same twelve-hour preference that sets the initial labels and the conversion
        // on submit.
        SimpleDateFormat format = PrefUtils.INSTANCE.isTwelveHourTimeFormat() ?
                DateTimeUtils.INSTANCE.getTime12Format() : DateTimeUtils.INSTANCE.getTimeFormat();
        String timeString = format.format(getCalendar().getTime());

        if (isFromSelected()) {
            getBinding().filterDateFromTime.setText(timeString);
        } else {
            getBinding().filterDateToTime.setText(timeString);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the violation list is created; the list is empty on every new creation.
        setArgumentsData(getContext());

        // A new empty list each time; submit appends the checked violations to it.
        setSelectedViolations(new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.driving_behaviour_report_filter, container, false);
        DrivingBehaviourReportFilterBinding bind = DrivingBehaviourReportFilterBinding.bind(view);
        setBinding(bind);

        // Only in twelve-hour mode are the time labels set here.
        if (PrefUtils.INSTANCE.isTwelveHourTimeFormat()) {
            getBinding().filterDateToTime.setText("11:59 PM");
            getBinding().filterDateFromTime.setText("00:00 AM");
        }

        getBinding().reportTitle.setText(title);

        Dialog dialog = getDialog();
        // getDialog() can be null, so the window is styled only when both the dialog and its
        // window exist.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().tvTo.setOnClickListener(this);
        getBinding().tvFrom.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
        getBinding().submit.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        // Sets the calendar to now, then the isFirst branch writes today into both date labels.
        setCurrentCalendar(calendar);

        updateDateFields(true, Calendar.getInstance());

        // The listeners are installed after seeding, and showDatePicker and showTimePicker hand
        // them to every picker opened later.
        setDateSetListener(onDateSet(this));
        setTimeSetListener(onTimeSet(this));
    }

    @Override
    public void onClick(View v) {
        // The default case sits first but only handles ids not listed, which return without
        // action.
        switch (v.getId()) {
            default:
                return;
            case R.id.submit:
                String toTime;
                String fromTime;
                // In twelve-hour mode the label texts go through formatTime before use; otherwise
                // they are taken as shown.
                if (PrefUtils.INSTANCE.isTwelveHourTimeFormat()) {
                    DateTimeUtils instance = DateTimeUtils.INSTANCE;
                    toTime = instance.formatTime(getBinding().filterDateToTime.getText().toString());
                    fromTime = instance.formatTime(getBinding().filterDateFromTime.getText().toString());
                } else {
                    toTime = getBinding().filterDateToTime.getText().toString();
                    fromTime = getBinding().filterDateFromTime.getText().toString();
                }
                // Each submit replaces the report data with a new object before filling it.
                setReportRequestData(new ReportRequestData());
                ReportRequestData reportRequestData = getReportRequestData();
                CharSequence text = getBinding().tvFrom.getText();
                CharSequence text2 = getBinding().tvTo.getText();
                // Built as "<from date> <from time> - <to date> <to time>" from the label texts.
                String value = text + " " + fromTime + " - " + text2 + " " + toTime;
                reportRequestData.setDateRange(value);

                // Violations are appended to the list from onCreate in a fixed order: acceleration,
                // braking, cornering, over speed.
                if (getBinding().cbHarshAcceleration.isChecked()) {
                    getSelectedViolations().add(DrivingViolationTypes.HARSH_ACCELERATION.getUiValue());
                }
                if (getBinding().cbHarshBraking.isChecked()) {
                    getSelectedViolations().add(DrivingViolationTypes.HARSH_BRAKING.getUiValue());
                }
                if (getBinding().cbHarshCornering.isChecked()) {
                    getSelectedViolations().add(DrivingViolationTypes.HARSH_CORNERING.getUiValue());
                }
                if (getBinding().cbOverSpeed.isChecked()) {
                    getSelectedViolations().add(DrivingViolationTypes.OVER_SPEED.getUiValue());
                }

                // The list may be empty if no box is checked; it is passed as is.
                getReportRequestData().setReportTypes(getSelectedViolations());

                BaseFilterDialog.FilterListener filterListener = getFilterListener();
                // With no listener the data is still built and the dialog still dismissed, but
                // nothing receives it.
                if (filterListener != null) {
                    filterListener.onFilterApplied(getReportRequestData());
                }

                dismiss();
                return;
            case R.id.filter_report_cancel:
                dismiss();
                // When not standalone, getActivity() is also finished after dismiss(), provided it is not null.
                if (standalone) {
                    return;
                }
                Activity b = getActivity();
                if (b == null) return;
                b.finish();
                return;
            // The from flag is set before any picker opens, so the picker's start value and its
            // callback both target the from fields.
            case R.id.tv_from:
            case R.id.filter_date_from_time:
                setFromSelected(true);
                if (v.getId() == R.id.tv_from) {
                    showDatePicker(false);
                    return;
                }
                showTimePicker();
                return;
            // Same as the from case, but showDatePicker(true) also applies the end-date bounds.
            case R.id.tv_to:
            case R.id.filter_date_to_time:
                setFromSelected(false);
                if (v.getId() == R.id.tv_to) {
                    showDatePicker(true);
                    return;
                }
                showTimePicker();
                return;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, whether by submit, cancel or otherwise. setValue requires the
        // main thread, where onDismiss is called.
        this.dismissed.setValue(false);
    }
}
