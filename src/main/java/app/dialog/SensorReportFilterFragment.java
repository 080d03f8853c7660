/*
 * Runs a dialog for choosing a sensor report: a From/To date and time window plus one spinner
 * entry. The result goes as a ReportFilterObject to the hosting context, which must implement
 * FilterListener. The spinner lists the given channel names, or every SensorType UI value when
 * that list is empty, and the OK handler reads the selection back in the matching form. The date
 * picker uses its own inline listener that writes into the field it was opened for; when From is
 * picked it also proposes a To date up to 30 days later. Time picks go through myCalendar and the
 * fromSelected flag, which onViewCreated sets up before any click.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.SensorType;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.databinding.FilterReportBinding2;

public final class SensorReportFilterFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    /**
     * Used by the time picker and its listener; created in onViewCreated, so it is null before the
     * view exists.
     */
    public Calendar myCalendar;
    private final MutableLiveData<Boolean> dismissState;
    public FilterReportBinding2 binding;
    /**
     * When true, Cancel only closes the dialog; when false it also finishes the hosting activity.
     */
    private final boolean closeOnCancel;
    private ReportFilterObject filterObject;
    /**
     * When non-empty, its entries fill the spinner and the chosen entry is sent as the report type
     * unchanged.
     */
    private final List<String> channelList;

    /**
     * Set by each date or time click and read by the pickers and their listeners to choose which
     * field to read and write.
     */
    private boolean fromSelected;
    private String title;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeRangeSetListener;

    /**
     * Implemented by the host context and called with the filled filter object when OK is pressed.
     */
    public interface FilterListener {
        void onFilterApplied(ReportFilterObject reportFilterObject);
    }

    private FilterListener listener;

    public SensorReportFilterFragment(MutableLiveData<Boolean> isDismissed, String title, boolean closeOnCancel, List<String> channelList) {
        this.dismissState = isDismissed;
        this.title = title;
        this.closeOnCancel = closeOnCancel;
        this.channelList = channelList;
    }

    /**
     * Whole days, truncated toward zero: a gap of 30 days 20 hours counts as 30, so it does not
     * pass the greater-than-30 test in showDatePicker.
     */
    private long daysBetween(Date from, Date to) {
        long diff = to.getTime() - from.getTime();
        return diff / (1000 * 60 * 60 * 24);  // milliseconds to days
    }

    public final FilterReportBinding2 getBinding() {
        return binding;
    }

    public final void setBinding(FilterReportBinding2 binding) {
        this.binding = binding;
    }

    public final Calendar getMyCalendar() {
        return myCalendar;
    }

    public final void setMyCalendar(Calendar calendar) {
        this.myCalendar = calendar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context itself must implement FilterListener; otherwise attaching fails
            // with a ClassCastException carrying the context in its message.
            listener = (FilterListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per instance; the OK handler fills its date range and report type.
        filterObject = new ReportFilterObject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FilterReportBinding2 binding = FilterReportBinding2.bind(
                inflater.inflate(R.layout.sensor_report_filter_dialog, container, false)
        );
        setBinding(binding);

        getBinding().filterTitle.setText(title);

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayAdapter typeAdapter;
        // A non-empty channel list is shown as given; otherwise the names come from SensorType UI
        // values, which OK maps back to database values.
        if (!channelList.isEmpty()) {
            typeAdapter = new ArrayAdapter<String>(
                    requireActivity(),
                    R.layout.spinner_dropdown_item,
                    channelList
            );
        } else {
            SensorType[] sensorValues = SensorType.values();
            List<String> uiList = new ArrayList<>(sensorValues.length);
            for (SensorType st : sensorValues) {
                uiList.add(st.getUiValue());
            }
            // fallback to default layout
            typeAdapter = new ArrayAdapter<String>(
                    requireActivity(),
                    android.R.layout.simple_list_item_1,
                    uiList
            );
        }
        getBinding().sensorSpinnerType.setAdapter(typeAdapter);

        getBinding().filterDateToDate.setOnClickListener(this);
        getBinding().filterDateFromDate.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
        getBinding().filterReportOk.setOnClickListener(this);

        // Initialize date/time
        Calendar calendar = Calendar.getInstance();
        // myCalendar must exist before updateDateText and the time picker use it; both date fields
        // start at today.
        setMyCalendar(calendar);
        updateDateText(true);

        dateSetListener = (DatePicker dPicker, int year, int monthOfYear, int dayOfMonth) ->
        {
            getMyCalendar().set(Calendar.YEAR, year);
            getMyCalendar().set(Calendar.MONTH, monthOfYear);
            getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateText(false);
        };

        // Only hour and minute change; updateTimeText then writes the time to the From or To time
        // field chosen by fromSelected.
        timeRangeSetListener = (timePicker, hourOfDay, minute) ->
        {
            getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getMyCalendar().set(Calendar.MINUTE, minute);
            updateTimeText();
        };
    }

    @Override
    public void onClick(View v) {
        // A null view leaves viewId null, so none of the branches below act.
        Integer viewId = (v != null) ? v.getId() : null;

        // This chain handles the four picker fields; the later, separate chain handles Cancel and
        // OK, so a single click acts in at most one of them.
        if (viewId == null || viewId != R.id.filter_date_from_date) {
            if (viewId == null || viewId != R.id.filter_date_to_date) {
                if (viewId == null || viewId != R.id.filter_date_from_time) {
                    if (viewId != null && viewId == R.id.filter_date_to_time) {
                        fromSelected = false;
                        showTimePicker();
                    }
                } else {
                    fromSelected = true;
                    showTimePicker();
                }
            } else {
                fromSelected = false;
                TextView dateTo = getBinding().filterDateToDate;
                // Picking To passes only the To field, so the picker's result changes that field
                // alone.
                showDatePicker(dateTo, null);
            }
        } else {
            fromSelected = true;
            TextView dateFrom = getBinding().filterDateFromDate;
            TextView dateTo = getBinding().filterDateToDate;
            // Picking From passes both fields, so the result sets From and proposes a To date.
            showDatePicker(dateFrom, dateTo);
        }

        if (viewId == null || viewId != R.id.filter_report_cancel) {
            if (viewId != null && viewId == R.id.filter_report_ok) {
                if (filterObject != null) {
                    // Built as "<from date> <from time> - <to date> <to time>" from the text shown
                    // in the four fields.
                    filterObject.setDateRange(String.valueOf(getBinding().filterDateFromDate.getText()) + " " + getBinding().filterDateFromTime.getText() + " - " + getBinding().filterDateToDate.getText() + " " + getBinding().filterDateToTime.getText());
                }
                if (channelList.isEmpty()) {
                    String selectedUi = getBinding().sensorSpinnerType.getSelectedItem().toString();
                    // With no channels the spinner holds SensorType UI values, so the selection is
                    // mapped to its database value and sent as a decimal string.
                    int dbValue = SensorType.Companion.getDbValueByUiValue(selectedUi);
                    if (filterObject != null) {
                        filterObject.setReportTypes(String.valueOf(dbValue));
                    }
                } else {
                    if (filterObject != null) {
                        // With channels, the chosen channel text is sent unchanged.
                        filterObject.setReportTypes(getBinding().sensorSpinnerType.getSelectedItem().toString());
                    }
                }
                // Assigned in onAttach; if it is null the filter is not delivered, but the dialog
                // still closes.
                if (listener != null) {
                    listener.onFilterApplied(filterObject);
                }
                dismiss();
            }
        } else {
            dismiss();
            if (closeOnCancel) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private void showDatePicker(TextView dateFromTv, TextView dateToTv) {
        // The default upper bound is one second before now.
        long maxDateInMs = System.currentTimeMillis() - 1000;
        // Starts one day back, is moved to the edited field's date before the dialog shows, and
        // receives the picked year, month and day in the listener.
        Calendar calenderYesterday = Calendar.getInstance();
        calenderYesterday.add(Calendar.DATE, -1);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireContext(),
                (view, year, month, dayOfMonth) ->
                {
                    calenderYesterday.set(Calendar.YEAR, year);
                    calenderYesterday.set(Calendar.MONTH, month);
                    calenderYesterday.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // The proposed To date is the pick plus 30 days, carrying the current time of
                    // day from the fresh calendar.
                    Calendar to = Calendar.getInstance();
                    to.set(year, month, dayOfMonth);
                    // add 30 days to the "from" date
                    to.add(Calendar.DATE, 30);
                    Calendar calendarCurrentDate = Calendar.getInstance();

                    // Cap the end date at today
                    if (to.getTimeInMillis() >= calendarCurrentDate.getTimeInMillis()) {
                        calendarCurrentDate.add(5, 0);
                        to.setTime(calendarCurrentDate.getTime());
                    }

                    DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;
                    dateFromTv.setText(dtUtils.getDateFormat().format(calenderYesterday.getTime()));

                    // dateToTv is null when the To field opened the picker, so only From picks
                    // propose a To date.
                    if (dateToTv != null) {
                        dateToTv.setText(dtUtils.getDateFormat().format(to.getTime()));
                    }
                },
                calenderYesterday.get(Calendar.YEAR),
                calenderYesterday.get(Calendar.MONTH),
                calenderYesterday.get(Calendar.DAY_OF_MONTH)
        );

        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        // From's date is parsed whichever field is being edited, because the To bound depends on
        // it.
        String dateIn = getBinding().filterDateFromDate.getText().toString();
        Date dateFrom = dateTimeUtils.parseDate(dateIn);

        String dateInOrTo;
        if (fromSelected) {
            dateInOrTo = getBinding().filterDateFromDate.getText().toString();
        } else {
            dateInOrTo = getBinding().filterDateToDate.getText().toString();
        }
        Date selDate = dateTimeUtils.parseDate(dateInOrTo);

        DatePicker datePicker = datePickerDialog.getDatePicker();
        calenderYesterday.setTime(selDate);
        datePicker.updateDate(
                calenderYesterday.get(Calendar.YEAR),
                calenderYesterday.get(Calendar.MONTH),
                calenderYesterday.get(Calendar.DAY_OF_MONTH)
        );
        // Default max; the branches below may tighten or replace it.
        datePicker.setMaxDate(maxDateInMs);

        // check if there's a preference limiting how far back
        String noOfMonthsStr = PrefUtils.Companion.getDataRestriction();
        // A null preference maps to -1, meaning no restriction; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        int noOfMonths = noOfMonthsStr != null ? Integer.parseInt(noOfMonthsStr) : -1;

        Calendar today    = Calendar.getInstance();
        Calendar backDate = Calendar.getInstance();
        int days = -noOfMonths;

        // The stored count is subtracted as days, so "90" puts backDate 90 days before now.
        backDate.add(Calendar.DAY_OF_YEAR, days);

        Calendar calendarMonthBack = Calendar.getInstance();
        // calendarMonthBack holds the date one year ago and becomes the min date when there is no
        // restriction.
        calendarMonthBack.add(Calendar.YEAR, -1);

        // final step: set min date, see if -1 means no special limit
        if (noOfMonths == -1) {
            // TextView keeps Object's identity equals, so this tests whether the From field opened
            // the picker.
            if (getBinding().filterDateFromDate.equals(dateFromTv)) {
                datePicker.setMaxDate(maxDateInMs);
            } else {
                // user is picking "dateTo" => allow up to 30 days from "from date"
                Date todayDate = Calendar.getInstance().getTime();
                long daysBetweenVal = daysBetween(dateFrom, todayDate);
                // Example: From the 1st and today the 20th gives 19, so the To max is yesterday;
                // From 40 days back gives 40, so the To max is From plus 30 days.
                if (daysBetweenVal > 30) {
                    // bigger than 30 => lock at from date + 30
                    calenderYesterday.setTime(dateFrom);
                    calenderYesterday.add(Calendar.DATE, 30);
                    datePicker.setMaxDate(calenderYesterday.getTimeInMillis());
                } else {
                    Calendar yesterday = Calendar.getInstance();
                    yesterday.add(Calendar.DATE, -1);
                    datePicker.setMaxDate(yesterday.getTimeInMillis());
                }
            }
            datePicker.setMinDate(calendarMonthBack.getTimeInMillis());
        } else {
            // A stored restriction replaces the rules above: either field may range from that many
            // days back up to now.
            datePicker.setMinDate(backDate.getTimeInMillis());
            datePicker.setMaxDate(today.getTimeInMillis());
        }
        // The chosen date arrives in the inline listener passed to the dialog above.
        datePickerDialog.show();
    }

    private void showTimePicker() {
        String timeIn;
        DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;

        if (fromSelected) {
            timeIn = getBinding().filterDateFromTime.getText().toString();
        } else {
            timeIn = getBinding().filterDateToTime.getText().toString();
        }

        Date selTime = dtUtils.parseTime(timeIn);
        // If parsing returns null the calendar keeps its previous time and the picker opens there.
        if (selTime != null) {
            getMyCalendar().setTime(selTime);
        }
        // Always a 24-hour picker, matching the 24-hour format that updateTimeText writes.
        TimePickerDialog timePicker = new TimePickerDialog(
                getActivity(),
                timeRangeSetListener,
                getMyCalendar().get(Calendar.HOUR_OF_DAY),
                getMyCalendar().get(Calendar.MINUTE),
                true
        );
        timePicker.show();
    }

    /**
     * isBoth true, used from onViewCreated, writes the calendar's date to both fields; otherwise
     * only the side chosen by fromSelected changes.
     */
    private void updateDateText(boolean isBoth) {
        DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;
        String dataFormat = dtUtils.getDateFormat().format(getMyCalendar().getTime());

        TextView target;
        if (isBoth) {
            getBinding().filterDateToDate.setText(dataFormat);
            target = getBinding().filterDateFromDate;
        } else if (!fromSelected) {
            target = getBinding().filterDateToDate;
        } else {
            target = getBinding().filterDateFromDate;
        }

        target.setText(dataFormat);
    }

    private void updateTimeText() {
        DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;
        String timeFormat = dtUtils.getTimeFormat().format(getMyCalendar().getTime());
        TextView tv = fromSelected ? getBinding().filterDateFromTime : getBinding().filterDateToTime;
        tv.setText(timeFormat);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for Cancel, OK and any other dismissal, telling observers the dialog has closed.
        dismissState.setValue(false);
    }
}
