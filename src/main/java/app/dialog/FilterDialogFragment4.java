/*
 * Dialog that lets the host activity's user pick a date and time and hands them back as one
 * string. onAttach casts the host to FilterCompleteListener. onCreate restores title and
 * finishOnCancel and sets the shared calendar to now. onCreateView binds the layout. onViewCreated
 * wires the clicks and builds the date picker and time listener, which write into that calendar
 * and refresh the date and time texts. OK sends "date time" to the listener, cancel may finish the
 * host activity, and every dismissal sets the supplied LiveData to false.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import app.databinding.DateFilterBinding;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class FilterDialogFragment4 extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; getBinding throws if read before then.
     */
    public DateFilterBinding binding;
    private FilterCompleteListener filterListener;
    private DatePickerDialog datePickerDialog;
    /**
     * Shared by both picker listeners; holds the date and time chosen so far.
     */
    public Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private String title;
    private boolean finishOnCancel;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    /**
     * Stays null when the framework recreates the fragment with the no-arg constructor, so
     * onDismiss then skips it.
     */
    private MutableLiveData dismissedState;

    public FilterDialogFragment4() {
        super();
    }

    /**
     * title and finishOnCancel are also written to the saved state, because a recreated fragment
     * gets neither through this constructor.
     */
    public FilterDialogFragment4(MutableLiveData mIsDismissed, String title, boolean finishOnCancel) {
        super();
        dismissedState = mIsDismissed;
        this.title = title;
        this.finishOnCancel = finishOnCancel;
    }
    private void showTimePicker() {
        // The last TimePickerDialog argument selects 24-hour mode, so it is false under the
        // 12-hour preference; the picker opens at the calendar's hour and minute.
        TimePickerDialog timePickerDialog = PrefUtils.Companion.isTwelveHourTimeFormat()
                ? new TimePickerDialog(getActivity(), timeSetListener, getCalendar().get(Calendar.HOUR_OF_DAY), getCalendar().get(Calendar.MINUTE), false)
                : new TimePickerDialog(getActivity(), timeSetListener, getCalendar().get(Calendar.HOUR_OF_DAY), getCalendar().get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }
    public final DateFilterBinding getBinding() {
        DateFilterBinding dateFilterBinding = this.binding;
        if (dateFilterBinding != null) {
            return dateFilterBinding;
        }
        // The call always throws, so the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
    public final Calendar getCalendar() {
        Calendar calendar = this.calendar;
        if (calendar != null) {
            return calendar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement FilterCompleteListener.
        this.filterListener = (FilterCompleteListener) context;
    }

    public final void setBinding(DateFilterBinding dateFilterBinding) {
        this.binding = dateFilterBinding;
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            finishOnCancel = savedInstanceState.getBoolean("finishOnCancel");
        }
        // Each create starts the calendar at the current moment, so a recreated dialog does not
        // keep earlier picks.
        Calendar cal = Calendar.getInstance();
        setCalendar(cal);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putBoolean("finishOnCancel", finishOnCancel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_location_filter_view, container, false);
        DateFilterBinding bind = DateFilterBinding.bind(view);
        setBinding(bind);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        getBinding().title.setText(title);
        getBinding().date.setOnClickListener(this);
        getBinding().time.setOnClickListener(this);
        getBinding().okButton.setOnClickListener(this);
        getBinding().cancelButton.setOnClickListener(this);
        // The date text starts at today, while the time text keeps the layout's own content until
        // a time is picked.
        getBinding().date.setText(DateTimeUtils.INSTANCE.getDateFormat().format(getCalendar().getTime()));
        // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged.
        dateSetListener = (DatePickerDialog.OnDateSetListener) (view1, year, monthOfYear, dayOfMonth) -> {
            FilterDialogFragment4.this.getCalendar().set(Calendar.YEAR, year);
            FilterDialogFragment4.this.getCalendar().set(Calendar.MONTH, monthOfYear);
            FilterDialogFragment4.this.getCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
            FilterDialogFragment4.this.getBinding().date.setText(DateTimeUtils.INSTANCE.getDateFormat().format(getCalendar().getTime()));

        };
        // The picker opens on the calendar's date as it was when the view was built; its minimum
        // date is set each time the date field is tapped.
        this.datePickerDialog = new DatePickerDialog(
                requireContext(),
                dateSetListener,
                getCalendar().get(Calendar.YEAR),
                getCalendar().get(Calendar.MONTH),
                getCalendar().get(Calendar.DAY_OF_MONTH));

        timeSetListener = (TimePickerDialog.OnTimeSetListener) (view12, hourOfDay, minutes) -> {
            // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
            getCalendar().set(11, hourOfDay);
            getCalendar().set(12, minutes);
            // The shown format follows the 12-hour preference, and the OK handler relies on that
            // when it reads the time text back.
            SimpleDateFormat dateformat=PrefUtils.Companion.isTwelveHourTimeFormat() ? DateTimeUtils.INSTANCE.getTime12Format() : DateTimeUtils.INSTANCE.getTimeFormat();
            String timeString = dateformat.format(getCalendar().getTime());
            getBinding().time.setText(timeString);
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.filter_location_ok:

                String time;
                if (PrefUtils.Companion.isTwelveHourTimeFormat()) {
                    // The 12-hour text is passed on in 24-hour form, as the other filters send it.
                    String timeText = getBinding().time.getText().toString();
                    time = DateTimeUtils.INSTANCE.formatTime(timeText);
                } else {
                    time = getBinding().time.getText().toString();
                }
                if (filterListener != null) {
                    // Without a listener the dialog still closes, and the selection is dropped.
                    filterListener.onComplete(getBinding().date.getText() + " " + time);
                }
                dismiss();
                return;

            case R.id.filter_location_cancel:

                dismiss();
                // When finishOnCancel is false, the host activity is finished after the dismiss.
                if (finishOnCancel) {
                    return;
                }
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // Sets the picker's minimum date before showing it. With no restriction preference,
            // days is -1 and the floor is one year ago. Otherwise the floor is today minus days;
            // "7" gives seven days back. A non-numeric preference makes parseInt throw.
            case R.id.tv_date:
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, -1);
                String daysStr = PrefUtils.Companion.getDataRestriction();
                int days = daysStr != null ? Integer.parseInt(daysStr) : -1;
                Calendar calendar2 = Calendar.getInstance();
                // 6 is Calendar.DAY_OF_YEAR, so subtracting days rolls across month and year
                // boundaries.
                calendar2.add(6, -days);
                if (days == -1) {
                    DatePickerDialog datePickerDialog = this.datePickerDialog;
                    DatePicker datePicker = datePickerDialog != null ? datePickerDialog.getDatePicker() : null;
                    if (datePicker != null) {
                        datePicker.setMinDate(calendar.getTimeInMillis());
                    }
                } else {
                    DatePickerDialog datePickerDialog2 = this.datePickerDialog;
                    DatePicker datePicker2 = datePickerDialog2 != null ? datePickerDialog2.getDatePicker() : null;
                    if (datePicker2 != null) {
                        datePicker2.setMinDate(calendar2.getTimeInMillis());
                    }
                }
                Dialog dialog = this.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case R.id.tv_time:
                showTimePicker();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissedState != null) {
            // Dismissal by any route, OK, cancel or otherwise, reports false to the observer.
            dismissedState.setValue(Boolean.FALSE);
        }
    }

    public interface FilterCompleteListener {
        /**
         * Receives the date text, a space and the time text.
         */
        void onComplete(String str);
    }
}
