/*
 * Keeps a date range and start/end times, shown in four text views, in step with picker
 * selections. One shared Calendar holds the selection. isStartMode, set by selectStart or
 * selectEnd before a dialog opens, decides which views a later pick writes to. Picking a start
 * date also proposes an end date 30 days later, capped at the current moment. The end picker only
 * allows dates from the start up to 30 days after it. The callback fires only when a date is
 * picked outside start mode.
 */
package com.renlavel.gps.tracker.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerHelper {
    private final DatePickerCallback callback;
    private Context context;
    /**
     * Shared by both pickers. Picks write into it, the display reads from it, and it is reloaded
     * from the view text each time a date picker opens.
     */
    private Calendar calendar = Calendar.getInstance();
    private boolean isStartMode;
    private final DatePickerDialog dialog;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    private TextView startDateView;
    private TextView endDateView;
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * True from construction until the first date pick, which then writes both the start view and
     * the end view whatever the mode.
     */
    private boolean skipNextUpdate;

    public interface DatePickerCallback {
        void onDateChanged();
    }

    public DatePickerHelper(Context context, DatePickerCallback callback, TextView startDateView, TextView endDateView, TextView startTimeView, TextView endTimeView) {
        this.callback = callback;
        this.context = context;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        // Formats the current Calendar into both date views as today's date. It runs before the
        // listeners exist because it only touches the views.
        updateDisplay(true, Calendar.getInstance());
        this.dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                onDateSelected(DatePickerHelper.this, datePicker, year, month, day);
            }
        };
        this.timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
                onTimeSelected(DatePickerHelper.this, timePicker, hour, minute);
            }
        };
        this.dialog = new DatePickerDialog(context, this.dateSetListener, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
    }

    /**
     * Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. A proposed end of picked day + 30 is
     * computed alongside. Example: a day picked 40 days ago proposes an end 10 days ago. A day
     * picked 10 days ago would propose 20 days ahead, so it is capped to now.
     */
    private static final void onDateSelected(DatePickerHelper datePickerHelper, DatePicker datePicker, int year, int month, int dayOfMonth) {
        datePickerHelper.calendar.set(1, year);
        datePickerHelper.calendar.set(2, month);
        datePickerHelper.calendar.set(5, dayOfMonth);
        Calendar calendar = Calendar.getInstance();
        // set(y, m, d) keeps the time of day from getInstance, so the cap compares full
        // timestamps, not just days.
        calendar.set(year, month, dayOfMonth);
        calendar.add(5, 30);
        Calendar calendarInstance = Calendar.getInstance();
        if (calendar.after(calendarInstance)) {
            calendar.setTime(calendarInstance.getTime());
        }
        datePickerHelper.updateDisplay(false, calendar);
    }

    /**
     * Fields 11 and 12 are HOUR_OF_DAY and MINUTE; the date part of the shared Calendar stays as
     * it was.
     */
    private static final void onTimeSelected(DatePickerHelper datePickerHelper, TimePicker timePicker, int hour, int minute) {
        datePickerHelper.calendar.set(11, hour);
        datePickerHelper.calendar.set(12, minute);
        datePickerHelper.updateTimeDisplay();
    }

    public final void selectStart() {
        this.isStartMode = true;
        showDatePicker(false);
    }

    public final void selectEnd() {
        this.isStartMode = false;
        showDatePicker(true);
    }

    private final void showDatePicker(boolean isEndDate) {
        // One second before now, so today is still selectable but no later day is.
        long maxDate = System.currentTimeMillis() - 1000;
        DatePickerDialog pickerDialog = new DatePickerDialog(this.context, this.dateSetListener, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
        DatePicker datePicker = pickerDialog.getDatePicker();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        TextView dateView = this.isStartMode ? this.startDateView : this.endDateView;
        // Reloads the shared Calendar from the text of the view being edited, so the picker opens
        // on the date already shown there.
        this.calendar.setTime(dateTimeUtils.parseDate(String.valueOf(dateView != null ? dateView.getText() : null)));
        datePicker.updateDate(this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
        datePicker.setMaxDate(maxDate);
        if (!isEndDate) {
            datePicker.setMaxDate(maxDate);
        } else {
            // daysBetween truncates. A start 30.9 days back counts as 30 and keeps the plain range
            // from start to now. At 31 days the end is limited to start + 30 days.
            Date startDate = dateTimeUtils.parseDate(String.valueOf(this.startDateView != null ? this.startDateView.getText() : null));
            // The end date may be at most 30 days after the start date
            if (daysBetween(startDate, today()) > 30) {
                // This also moves the shared Calendar to start + 30 days; onDateSelected
                // overwrites its date fields when a day is actually picked.
                this.calendar.setTime(startDate);
                this.calendar.add(5, 30);
                datePicker.setMaxDate(this.calendar.getTimeInMillis());
                datePicker.setMinDate(startDate.getTime());
            } else {
                datePicker.setMinDate(startDate.getTime());
                datePicker.setMaxDate(maxDate);
            }
        }
        pickerDialog.show();
    }

    private final Date today() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Whole days by integer division of the millisecond gap (86400000 ms per day); the fraction is
     * dropped, and an end before the start gives a negative count.
     */
    private final long daysBetween(Date start, Date end) {
        return (end.getTime() - start.getTime()) / 86400000;
    }

    /**
     * isTodaysDate is true only when called from the constructor. endDateTime is written only on
     * the first pick or in start mode.
     */
    private final void updateDisplay(boolean isTodaysDate, Calendar endDateTime) {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        String formattedDate = dateTimeUtils.getDateFormat().format(this.calendar.getTime());
        String formattedEndDate = dateTimeUtils.getDateFormat().format(endDateTime.getTime());
        if (isTodaysDate) {
            if (this.endDateView != null) {
                this.endDateView.setText(formattedDate);
            }
            if (this.startDateView != null) {
                this.startDateView.setText(formattedDate);
            }
            this.skipNextUpdate = true;
        } else {
            if (this.skipNextUpdate) {
                if (this.startDateView != null) {
                    this.startDateView.setText(formattedDate);
                }
                if (this.endDateView != null) {
                    this.endDateView.setText(formattedEndDate);
                }
                this.skipNextUpdate = false;
            } else if (this.isStartMode) {
                if (this.startDateView != null) {
                    this.startDateView.setText(formattedDate);
                }
                if (this.endDateView != null) {
                    this.endDateView.setText(formattedEndDate);
                }
            } else {
                if (this.endDateView != null) {
                    this.endDateView.setText(formattedDate);
                }
            }
            // Writes the selected date again to the current mode's view. Start mode returns early
            // here, so only end-side picks reach the callback.
            String formattedSelection = DateTimeUtils.INSTANCE.getDateFormat().format(this.calendar.getTime());
            if (isTodaysDate) {
                if (this.endDateView != null) {
                    this.endDateView.setText(formattedSelection);
                }
                if (this.startDateView != null) {
                    this.startDateView.setText(formattedSelection);
                }
            } else {
                if (this.isStartMode) {
                    if (this.startDateView != null) {
                        this.startDateView.setText(formattedSelection);
                    }
                    return;
                }
                if (this.endDateView != null) {
                    this.endDateView.setText(formattedSelection);
                }
                DatePickerCallback datePickerCallback = this.callback;
                if (datePickerCallback != null) {
                    datePickerCallback.onDateChanged();
                }
            }
        }
    }

    /**
     * Chooses the view from the last selectStart or selectEnd call; before either is called,
     * isStartMode is false, so the time goes to the end time view.
     */
    private final void updateTimeDisplay() {
        String formattedTime = DateTimeUtils.INSTANCE.getTimeFormat().format(this.calendar.getTime());
        if (this.isStartMode) {
            if (this.startTimeView != null) {
                this.startTimeView.setText(formattedTime);
            }
        } else {
            if (this.endTimeView != null) {
                this.endTimeView.setText(formattedTime);
            }
        }
    }
}
