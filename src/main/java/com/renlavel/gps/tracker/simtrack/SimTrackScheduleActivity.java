/*
 * Schedules SIM-based tracking of one mobile vehicle between a start and an end date-time at a
 * chosen frequency. Four text fields hold the start date, start time, end date and end time.
 * Clicking one of them sets isStartSelected and opens a picker, whose callback writes into the
 * single shared calendar and then back into the chosen field. submitSchedule joins the texts, maps
 * the selected vehicle number to its id, checks the frequency and hands a SimTrackData to
 * SimTrackViewModel. The view model's state changes then drive the loading animation, a success
 * toast and error handling.
 */
package com.renlavel.gps.tracker.simtrack;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.DateTimeUtils;

import app.databinding.SimTrackLayoutBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimTrackScheduleActivity extends SimTrackBaseActivity implements View.OnClickListener {

    /**
     * Maps each mobile vehicle's number to its id. The spinner shows the keys, and submitSchedule
     * turns the picked number back into the id it sends.
     */
    private Map vehicleIdByNumber;
    private List vehicles;

    /**
     * True when a start field was clicked last and false for an end field. The picker callbacks
     * read it to choose which text to update, so it must be set before a picker is shown.
     */
    private boolean isStartSelected;

    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    private DatePickerDialog datePickerDialog;

    public SimTrackLayoutBinding binding;

    /**
     * One calendar serves both start and end. Each picker first loads it from the field being
     * edited, so it holds the other field's value only if parsing fails.
     */
    public Calendar myCalendar;

    public SimTrackViewModel viewModel;

    public final SimTrackLayoutBinding getBinding() {

        SimTrackLayoutBinding simTrackLayoutBinding = this.binding;
        if (simTrackLayoutBinding != null) {
            return simTrackLayoutBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    /**
     * Like getBinding, this throws if called before onCreate sets the calendar.
     */
    public final Calendar getCalendar() {

        Calendar calendar = this.myCalendar;
        if (calendar != null) {
            return calendar;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
            return null;
        }
    }

    public final SimTrackViewModel getViewModel() {

        SimTrackViewModel simTrackViewModel = this.viewModel;
        if (simTrackViewModel != null) {
            return simTrackViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return null;
        }
    }

    public final void setBinding(SimTrackLayoutBinding simTrackLayoutBinding) {
        Intrinsics.checkNotNullParameter(simTrackLayoutBinding, "<set-?>");
        this.binding = simTrackLayoutBinding;
    }

    public final void setCalendar(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.myCalendar = calendar;
    }

    public final void setViewModel(SimTrackViewModel simTrackViewModel) {
        Intrinsics.checkNotNullParameter(simTrackViewModel, "<set-?>");
        this.viewModel = simTrackViewModel;
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // The from-date and to-date fields share one dialog; only isStartSelected tells their
        // results apart.
        if (viewId != null && viewId.intValue() == R.id.filter_date_from_date) {
            this.isStartSelected = true;
            showDatePicker(false);
        } else if (viewId != null && viewId.intValue() == R.id.filter_date_to_date) {
            this.isStartSelected = false;
            showDatePicker(true);
        } else if ((viewId != null && viewId.intValue() == R.id.filter_date_from_time) || (viewId != null && viewId.intValue() == R.id.filter_date_to_time)) {
            // viewId is one of the two time fields here, so the from-time field selects start and
            // the to-time field selects end.
            if (viewId == null || viewId.intValue() != R.id.filter_date_from_time) {
                this.isStartSelected = false;
            } else {
                this.isStartSelected = true;
            }
            showTimePicker();
        } else {
            // Apart from the schedule button, any other id, or a null view, does nothing.
            if (viewId != null) {
                if (viewId.intValue() == R.id.btn_schedule) {
                    submitSchedule();
                    return;
                }
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SimTrackLayoutBinding inflate = SimTrackLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        setupToolbar();
        setViewModel((SimTrackViewModel) new ViewModelProvider(this).get(SimTrackViewModel.class));
        // The map and the calendar must exist before populateVehicleList, setupPickers and
        // updateDateText use them.
        this.vehicleIdByNumber = new HashMap();
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        setCalendar(instance);
        this.vehicles = StoredVehiclesKt.storedVehicles(this);
        populateVehicleList();
        setupPickers();
        observeScheduleResult();
        // Fills both date fields with today's date. The time fields are not touched here.
        updateDateText(true);
    }

    // Fills the vehicle spinner with the numbers of all mobile devices.
    private final void populateVehicleList() {
        Map map;
        List list = this.vehicles;
        if (list != null) {
            Iterable iterable = list;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                VehicleData vehicleData = (VehicleData) it.next();
                // Entries that are null, or whose device type is not exactly "MOBILE", are
                // skipped. A repeated vehicle number keeps the id of its last occurrence.
                if (Intrinsics.areEqual(vehicleData != null ? vehicleData.getDeviceType() : null, "MOBILE") && (map = this.vehicleIdByNumber) != null) {
                    map.put(vehicleData.getVehicleNo(), vehicleData.getVehicleId());
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        Map map2 = this.vehicleIdByNumber;
        if (map2 != null) {
            Set keySet = map2.keySet();
            if (keySet != null) {
                // HashMap key order is undefined, so the spinner order need not match the order of
                // vehicles.
                arrayList.addAll(keySet);
            }
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter((Context) this, android.R.layout.simple_list_item_1, arrayList);
        getBinding().sprVehicles.setAdapter(arrayAdapter);
    }

    private final void setupPickers() {
        getBinding().filterDateFromDate.setOnClickListener(this);
        getBinding().filterDateToDate.setOnClickListener(this);
        getBinding().filterDateFromTime.setOnClickListener(this);
        getBinding().filterDateToTime.setOnClickListener(this);
        getBinding().btnSchedule.setOnClickListener(this);
        this.dateSetListener = (datePicker, year, month, dayOfMonth) -> onDateSet(this, datePicker, year, month, dayOfMonth);
        this.timeSetListener = (timePicker, hourOfDay, minute) -> onTimeSet(this, timePicker, hourOfDay, minute);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The dialog opens on the current date
        // and is reused for every later date pick.
        this.datePickerDialog = new DatePickerDialog((Context) this, this.dateSetListener, getCalendar().get(1), getCalendar().get(2), getCalendar().get(5));
    }

    private static final void onDateSet(SimTrackScheduleActivity simTrackScheduleActivity, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(simTrackScheduleActivity, "this$0");
        // The picker's month is zero-based like Calendar.MONTH, so it is stored as is. The
        // calendar's hour and minute are left untouched.
        simTrackScheduleActivity.getCalendar().set(1, year);
        simTrackScheduleActivity.getCalendar().set(2, month);
        simTrackScheduleActivity.getCalendar().set(5, dayOfMonth);
        // Passing false updates only the field chosen by isStartSelected.
        simTrackScheduleActivity.updateDateText(false);
    }

    private static final void onTimeSet(SimTrackScheduleActivity simTrackScheduleActivity, TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(simTrackScheduleActivity, "this$0");
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. The hour is 0 to 23 because the dialog is
        // built in 24-hour mode.
        simTrackScheduleActivity.getCalendar().set(11, hourOfDay);
        simTrackScheduleActivity.getCalendar().set(12, minute);
        simTrackScheduleActivity.updateTimeText();
    }

    private final void observeScheduleResult() {
        LiveData simTrackState = getViewModel().getSimTrackState();
        final class ResponseHandler extends Lambda implements Function1 {
            ResponseHandler() {
                super(1);
            }

            public final void onResponse(ViewModelsResponse viewModelsResponse) {
                State state = viewModelsResponse.getState();
                switch (state) {
                    case LOADING:
                        SimTrackScheduleActivity.this.getLoadingAnimation().show();
                        break;
                    case SUCCESS: {
                        SimTrackScheduleActivity.this.getLoadingAnimation().hide();
                        SimTrackScheduleActivity simTrackScheduleActivity = SimTrackScheduleActivity.this;
                        // The success toast reuses the schedule string. Toast length 0 is
                        // LENGTH_SHORT.
                        Toast.makeText((Context) simTrackScheduleActivity, simTrackScheduleActivity.getResources().getString(R.string.schedule), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case ERROR: {
                        SimTrackScheduleActivity.this.getLoadingAnimation().hide();
                        ApiErrorModel apiErrorModel = viewModelsResponse.getApiErrorModel();
                        // With no error model, handleApiError receives null.
                        SimTrackScheduleActivity.this.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(Object obj) {
                onResponse((ViewModelsResponse) obj);
                return Unit.INSTANCE;
            }
        }
        ResponseHandler responseHandler = new ResponseHandler();

        simTrackState.observe(this, new SimTrackScheduleObserver(responseHandler));
    }

    private final void submitSchedule() {
        int frequency;
        // Each value is the date text and the time text joined by one space. They are sent exactly
        // as displayed, without reparsing.
        String start = getBinding().filterDateFromDate.getText() + " " + getBinding().filterDateFromTime.getText();
        String end = getBinding().filterDateToDate.getText() + " " + getBinding().filterDateToTime.getText();
        Map map = this.vehicleIdByNumber;
        // A vehicle number missing from the map gives a null id, and the request is still built
        // with it.
        Object selectedVehicle = getBinding().sprVehicles.getSelectedItem();
        String vehicleId = map != null && selectedVehicle != null ? (String) map.get(selectedVehicle.toString()) : null;
        SimTrackData simTrackData = new SimTrackData();
        simTrackData.setOuid(vehicleId);
        simTrackData.setStart(start);
        simTrackData.setEnd(end);
        try {
            // Empty or non-numeric text throws here, shows the number-format message and returns
            // before anything is sent.
            frequency = Integer.parseInt(getBinding().etFrequency.getText().toString());
        } catch (Exception unused) {
            Toast.makeText((Context) this, getResources().getString(R.string.enter_in_number_format), Toast.LENGTH_SHORT).show();
            return;
        }
        // The frequency must be a multiple of 30.
        if (frequency % 30 == 0) {
            simTrackData.setFrequency(frequency);
            // The indicator appears before the request; the observer hides it again on SUCCESS or
            // ERROR.
            getLoadingAnimation().show();
            getViewModel().updateSimTrack(simTrackData);
            return;
        }
        Toast.makeText((Context) this, getResources().getString(R.string.frequency_in_multiple), Toast.LENGTH_SHORT).show();
    }

    private final void showDatePicker(boolean isEndDate) {
        // The minimum date is one second before now, so days before today are disabled while today
        // stays pickable.
        long currentTimeMillis = System.currentTimeMillis() - 1000;
        DatePickerDialog datePickerDialog2 = this.datePickerDialog;
        DatePicker datePicker = null;
        if (datePickerDialog2 != null) {
            datePicker = datePickerDialog2.getDatePicker();
        }
        // The parameter is not read; isStartSelected alone decides which date text seeds the
        // calendar.
        Date parseDate = DateTimeUtils.INSTANCE.parseDate((this.isStartSelected ? getBinding().filterDateFromDate : getBinding().filterDateToDate).getText().toString());
        if (parseDate != null) {
            // setTime replaces every calendar field. A null parse keeps the previous value, which
            // may come from the other field.
            getCalendar().setTime(parseDate);
        }
        if (datePicker != null) {
            datePicker.updateDate(getCalendar().get(1), getCalendar().get(2), getCalendar().get(5));
        }
        if (datePicker != null) {
            datePicker.setMinDate(currentTimeMillis);
        }
        DatePickerDialog datePickerDialog3 = this.datePickerDialog;
        if (datePickerDialog3 != null) {
            datePickerDialog3.show();
        }
    }

    private final void showTimePicker() {
        // The parsed time replaces the whole calendar, date included. Only hour and minute are
        // then changed and printed, so the date fields are unaffected.
        Date parseTime = DateTimeUtils.INSTANCE.parseTime((this.isStartSelected ? getBinding().filterDateFromTime : getBinding().filterDateToTime).getText().toString());
        if (parseTime != null) {
            getCalendar().setTime(parseTime);
        }
        // A new time dialog is built on every click, unlike the reused date dialog, and it opens
        // on the calendar's hour and minute.
        new TimePickerDialog((Context) this, this.timeSetListener, getCalendar().get(11), getCalendar().get(12), true).show();
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.schedule_device));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().myToolbar.setNavigationIcon((int) R.drawable.back_action);
        // The back arrow simply finishes this screen.
        getBinding().myToolbar.setNavigationOnClickListener(view -> onToolbarNavigate(this, view));
    }

    private static final void onToolbarNavigate(SimTrackScheduleActivity simTrackScheduleActivity, View view) {
        Intrinsics.checkNotNullParameter(simTrackScheduleActivity, "this$0");
        simTrackScheduleActivity.finish();
    }

    private final void updateDateText(boolean updateBoth) {
        // Date and time fields are both printed from the same calendar, using DateTimeUtils'
        // separate formats.
        String format = DateTimeUtils.INSTANCE.getDateFormat().format(getCalendar().getTime());
        // Only onCreate passes true, giving both date fields the same starting date.
        if (updateBoth) {
            getBinding().filterDateToDate.setText(format);
            getBinding().filterDateFromDate.setText(format);
            return;
        }
        TextView textView = this.isStartSelected ? getBinding().filterDateFromDate : getBinding().filterDateToDate;
        textView.setText(format);
    }

    private final void updateTimeText() {
        String format = DateTimeUtils.INSTANCE.getTimeFormat().format(getCalendar().getTime());
        TextView textView = this.isStartSelected ? getBinding().filterDateFromTime : getBinding().filterDateToTime;
        textView.setText(format);
    }
}
