/*
 * Base screen for adding or editing a driver. onCreate reads the DriverData passed in the intent,
 * sets up the view model and a calendar starting at the current time, and builds a date picker
 * whose listener writes the picked date into that calendar and then calls onDateUpdated.
 * observeResults subscribes to the view model's add and update results. While a request runs, a
 * loading animation is shown. Errors go to handleApiError. On success a toast is shown and the
 * activity finishes. getCalendar and getViewModel only return a value once onCreate has assigned
 * the fields; before that they call m.w and return null.
 */
package app.driver;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.ProgressOverlay;

import app.base.BaseActivity2;


import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseDriverFormActivity extends BaseActivity2 {

    private DatePickerDialog datePickerDialog;
    private DriverData driver;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private String title;
    /**
     * Null until onCreate assigns it through setCalendar; it holds the date that the picker edits.
     */
    public Calendar calendar;
    public DriverViewModel viewModel;

    /**
     * Both observers are registered with this activity as owner through observe(this, ...). The add and
     * update callbacks behave the same apart from the toast text.
     */
    private final void observeResults () {
        final class UpdateCallback extends Lambda implements Function1 {
            UpdateCallback() {
                super(1);
            }

            /**
             * LOADING shows the animation. ERROR hides it and passes the exception, or null when
             * the response has no error model. SUCCESS hides it, shows a toast and finishes the
             * activity. Any other state is ignored.
             */
            public final void onResponse(ViewModelsResponse response) {
                State state = response.getState();
                switch (state) {
                    case LOADING:
                        BaseDriverFormActivity.this.getLoadingAnimation().show();
                        break;
                    case ERROR:
                        BaseDriverFormActivity.this.getLoadingAnimation().hide();
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        BaseDriverFormActivity.this.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    case SUCCESS:
                        BaseDriverFormActivity.this.getLoadingAnimation().hide();
                        Toast.makeText(BaseDriverFormActivity.this, "updated successfully", Toast.LENGTH_SHORT).show();
                        BaseDriverFormActivity.this.finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(Object o) {
                onResponse((ViewModelsResponse) o);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getUpdateResult().observe(this, new FunctionObserver(new UpdateCallback()));

        final class AddCallback extends Lambda implements Function1 {
            AddCallback() {
                super(1);
            }

            public final void onResponse(ViewModelsResponse response) {
                State state = response.getState();
                switch (state) {
                    case LOADING:
                        BaseDriverFormActivity.this.getLoadingAnimation().show();
                        break;
                    case ERROR:
                        BaseDriverFormActivity.this.getLoadingAnimation().hide();
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        BaseDriverFormActivity.this.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    case SUCCESS:
                        BaseDriverFormActivity.this.getLoadingAnimation().hide();
                        Toast.makeText(BaseDriverFormActivity.this, "added successfully", Toast.LENGTH_SHORT).show();
                        BaseDriverFormActivity.this.finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(Object o) {
                onResponse((ViewModelsResponse) o);
                return Unit.INSTANCE;
            }
        }
        // Separate registration, so an add result and an update result each trigger only their own
        // callback.
        getViewModel().getAddResult().observe(this, new FunctionObserver(new AddCallback()));
    }

    /**
     * Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The picker's month is
     * zero-based like Calendar.MONTH, so it is stored unchanged; picking 3 March stores year, 2,
     * 3. The subclass hook runs only after all three fields are set.
     */
    private static final void setDate(BaseDriverFormActivity this$0, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getCalendar().set(1, year);
        this$0.getCalendar().set(2, month);
        this$0.getCalendar().set(5, dayOfMonth);
        this$0.onDateUpdated();
    }

    public final DatePickerDialog getDatePickerDialog() {
        return this.datePickerDialog;
    }

    public final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return this.dateSetListener;
    }

    public final DriverData getDriver() {
        return this.driver;
    }

    // Called after the calendar has been set to the picked date.
    public abstract void onDateUpdated ();

    public final Calendar getCalendar() {
        Calendar calendar1 = this.calendar;
        if (calendar1 != null) {
            return calendar1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCalendar");
        return null;
    }

    public final DriverViewModel getViewModel() {
        DriverViewModel driverViewModel = this.viewModel;
        if (driverViewModel != null) {
            return driverViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API 33 added the typed getParcelableExtra overload, and older versions use the untyped
        // one. Either way, driver is null when the intent has no such extra.
        this.driver = (Build.VERSION.SDK_INT >= 33) ? (DriverData)getIntent().getParcelableExtra(AppConstants.TRANSFERABLE_MODEL_KEY, DriverData.class) : (DriverData)getIntent().getParcelableExtra(AppConstants.TRANSFERABLE_MODEL_KEY);
        // Must be assigned before observeResults, which reads it through getViewModel.
        setViewModel((DriverViewModel)(new ViewModelProvider(this)).get(DriverViewModel.class));
        Calendar calendar1 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar1, "getInstance()");
        setCalendar(calendar1);
        this.dateSetListener = (DatePickerDialog.OnDateSetListener)(
                (datePicker, year, month, dayOfMonth) -> setDate(this, datePicker, year, month, dayOfMonth));
        // Built from the calendar's current year, month and day, so it first opens on today. It is
        // only created here, not shown; subclasses reach it through getDatePickerDialog.
        this.datePickerDialog = new DatePickerDialog(this, this.dateSetListener, getCalendar().get(1), getCalendar().get(2), getCalendar().get(5));
        // Called last because it needs viewModel to be set already.
        observeResults();
    }

    public final void setDatePickerDialog(DatePickerDialog datePickerDialog) {
        this.datePickerDialog = datePickerDialog;
    }

    public final void setDriver(DriverData driverData) {
        this.driver = driverData;
    }

    public final void setCalendar(Calendar calendar1) {
        Intrinsics.checkNotNullParameter(calendar1, "<set-?>");
        this.calendar = calendar1;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    // DriverDetailActivity's names for the driver, the view model, the loading overlay and the
    // driver's vehicle number.
    private String vehicleNo;

    public final DriverData getDriverData() {
        return this.driver;
    }

    public final void setDriverData(DriverData driverData) {
        this.driver = driverData;
    }

    public final DriverViewModel getDriverViewModel() {
        return getViewModel();
    }

    public final ProgressOverlay getProgressDialog() {
        return getLoadingAnimation();
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setViewModel(DriverViewModel driverViewModel) {
        Intrinsics.checkNotNullParameter(driverViewModel, "<set-?>");
        this.viewModel = driverViewModel;
    }
}
