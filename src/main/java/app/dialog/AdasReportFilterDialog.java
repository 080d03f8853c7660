/*
 * Shows a filter dialog where the user picks a from and to date and time plus a set of ADAS event
 * checkboxes, then builds a ReportRequestData and passes it to the filter listener held by
 * BaseFilterDialog. Most state lives in the base class: one shared Calendar, the fromSelected and
 * initialRange flags, the date and time set listeners, and the selectedTypes list. onViewCreated
 * must run first, because it creates the calendar, fills the initial dates and installs the picker
 * callbacks. Each click on a date or time field first records which side is being edited, then
 * opens a picker whose callback writes into the shared calendar and updates the text views. Submit
 * reads the values back from those text views, and every dismissal posts false to the LiveData
 * passed into the constructor.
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
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import app.databinding.AdasReportFilterBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.AdasEventType;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AdasReportFilterDialog extends BaseFilterDialog implements View.OnClickListener {
    public AdasReportFilterBinding binding;
    /**
     * Receives false on every dismissal, whether it came from cancel, submit or the system.
     */
    private final MutableLiveData<Boolean> dismissListener;
    /**
     * When false, pressing cancel also finishes the host activity after dismissing.
     */
    private boolean finishOnCancel;
    /**
     * Shown as the dialog title in onViewCreated.
     */
    private String prefillText;

    public AdasReportFilterDialog(MutableLiveData<Boolean> mIsDismissed, String str, boolean z) {
        Intrinsics.checkNotNullParameter(mIsDismissed, "mIsDismissed");
        this.dismissListener = mIsDismissed;
        this.prefillText = str;
        this.finishOnCancel = z;
    }

    /**
     * Counts whole days from date to date2 by dividing the millisecond gap by 86,400,000 and
     * truncating toward zero, so 36 hours gives 1 and an earlier date2 gives a negative count.
     */
    private final long daysBetween(Date date, Date date2) {
        return (date2.getTime() - date.getTime()) / ((long) 86400000);
    }

    private final Date now() {
        Date time = Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
        return time;
    }

    /**
     * Handles the select-all checkbox by copying its new state onto each event checkbox, so
     * unchecking it clears them all.
     */
    private static final void setAllCheckboxes$lambda$0(AdasReportFilterDialog adasReportFilterDialog, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(adasReportFilterDialog, "this$0");
        adasReportFilterDialog.getBinding().cbCameraBlocking.setChecked(z);
        adasReportFilterDialog.getBinding().cbLdwLeft.setChecked(z);
        adasReportFilterDialog.getBinding().cbLdwRight.setChecked(z);
        adasReportFilterDialog.getBinding().cbSda.setChecked(z);
        adasReportFilterDialog.getBinding().cbFrdProxi.setChecked(z);
        adasReportFilterDialog.getBinding().cbFrdColli.setChecked(z);
        adasReportFilterDialog.getBinding().cbPedesColli.setChecked(z);
        adasReportFilterDialog.getBinding().cbErrorCode.setChecked(z);
        adasReportFilterDialog.getBinding().cbErrorCode.setChecked(z);
        adasReportFilterDialog.getBinding().cbLowVisibility.setChecked(z);
        adasReportFilterDialog.getBinding().cbLowVisibility.setChecked(z);
    }

    /**
     * Handles a picked date by writing the year, month and day into the shared calendar, which
     * keeps its time of day. It then builds a suggested "to" date 30 days after the picked date,
     * never later than now, and passes it to updateDateText.
     */
    private static final void onDateSelected$lambda$2(AdasReportFilterDialog adasReportFilterDialog, DatePicker datePicker, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(adasReportFilterDialog, "this$0");
        adasReportFilterDialog.getCalendar().set(1, i2);
        adasReportFilterDialog.getCalendar().set(2, i3);
        adasReportFilterDialog.getCalendar().set(5, i4);
        Calendar instance = Calendar.getInstance();
        instance.set(i2, i3, i4);
        // For example, picking 10 Jan gives 9 Feb. If today is 20 Jan, the check below caps the
        // suggestion to 20 Jan.
        instance.add(5, 30);
        Calendar instance2 = Calendar.getInstance();
        if (instance.after(instance2)) {
            instance.setTime(instance2.getTime());
        }
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        adasReportFilterDialog.updateDateText(false, instance);
    }

    /**
     * Handles a picked time by setting the hour of day and minute on the shared calendar.
     * updateTimeText then writes it to the from or to time field, chosen by fromSelected.
     */
    private static final void onTimeSelected$lambda$3(AdasReportFilterDialog adasReportFilterDialog, TimePicker timePicker, int i2, int i3) {
        Intrinsics.checkNotNullParameter(adasReportFilterDialog, "this$0");
        adasReportFilterDialog.getCalendar().set(11, i2);
        adasReportFilterDialog.getCalendar().set(12, i3);
        adasReportFilterDialog.updateTimeText();
    }

    /**
     * Opens the date picker. z is true when the "to" field was clicked and false for "from", and
     * the min and max dates depend on that side and on any stored day limit.
     */
    private final void showDatePicker(boolean z) {
        // The default maximum is one second before now, so the picker never offers a future
        // instant.
        long currentTimeMillis = System.currentTimeMillis() - 1000;
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), getDateSetListener(), getCalendar().get(1), getCalendar().get(2), getCalendar().get(5));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Intrinsics.checkNotNullExpressionValue(datePicker, "dialog.datePicker");
        // Seeds the calendar and the picker with the date already shown in the field being edited.
        Date parseDate = DateTimeUtils.INSTANCE.parseDate((isFromSelected() ? getBinding().tvFrom : getBinding().tvTo).getText().toString());
        getCalendar().setTime(parseDate);
        datePicker.updateDate(getCalendar().get(1), getCalendar().get(2), getCalendar().get(5));
        datePicker.setMaxDate(currentTimeMillis);
        // One year back from today, used as the lower bound for "from" when no day limit is
        // stored.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, -1);
        PrefUtils.Companion companion = PrefUtils.Companion;
        String daysLimit = companion.getDataRestriction();
        // The stored restriction is parsed as a day count, so a non-numeric value throws
        // NumberFormatException. A missing value becomes -1, which selects the default rules
        // below.
        int parseInt = daysLimit != null ? Integer.parseInt(daysLimit) : -1;
        Calendar instance2 = Calendar.getInstance();
        Calendar instance3 = Calendar.getInstance();
        // Today minus the stored number of days, used as the lower bound when a limit exists.
        instance3.add(6, -parseInt);
        // Without a stored day limit, "from" reaches back one year and "to" stays within 30 days of "from"
        if (parseInt == -1) {
            // For "from", only the one-year minimum is applied, and the maximum stays at one
            // second before now.
            if (!z) {
                datePicker.setMinDate(instance.getTimeInMillis());
            } else {
                // For "to", the minimum is the current "from" date, and the shared calendar is
                // moved there so the 30-day cap can be added to it.
                Date parseDate2 = DateTimeUtils.INSTANCE.parseDate(getBinding().tvFrom.getText().toString());
                getCalendar().setTime(parseDate2);
                datePicker.setMinDate(parseDate2.getTime());
                // If "from" is more than 30 days ago, "to" is capped at from plus 30 days. For
                // example, with from 45 days ago the cap is 15 days ago; otherwise the cap stays
                // at one second before now.
                if (daysBetween(parseDate2, now()) > 30) {
                    getCalendar().add(5, 30);
                    currentTimeMillis = getCalendar().getTimeInMillis();
                }
                datePicker.setMaxDate(currentTimeMillis);
            }
        } else {
            // With a stored limit, both fields share the window from today minus the limit up to
            // now, and the 30-day rule does not apply.
            datePicker.setMinDate(instance3.getTimeInMillis());
            currentTimeMillis = instance2.getTimeInMillis();
            datePicker.setMaxDate(currentTimeMillis);
        }
        datePickerDialog.show();
    }

    /**
     * Seeds the picker from the selected time field. If parseTime returns null, the calendar keeps
     * its previous hour and minute, and the picker opens in 24-hour mode.
     */
    private final void showTimePicker() {
        Date parseTime = DateTimeUtils.INSTANCE.parseTime((isFromSelected() ? getBinding().filterDateFromTime : getBinding().filterDateToTime).getText().toString());
        if (parseTime != null) {
            getCalendar().setTime(parseTime);
        }
        new TimePickerDialog(getActivity(), getTimeSetListener(), getCalendar().get(11), getCalendar().get(12), true).show();
    }

    /**
     * format is the shared calendar's date and format2 is the passed calendar's date. z is true
     * only for the first fill from onViewCreated, which puts today in both fields and marks the
     * range as initial.
     */
    private final void updateDateText(boolean z, Calendar calendar) {
        String format = DateTimeUtils.INSTANCE.getDateFormat().format(getCalendar().getTime());
        String format2 = DateTimeUtils.INSTANCE.getDateFormat().format(calendar.getTime());
        if (z) {
            getBinding().tvTo.setText(format);
            getBinding().tvFrom.setText(format);
            setInitialRange(true);
        } else if (isInitialRange()) {
            getBinding().tvFrom.setText(format);
            getBinding().tvTo.setText(format2);
            setInitialRange(false);
        } else if (isFromSelected()) {
            getBinding().tvFrom.setText(format);
            getBinding().tvTo.setText(format2);
        } else {
            getBinding().tvTo.setText(format);
        }
    }

    /**
     * Formats only the calendar's time and writes it to whichever time field fromSelected points
     * at.
     */
    private final void updateTimeText() {
        String format = DateTimeUtils.INSTANCE.getTimeFormat().format(getCalendar().getTime());
        (isFromSelected() ? getBinding().filterDateFromTime : getBinding().filterDateToTime).setText(format);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContext(getContext());
        // A fresh selectedTypes list is made per fragment creation, and each submit appends to it.
        setSelectedTypes(new ArrayList());
    }

    /**
     * Inflates and binds the layout, then gives the dialog window a fully transparent background
     * so only the layout's own background shows.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        AdasReportFilterBinding viewBinding = AdasReportFilterBinding.bind(layoutInflater.inflate(R.layout.adas_report_filter_view, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        setBinding(viewBinding);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored the
     * binding.
     */
    public final AdasReportFilterBinding getBinding() {
        AdasReportFilterBinding adasReportFilterBinding = this.binding;
        if (adasReportFilterBinding != null) {
            return adasReportFilterBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(AdasReportFilterBinding adasReportFilterBinding) {
        Intrinsics.checkNotNullParameter(adasReportFilterBinding, "<set-?>");
        this.binding = adasReportFilterBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AdasReportFilterDialog adasReportFilterDialog = this;
        getBinding().cbSelectAll.setOnCheckedChangeListener(
                (compoundButton, z) -> setAllCheckboxes$lambda$0(adasReportFilterDialog, compoundButton, z));
        getBinding().tvTitle.setText(this.prefillText);
        getBinding().tvTo.setOnClickListener(this);
        getBinding().tvFrom.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
        getBinding().submit.setOnClickListener(this);
        // The calendar must exist before updateDateText, which reads it.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        setCalendar(instance);
        // Both date fields start at today, and the initial-range flag is set for the first pick.
        updateDateText(true, Calendar.getInstance());
        // These callbacks are stored in the base class and handed to the pickers by showDatePicker
        // and showTimePicker.
        setDateSetListener(
                (datePicker, i2, i3, i4) -> onDateSelected$lambda$2(adasReportFilterDialog, datePicker, i2, i3, i4));
        setTimeSetListener(
                (timePicker, i2, i3) -> onTimeSelected$lambda$3(adasReportFilterDialog, timePicker, i2, i3));
    }

    /**
     * Routes clicks by view id. fromSelected is set before any picker opens, because the picker
     * callbacks and text updaters read it.
     */
    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.tv_from) {
            setFromSelected(true);
            showDatePicker(false);
        } else if (viewId != null && viewId.intValue() == R.id.tv_to) {
            setFromSelected(false);
            showDatePicker(true);
        } else if (viewId != null && viewId.intValue() == R.id.filter_date_from_time) {
            setFromSelected(true);
            showTimePicker();
        } else if (viewId != null && viewId.intValue() == R.id.filter_date_to_time) {
            setFromSelected(false);
            showTimePicker();
        } else if (viewId != null && viewId.intValue() == R.id.filter_report_cancel) {
            // Cancel always dismisses. The host activity is finished only when finishOnCancel is
            // false and an activity is attached.
            dismiss();
            if (this.finishOnCancel) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (viewId != null && viewId.intValue() == R.id.submit) {
            // Each submit starts a new request object.
            setRequestData(new ReportRequestData());
            ReportRequestData requestData = getRequestData();
            CharSequence fromDate = getBinding().tvFrom.getText();
            CharSequence fromTime = getBinding().filterDateFromTime.getText();
            CharSequence toDate = getBinding().tvTo.getText();
            CharSequence toTime = getBinding().filterDateToTime.getText();
            // The range is sent as a single string shaped "<from date> <from time> - <to date> <to
            // time>", taken from the visible text.
            requestData.setDateRange(fromDate + " " + fromTime + " - " + toDate + " " + toTime);
            // Each checked box adds its event type's UI value as a string, in this fixed order,
            // regardless of the order the boxes were ticked.
            if (getBinding().cbLdwLeft.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.LDW_LEFT.getUiValue()));
            }
            if (getBinding().cbLdwRight.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.LDW_RIGHT.getUiValue()));
            }
            if (getBinding().cbSda.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.SAFE_DISTANCE_ALARM.getUiValue()));
            }
            if (getBinding().cbFrdProxi.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.FORWARD_PROXIMITY.getUiValue()));
            }
            if (getBinding().cbFrdColli.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.FORWARD_COLLISION.getUiValue()));
            }
            if (getBinding().cbPedesColli.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.PEDESTRIAN_COLLISION.getUiValue()));
            }
            if (getBinding().cbErrorCode.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.ERROR_CODE.getUiValue()));
            }
            if (getBinding().cbLowVisibility.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.LOW_VISIBILITY.getUiValue()));
            }
            if (getBinding().cbCameraBlocking.isChecked()) {
                getSelectedTypes().add(String.valueOf(AdasEventType.CAMERA_BLOCKING.getUiValue()));
            }
            getRequestData().setReportTypes(getSelectedTypes());
            // With no listener set, nothing is delivered, but the dialog still dismisses.
            BaseFilterDialog.FilterListener filterListener = getFilterListener();
            if (filterListener != null) {
                filterListener.onFilterApplied(getRequestData());
            }
            dismiss();
        }
    }

    /**
     * Posts false with setValue, which LiveData requires to be called on the main thread;
     * onDismiss is a dialog callback delivered there.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        this.dismissListener.setValue(Boolean.FALSE);
    }
}
