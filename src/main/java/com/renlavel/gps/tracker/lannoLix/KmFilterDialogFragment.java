/*
 * Dialog that lets the user pick a from/to date range for a kilometre report and returns it to the
 * host activity. onAttach takes the host as the OnFilterListener, onCreateView inflates the layout
 * and sets the title, and onViewCreated fills both date fields with today and wires the click
 * handlers. Tapping a date field opens a DatePickerDialog bounded by showDatePicker. The chosen
 * date lands in the shared myCalendar, and updateDateFields rewrites one or both fields. OK sends
 * a RouteFilterObject carrying the range text to the listener, and every dismissal posts false to
 * isDismissed.
 */
package com.renlavel.gps.tracker.lannoLix;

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
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.FilterReportBinding;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class KmFilterDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Scratch calendar shared by the picker code: showDatePicker seeds it from a field's text and
     * onFromDateSet writes the picked day into it, so its value is only meaningful right after one
     * of those.
     */
    public Calendar myCalendar;
    private OnFilterListener listener;
    /**
     * Created in onViewCreated; if it is still null, OK passes null to the listener.
     */
    private RouteFilterObject filterObject;
    public FilterReportBinding binding;
    private DatePickerDialog datePickerDialog;
    /**
     * Receives false on every dismissal, so the creator can observe when the dialog closes.
     */
    private final MutableLiveData isDismissed;
    /**
     * When false, Cancel also finishes the host activity.
     */
    private final boolean standalone;
    private final String title;
    private final boolean travelSummary;

    /**
     * True while the From field's picker is open. It decides which field seeds the picker and
     * which fields a picked date rewrites.
     */
    private boolean fromDateSelected;
    private DatePickerDialog.OnDateSetListener onFromDateSetListener;
    private TimePickerDialog.OnTimeSetListener onToDateSetListener;
    /**
     * True from the initial fill until the first picked date, which then rewrites both fields as a
     * pair whichever field was tapped.
     */
    private boolean rangeInitialized;



    public interface OnFilterListener {
        void onFilterApplied(RouteFilterObject routeFilter);
    }

    /**
     * Whole days from date to date2, truncated toward zero; the result is negative when date2 is
     * earlier. Example: 36 hours apart gives 1.
     */
    private final long daysBetween(Date date, Date date2) {
        return (date2.getTime() - date.getTime()) / 86400000;
    }

    private final Date getToday() {
        Date time = Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
        return time;
    }

    private final void initFilterObject() {
        this.filterObject = new RouteFilterObject();
    }

    /**
     * Serves both date fields, since showDatePicker always attaches onFromDateSetListener. Fields
     * 1, 2 and 5 are YEAR, MONTH (zero-based, as the picker reports it) and DAY_OF_MONTH.
     */
    private static final void onFromDateSet(KmFilterDialogFragment kmFilterDialogFragment, DatePicker datePicker, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(kmFilterDialogFragment, "this$0");
        kmFilterDialogFragment.getMyCalendar().set(1, i);
        kmFilterDialogFragment.getMyCalendar().set(2, i2);
        kmFilterDialogFragment.getMyCalendar().set(5, i3);
        // Propose an end date 30 days after the picked date, but never later than now.
        Calendar instance = Calendar.getInstance();
        // Example: picking 10 March proposes 9 April; if today is 20 March, the proposal becomes
        // now.
        instance.set(i, i2, i3);
        instance.add(5, 30);
        Calendar instance2 = Calendar.getInstance();
        if (instance.after(instance2)) {
            instance.setTime(instance2.getTime());
        }
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        // Passing false lets updateDateFields choose by rangeInitialized and fromDateSelected; the
        // proposed end date is used only when the From field is rewritten.
        kmFilterDialogFragment.updateDateFields(false, instance);
    }

    private static final void onToTimeSet(KmFilterDialogFragment kmFilterDialogFragment, TimePicker timePicker, int i, int i2) {
        Intrinsics.checkNotNullParameter(kmFilterDialogFragment, "this$0");
        kmFilterDialogFragment.getMyCalendar().set(11, i);
        kmFilterDialogFragment.getMyCalendar().set(12, i2);
    }

    /**
     * z is true for the To field. Each call builds a new dialog, whose upper bound is now minus
     * one second unless a stored day limit applies.
     */
    private final void showDatePicker(boolean z) {
        long timeInMillis3 = System.currentTimeMillis() - 1000;
        DatePickerDialog datePickerDialog2 = new DatePickerDialog(requireContext(), this.onFromDateSetListener, getMyCalendar().get(1), getMyCalendar().get(2), getMyCalendar().get(5));
        DatePicker datePicker = datePickerDialog2.getDatePicker();
        Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        // Reseeds myCalendar and the picker from the tapped field's text, so the text must parse
        // with DateTimeUtils.parseDate; updateDateFields writes the fields with getDateFormat.
        getMyCalendar().setTime(dateTimeUtils.parseDate((this.fromDateSelected ? getBinding().filterDateFromDate : getBinding().filterDateToDate).getText().toString()));
        datePicker.updateDate(getMyCalendar().get(1), getMyCalendar().get(2), getMyCalendar().get(5));
        datePicker.setMaxDate(timeInMillis3);
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, -1);
        // The stored restriction is read as a day count. When it is absent, -1 selects the default
        // bounds below; a non-numeric value makes Integer.parseInt throw NumberFormatException.
        String k = PrefUtils.Companion.getDataRestriction();
        int parseInt = k != null ? Integer.parseInt(k) : -1;
        Calendar instance2 = Calendar.getInstance();
        Calendar instance3 = Calendar.getInstance();
        // Field 6 is DAY_OF_YEAR, so instance3 lies the limit's number of days before now.
        instance3.add(6, -parseInt);
        // Without a stored day limit: one year back for the start date, at most 30 days after the start for the end date.
        if (parseInt == -1) {
            if (z) {
                Date parseDate = dateTimeUtils.parseDate(getBinding().filterDateFromDate.getText().toString());
                // Example: a From date 10 days back lets the To date range from it up to now. A
                // From date 60 days back caps the To date at From plus 30 days, and myCalendar is
                // left at that cap.
                if (daysBetween(parseDate, getToday()) <= 30) {
                    datePicker.setMinDate(parseDate.getTime());
                    datePicker.setMaxDate(timeInMillis3);
                } else {
                    getMyCalendar().setTime(parseDate);
                    getMyCalendar().add(5, 30);
                    datePicker.setMaxDate(getMyCalendar().getTimeInMillis());
                    datePicker.setMinDate(parseDate.getTime());
                }
            } else {
                // From field: any day from one year ago up to now.
                datePicker.setMaxDate(timeInMillis3);
                datePicker.setMinDate(instance.getTimeInMillis());
            }
        } else {
            // With a limit of, say, 7, both fields allow only the last 7 days up to now, and the
            // To date is not tied to the From date.
            datePicker.setMinDate(instance3.getTimeInMillis());
            datePicker.setMaxDate(instance2.getTimeInMillis());
        }
        datePickerDialog2.show();
    }

    private final void updateDateFields(boolean initialSetup, Calendar toDate) {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        String format2 = dateTimeUtils.getDateFormat().format(getMyCalendar().getTime());
        String format3 = dateTimeUtils.getDateFormat().format(toDate.getTime());
        // Initial fill: both fields show the same date, and the next pick rewrites the pair.
        if (initialSetup) {
            getBinding().filterDateToDate.setText(format2);
            getBinding().filterDateFromDate.setText(format2);
            this.rangeInitialized = true;
        } else if (this.rangeInitialized) {
            getBinding().filterDateFromDate.setText(format2);
            getBinding().filterDateToDate.setText(format3);
            this.rangeInitialized = false;
        } else if (this.fromDateSelected) {
            getBinding().filterDateFromDate.setText(format2);
            getBinding().filterDateToDate.setText(format3);
        } else {
            getBinding().filterDateToDate.setText(format2);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreateView assigns the binding, so the
     * return null is never reached.
     */
    public final FilterReportBinding getBinding() {
        FilterReportBinding filterReportBinding = this.binding;
        if (filterReportBinding != null) {
            return filterReportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final Calendar getMyCalendar() {
        Calendar calendar = this.myCalendar;
        if (calendar != null) {
            return calendar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "activity");
        super.onAttach(context);
        // The host context must implement OnFilterListener; otherwise attaching fails with a
        // ClassCastException that names the context.
        try {
            this.listener = (OnFilterListener) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context + " must implement OnCompleteListener");
        }
    }

    public final void setBinding(FilterReportBinding filterReportBinding) {
        Intrinsics.checkNotNullParameter(filterReportBinding, "<set-?>");
        this.binding = filterReportBinding;
    }

    public final void setMyCalendar(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.myCalendar = calendar;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.km_summary_filter_dialog, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026dialog, container, false)");
        FilterReportBinding bind = FilterReportBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        FilterReportBinding binding2 = getBinding();
        String str = this.title;
        boolean z = true;
        // Title choice: a non-empty title wins; otherwise travelSummary picks the travel summary
        // string, else the group title.
        if (str == null || str.length() <= 0) {
            z = false;
        } else {
            str = this.title;
        }
        if (!z) {
            str = this.travelSummary ? getResources().getString(R.string.travel_summary) : getResources().getString(R.string.group_lannolix_title);
        }
        binding2.filterTitle.setText(str);
        Dialog s2 = getDialog();
        // getDialog() is null when the fragment is embedded rather than shown as a dialog, so the
        // window is touched only when present; colour 0 makes its background transparent.
        if (!(s2 == null || s2.getWindow() == null)) {
            s2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        initFilterObject();

        getBinding().filterDateToDate.setOnClickListener(this);
        getBinding().filterDateFromDate.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
        getBinding().filterReportOk.setOnClickListener(this);


        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        setMyCalendar(instance);

        // Both fields start at today, and this call also sets rangeInitialized.
        updateDateFields(true, Calendar.getInstance());
        // These listeners must exist before a date field is tapped, since showDatePicker passes
        // onFromDateSetListener to its dialog.
        onFromDateSetListener = (view1, year, month, dayOfMonth) -> onFromDateSet(this, view1, year, month, dayOfMonth);
        onToDateSetListener = (view1, hourOfDay, minute) -> onToTimeSet(this, view1, hourOfDay, minute);

        datePickerDialog = new DatePickerDialog(requireContext(), onFromDateSetListener, getMyCalendar().get(1), getMyCalendar().get(2), getMyCalendar().get(5));
    }

    /** The framework re-creates a shown dialog through this after rotation or process death. */
    public KmFilterDialogFragment() {
        // Defaults: its own LiveData, standalone mode, no custom title, and the group title as
        // fallback.
        this(new MutableLiveData(), true, null, false);
    }

    public KmFilterDialogFragment(MutableLiveData mIsDismissed, boolean standalone, String str, boolean travelSummary) {
        Intrinsics.checkNotNullParameter(mIsDismissed, "mIsDismissed");
        this.isDismissed = mIsDismissed;
        this.standalone = standalone;
        this.title = str;
        this.travelSummary = travelSummary;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        // This switch handles the date fields. The button ids are handled by the second switch,
        // where the date ids fall to default.
        switch (view.getId()) {
            case R.id.filter_date_from_date :
                this.fromDateSelected = true;
                showDatePicker(false);
                break;
            case R.id.filter_date_to_date :
                this.fromDateSelected = false;
                showDatePicker(true);
                break;
        }
        switch (id) {
            case R.id.filter_report_cancel :
                dismiss();
                // Outside standalone mode, Cancel also closes the host activity.
                if (!this.standalone) {
                    Activity B = getActivity();
                    if (B != null) {
                        B.finish();
                        return;
                    }
                    return;
                }
                return;
            case R.id.filter_report_ok :
                RouteFilterObject routeFilterObject = this.filterObject;
                if (routeFilterObject != null) {
                    // Fields A and B yield "A 00:00 - B 23:59", so the range covers both end days
                    // in full.
                    routeFilterObject.setDateRange(getBinding().filterDateFromDate.getText()+" 00:00 - "+getBinding().filterDateToDate.getText() + " 23:59");
                }
                OnFilterListener onFilterListener = this.listener;
                if (onFilterListener != null) {
                    onFilterListener.onFilterApplied(this.filterObject);
                }
                dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs for Cancel, OK and any other dismissal. LiveData.setValue must be called on the
        // main thread.
        this.isDismissed.setValue(Boolean.FALSE);
    }
}
