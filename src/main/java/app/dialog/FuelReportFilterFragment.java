/*
 * Runs a dialog where the user picks a From/To date and time window and which fuel reports (fill,
 * eject, or both) to request. The result goes to the submit listener held by BaseFilterDialog as a
 * FuelReportRequestData. Date and time pickers work on a calendar shared through
 * BaseFilterDialog's getCalendar/setCalendar. Their listeners write the result back into the text
 * fields, and the submit step reads only those fields. The To picker is kept within maxRangeDays
 * of From, and an optional stored data restriction can narrow the pickers further. onViewCreated
 * must run before any click, because it creates the shared calendar and registers the listeners
 * the pickers fetch.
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
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.databinding.FuelFilterBinding;

public final class FuelReportFilterFragment extends BaseFilterDialog implements View.OnClickListener {
    /**
     * Set to false in onDismiss so an observer learns the dialog has closed.
     */
    private final MutableLiveData<Boolean> dismissState;
    public FuelFilterBinding binding;
    /**
     * When true, Cancel only closes the dialog; when false it also finishes the hosting activity.
     */
    private final boolean closeOnCancel;
    private FuelReportRequestData fuelRequest;
    private final String title;
    /**
     * Longest allowed gap in days from From to To; the constructor sets it to 6, so picking From
     * on the 1st proposes To on the 7th.
     */
    private int maxRangeDays;

    // Cached OnDateSetListener/OnTimeSetListener
    private final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
        // Only the date fields of the shared calendar change; the hour and minute from an earlier
        // time pick stay, and updateDateFields formats this calendar as the picked date.
        getCalendar().set(Calendar.YEAR, year);
        getCalendar().set(Calendar.MONTH, month);
        getCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Compute to date = from + maxRangeDays
        Calendar dateToCalendar = Calendar.getInstance();
        // Built from a fresh calendar, so it carries the current time of day before maxRangeDays
        // is added.
        dateToCalendar.set(year, month, dayOfMonth);
        dateToCalendar.add(Calendar.DATE, maxRangeDays);

        Calendar currentDateCalendar = Calendar.getInstance();
        // Caps the proposed end at now: with today the 20th, picking the 18th gives the 24th,
        // which is replaced by the current moment.
        if (dateToCalendar.after(currentDateCalendar)) {
            dateToCalendar.setTime(currentDateCalendar.getTime());
        }
        // Whether both fields or only one change depends on which side is selected and on the
        // first-selection flag, as handled in updateDateFields.
        updateDateFields(false, dateToCalendar);
    };

    private final TimePickerDialog.OnTimeSetListener timeSetListener = (timePicker, hourOfDay, minute) -> {
        // Keeps the calendar's date part and replaces only hour and minute, which updateTimeFields
        // then writes to the From or To time field.
        getCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
        getCalendar().set(Calendar.MINUTE, minute);
        updateTimeFields();
    };

    public FuelReportFilterFragment(MutableLiveData<Boolean> mIsDismissed, String title, boolean closeOnCancel) {
        this.dismissState = mIsDismissed;
        this.title = title;
        this.closeOnCancel = closeOnCancel;
        this.maxRangeDays = 6;
    }

    /**
     * Whole days between two instants, truncated toward zero: 6 days 23 hours gives 6, and a `to`
     * before `from` gives a negative count.
     */
    private long daysBetween(Date from, Date to) {
        long diff = to.getTime() - from.getTime();
        return diff / (1000 * 60 * 60 * 24);
    }


    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    public final FuelFilterBinding getBinding() {
        return binding;
    }

    public final void setBinding(FuelFilterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are BaseFilterDialog state used later by the click handlers; the report list starts
        // empty here and is filled on Submit.
        setHostContext(getContext());      // from BaseFilterDialog
        setSelectedReports(new ArrayList<>()); // from BaseFilterDialog
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned root becomes the dialog's content.
        FuelFilterBinding binding = FuelFilterBinding.bind(
                inflater.inflate(R.layout.fuel_fill_eject_report_filter, container, false)
        );
        setBinding(binding);

        // Prepare UI for 12h/24h
        if (PrefUtils.Companion.isTwelveHourTimeFormat()) {
            // Only the 12-hour preference presets these texts; in 24-hour mode the layout's own
            // defaults stay.
            getBinding().filterDateToTime.setText("11:59 PM");
            getBinding().filterDateFromTime.setText("00:00 AM");
        }
        getBinding().filterTitle.setText(title);

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

        // Set initial dates
        Calendar calendar = Calendar.getInstance();
        // The shared calendar must exist before updateDateFields below and before any picker reads
        // it; the initial call shows today in both date fields.
        setCalendar(calendar);

        // Show current dates
        updateDateFields(true, Calendar.getInstance());

        // Assign date/time set listeners
        setDateSetListener(dateSetListener);
        // Both listeners are stored in BaseFilterDialog, from which showDatePicker and
        // showTimePicker read them back.
        setTimeSetListener(timeSetListener);
    }

    @Override
    public void onClick(View v) {
        // Each picker click first records which side is being edited, since the listeners,
        // updateDateFields and updateTimeFields read isFromSelected() to choose the fields they
        // write.
        switch (v.getId()) {
            case R.id.tv_from:
                setFromSelected(true);
                // The argument says whether the To field is being picked, the opposite of the
                // fromSelected flag.
                showDatePicker(false);
                break;
            case R.id.tv_to:
                setFromSelected(false);
                showDatePicker(true);
                break;
            case R.id.filter_date_from_time:
                setFromSelected(true);
                showTimePicker();
                break;
            case R.id.filter_date_to_time:
                setFromSelected(false);
                showTimePicker();
                break;
            case R.id.filter_report_cancel:
                // Dismiss always runs, which also triggers onDismiss; the activity is finished
                // only when closeOnCancel is false.
                dismiss(); // dismiss
                if (closeOnCancel) return;
                Activity act = getActivity();
                if (act != null) act.finish();
                break;
            case R.id.submit:
                String startTime, endTime;
                // In 12-hour mode the shown times pass through DateTimeUtils.formatTime before
                // going into the request; in 24-hour mode the text is used as is.
                if (PrefUtils.Companion.isTwelveHourTimeFormat()) {
                    DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;
                    endTime = dtUtils.formatTime(getBinding().filterDateToTime.getText().toString());
                    startTime = dtUtils.formatTime(getBinding().filterDateFromTime.getText().toString());
                } else {
                    endTime = getBinding().filterDateToTime.getText().toString();
                    startTime = getBinding().filterDateFromTime.getText().toString();
                }

                fuelRequest = new FuelReportRequestData();
                // Assembled as "<from date> <start time> - <to date> <end time>", using the date
                // texts exactly as the fields show them.
                String dateRange = getBinding().tvFrom.getText()
                        + " " + startTime
                        + " - "
                        + getBinding().tvTo.getText()
                        + " " + endTime;
                fuelRequest.setDateRange(dateRange);

                // Check which fuel data is requested
                if (getBinding().cbFuelFill.isChecked()) {
                    // Both, one or neither type may be added; with neither ticked the request
                    // carries no report types.
                    getSelectedReports().add(DownloadReportType.FUEL_FILL.getReport());
                }
                if (getBinding().cbFuelEject.isChecked()) {
                    getSelectedReports().add(DownloadReportType.FUEL_EJECT.getReport());
                }
                // Kotlin's toList gives the request its own copy, so later changes to the selected
                // list do not reach it.
                fuelRequest.setReportTypes(kotlin.collections.CollectionsKt.toList(getSelectedReports()));

                // Notify listener & dismiss
                SubmitListener listener = getSubmitListener();
                // With no listener registered the request is built but not delivered; the dialog
                // is still dismissed.
                if (listener != null) {
                    listener.onSubmit(fuelRequest);
                }
                dismiss();
                break;
        }
    }

    // Utility to show date pickers
    private void showDatePicker(boolean to) {
        // One second before now is the default upper bound for the picker.
        long currentTime = System.currentTimeMillis() - 1000;
        // The initial year, month and day come from the shared calendar but are replaced just
        // below by the date parsed from the field being edited.
        DatePickerDialog din = new DatePickerDialog(
                requireContext(),
                getDateSetListener(),
                getCalendar().get(Calendar.YEAR),
                getCalendar().get(Calendar.MONTH),
                getCalendar().get(Calendar.DAY_OF_MONTH)
        );
        DatePicker datePicker = din.getDatePicker();

        String dateIn = isFromSelected() ? getBinding().tvFrom.getText().toString()
                : getBinding().tvTo.getText().toString();

        DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;
        Date selectedDateObj = dtUtils.parseDate(dateIn);

        // The shared calendar now holds the parsed field date; later steps may move it again, and
        // the date listener overwrites its year, month and day.
        getCalendar().setTime(selectedDateObj);
        datePicker.updateDate(
                getCalendar().get(Calendar.YEAR),
                getCalendar().get(Calendar.MONTH),
                getCalendar().get(Calendar.DAY_OF_MONTH)
        );

        if (!isFromSelected()) {
            // If this is the "to" date, limit to 'from + maxRangeDays'
            Date dateFromFinal = dtUtils.parseDate(getBinding().tvFrom.getText().toString());
            Date systemCurrentDate = currentDate();
            // Example with maxRangeDays 6: From the 1st and today the 20th gives 19, so min and
            // max both become the 7th; with no data restriction the min is then moved back to
            // From, leaving the 1st to the 7th. From the 18th gives 2, so the max is simply now.
            long between = daysBetween(dateFromFinal, systemCurrentDate);
            if (between > maxRangeDays) {
                getCalendar().setTime(dateFromFinal);
                getCalendar().add(Calendar.DATE, maxRangeDays);
                datePicker.setMaxDate(getCalendar().getTimeInMillis());
                datePicker.setMinDate(getCalendar().getTimeInMillis());
            } else {
                datePicker.setMaxDate(currentTime);
            }
        } else {
            // Just limit to current
            datePicker.setMaxDate(currentTime);
        }

        // Limit how far back the date may go
        Calendar oneYearAgoCal = Calendar.getInstance();
        // Lower bound for the From picker when no data restriction is stored.
        oneYearAgoCal.add(Calendar.YEAR, -1);

        String noOfMonthsStr = PrefUtils.Companion.getDataRestriction();
        // A null preference maps to -1, meaning no restriction; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException. The number is used as a count of days
        // below.
        int noOfMonths = noOfMonthsStr != null ? Integer.parseInt(noOfMonthsStr) : -1;

        Calendar todayCalendar = Calendar.getInstance();
        Calendar backCalendar = Calendar.getInstance();
        int days = -noOfMonths;
        // Subtracts the stored count as days from now.
        backCalendar.add(Calendar.DAY_OF_YEAR, days);

        // Without a restriction the To picker cannot go before From, and the shared calendar is
        // reset to From; the From picker reaches back one year.
        if (noOfMonths == -1) {
            if (to) {
                Date fromDate = dtUtils.parseDate(getBinding().tvFrom.getText().toString());
                getCalendar().setTime(fromDate);
                datePicker.setMinDate(fromDate.getTime());
            } else {
                datePicker.setMinDate(oneYearAgoCal.getTimeInMillis());
            }
        } else {
            // A set limit replaces both bounds chosen above. With "90" the window is 90 days ago
            // to now, and the To picker is also held between From and From + maxRangeDays.
            if (to) {
                Date fromDate = dtUtils.parseDate(getBinding().tvFrom.getText().toString());
                Calendar toLimit = Calendar.getInstance();
                toLimit.setTime(fromDate);
                toLimit.add(Calendar.DATE, maxRangeDays);
                // Example: From the 10th, today the 20th: min is the later of the 10th and the
                // restriction start, max the earlier of the 16th and now.
                datePicker.setMinDate(Math.max(fromDate.getTime(), backCalendar.getTimeInMillis()));
                datePicker.setMaxDate(Math.min(toLimit.getTimeInMillis(), todayCalendar.getTimeInMillis()));
            } else {
                datePicker.setMinDate(backCalendar.getTimeInMillis());
                datePicker.setMaxDate(todayCalendar.getTimeInMillis());
            }
        }
        // Shown only after every bound is set; the chosen date arrives in dateSetListener.
        din.show();
    }

    private void showTimePicker() {
        DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;
        String timeIn = isFromSelected()
                ? getBinding().filterDateFromTime.getText().toString()
                : getBinding().filterDateToTime.getText().toString();

        // The shared calendar is replaced with the parsed time, so the picker opens on the hour
        // and minute the field shows.
        Date selectedTime = dtUtils.parseTime(timeIn);
        getCalendar().setTime(selectedTime);

        // The picker's clock style follows the same 12/24-hour preference that updateTimeFields
        // uses to format the result.
        boolean is24 = !PrefUtils.Companion.isTwelveHourTimeFormat();
        TimePickerDialog timeDin = new TimePickerDialog(
                getActivity(),
                getTimeSetListener(),
                getCalendar().get(Calendar.HOUR_OF_DAY),
                getCalendar().get(Calendar.MINUTE),
                is24
        );
        timeDin.show();
    }

    // Update From/To date fields
    private void updateDateFields(boolean isSameDate, Calendar dateToCalendar) {
        DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;
        // myFormat is the shared calendar's date, which is the pick; toDateStr is the date of the
        // second argument, the computed end when called from dateSetListener.
        String myFormat = dtUtils.getDateFormat().format(getCalendar().getTime());
        String toDateStr = dtUtils.getDateFormat().format(dateToCalendar.getTime());

        // isSameDate true is the initial call from onViewCreated: both fields show the same date
        // and the next pick is marked as the first.
        if (isSameDate) {
            getBinding().tvTo.setText(myFormat);
            getBinding().tvFrom.setText(myFormat);
            setFirstSelection(true);
        } else if (!isFirstSelection()) {
            if (isFromSelected()) {
                getBinding().tvFrom.setText(myFormat);
                getBinding().tvTo.setText(toDateStr);
            } else {
                getBinding().tvTo.setText(myFormat);
            }
        } else {
            // First pick after opening: fill both dates
            getBinding().tvFrom.setText(myFormat);
            // This runs on the first pick whether From or To was clicked, so a first pick opened
            // from the To field is written into From.
            getBinding().tvTo.setText(toDateStr);
            setFirstSelection(false);
        }
    }

    // Update From/To time fields
    private void updateTimeFields() {
        String format;
        DateTimeUtils dtUtils = DateTimeUtils.INSTANCE;

        if (PrefUtils.Companion.isTwelveHourTimeFormat()) {
            // Uses the 12-hour or 24-hour pattern to match the preference, the same split the
            // submit step follows when reading the field back.
            format = dtUtils.getTime12Format().format(getCalendar().getTime());
        } else {
            format = dtUtils.getTimeFormat().format(getCalendar().getTime());
        }
        if (isFromSelected()) {
            getBinding().filterDateFromTime.setText(format);
        } else {
            getBinding().filterDateToTime.setText(format);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for Cancel, Submit and any other dismissal, telling observers the dialog is no
        // longer showing.
        dismissState.setValue(false);
    }
}
