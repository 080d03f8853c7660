/*
 * Registers a phone SIM as a tracked mobile device. The form takes a SIM number, an operator and a
 * vehicle number. submitSimDetail validates the entries, builds a SimDetail with a nested Device
 * and passes it to the SimTrackViewModel. observeViewModel turns each LOADING, SUCCESS or ERROR
 * state from that view model into showing or hiding the loading animation, and into error
 * handling. Any options-menu item moves on to SimTrackScheduleActivity and closes this screen,
 * while the toolbar back arrow only closes it.
 */
package com.renlavel.gps.tracker.simtrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.SimOperatorTypes;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.SimDetailAddBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimDetailAddActivity extends SimDetailBaseActivity implements View.OnClickListener {

    public SimDetailAddBinding binding;

    public SimTrackViewModel viewModel;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate sets the binding, so
     * the return null after it is never reached.
     */
    public final SimDetailAddBinding getBinding() {

        SimDetailAddBinding simDetailAddBinding = this.binding;
        if (simDetailAddBinding != null) {
            return simDetailAddBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    /**
     * Same guard as getBinding: reading before onCreate assigns the view model throws rather than
     * returning null.
     */
    public final SimTrackViewModel getViewModel() {

        SimTrackViewModel simTrackViewModel = this.viewModel;
        if (simTrackViewModel != null) {
            return simTrackViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return null;

        }
    }

    public final void setBinding(SimDetailAddBinding simDetailAddBinding) {
        // A null argument throws here, which lets getBinding trust any value that was set.
        Intrinsics.checkNotNullParameter(simDetailAddBinding, "<set-?>");
        this.binding = simDetailAddBinding;
    }

    public final void setViewModel(SimTrackViewModel simTrackViewModel) {
        Intrinsics.checkNotNullParameter(simTrackViewModel, "<set-?>");
        this.viewModel = simTrackViewModel;
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        // A null view gives a null id and the click is ignored. Only the save button starts a
        // submission.
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        if (viewId != null && viewId.intValue() == R.id.btn_save) {
            submitSimDetail();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SimDetailAddBinding inflate = SimDetailAddBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        // The binding must be set before any getBinding call below, or those calls throw.
        setContentView(getBinding().getRoot());
        // Marks the required fields with a coloured asterisk.
        SpannableString spannableString = new SpannableString(" *");
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the accent colour covers just the two
        // characters of " *".
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor((Context) this, R.color.colorAccent)), 0, spannableString.length(), 33);
        getBinding().tvSimNumber.append(spannableString);
        getBinding().tvSimOperator.append(spannableString);
        getBinding().tvVehicleNumber.append(spannableString);
        getBinding().btnSave.setOnClickListener(this);
        // Obtained through the Hilt-aware factory of the base class and scoped to this activity,
        // so it survives configuration changes.
        setViewModel((SimTrackViewModel) new ViewModelProvider(this).get(SimTrackViewModel.class));
        setupToolbar();
        setupSpinner();
        observeViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sim_detail_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The item is not inspected: whichever entry was chosen, the schedule screen opens and
        // this activity finishes. The default handling still runs afterwards.
        openScheduleScreen();
        return super.onOptionsItemSelected(menuItem);
    }

    private final void setupSpinner() {
        // The operator names come from SimOperatorTypes. The selected entry's text is later sent
        // unchanged as the device operator.
        ArrayAdapter arrayAdapter = new ArrayAdapter((Context) this, android.R.layout.simple_list_item_1, SimOperatorTypes.Companion.getAllUiValues());
        getBinding().sprSimOperators.setAdapter(arrayAdapter);
    }

    private final void observeViewModel() {
        LiveData simDetailState = getViewModel().getSimDetailState();
        final class ResponseHandler extends Lambda implements Function1 {
            ResponseHandler() {
                super(1);
            }

            /**
             * Only the loading indicator and errors are handled. SUCCESS hides the indicator but
             * leaves the form filled and shows no message.
             */
            public final void onResponse(ViewModelsResponse viewModelsResponse) {
                State state = viewModelsResponse.getState();
                switch (state) {
                    case LOADING:
                        SimDetailAddActivity.this.getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        SimDetailAddActivity.this.getLoadingAnimation().hide();
                        break;
                    case ERROR: {
                        SimDetailAddActivity.this.getLoadingAnimation().hide();
                        ApiErrorModel apiErrorModel = viewModelsResponse.getApiErrorModel();
                        // When the response has no error model, handleApiError is still called,
                        // with null.
                        SimDetailAddActivity.this.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(Object obj) {
                // Bridges the untyped Kotlin Function1 call to the typed handler; Unit.INSTANCE is
                // Kotlin's void result.
                onResponse((ViewModelsResponse) obj);
                return Unit.INSTANCE;
            }
        }
        ResponseHandler responseHandler = new ResponseHandler();

        // LiveData stops delivering to this observer once the activity is destroyed, so the
        // handler never runs on a dead screen.
        simDetailState.observe(this, new SimDetailAddObserver(responseHandler));
    }

    private final void submitSimDetail() {
        SimDetail simDetail = new SimDetail();
        String simNumber = getBinding().etSimNumber.getText().toString();
        String vehicleNumber = getBinding().etVehicleNumber.getText().toString();
        // Validation stops at the first empty field. With both fields blank, only the SIM number
        // message shows and nothing is sent.
        if (TextUtils.isEmpty(simNumber)) {
            Toast.makeText((Context) this, getResources().getString(R.string.enter_sim_no), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(vehicleNumber)) {
            Toast.makeText((Context) this, getResources().getString(R.string.vehicle_number), Toast.LENGTH_SHORT).show();
        } else {
            simDetail.setVehicleNo(vehicleNumber);
            // Type, mileage 10.0 and overspeed 80 are fixed for every entry. Only the vehicle
            // number, SIM number and operator come from the form.
            simDetail.setType("Mobile");
            // The transporter is the user name kept in PrefUtils.
            simDetail.setTransporterUsername(PrefUtils.Companion.getUserName());
            simDetail.setMileage(Double.valueOf(10.0d));
            simDetail.setOverspeed(80);
            SimDetail.Device device = new SimDetail.Device();
            device.setDeviceType("MOBILE");
            device.setSimNo(simNumber);
            device.setOperator(getBinding().sprSimOperators.getSelectedItem().toString());
            // The SIM number doubles as the IMEI of a mobile device.
            device.setImei(simNumber);
            simDetail.setDeviceDTO(device);
            // The indicator is shown at once, before the view model publishes LOADING. The
            // observer hides it on SUCCESS or ERROR.
            getLoadingAnimation().show();
            getViewModel().addSimVehicle(simDetail);
        }
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.sim_detail));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().myToolbar.setNavigationIcon((int) R.drawable.back_action);
        // The back arrow only finishes this activity; unlike the menu, it does not open the
        // schedule screen.
        getBinding().myToolbar.setNavigationOnClickListener(view -> onToolbarNavigate(this, view));
    }

    private static final void onToolbarNavigate(SimDetailAddActivity simDetailAddActivity, View view) {
        Intrinsics.checkNotNullParameter(simDetailAddActivity, "this$0");
        simDetailAddActivity.finish();
    }

    private final void openScheduleScreen() {
        // Finishing after the start removes this form from the back stack, so going back from the
        // schedule skips it.
        startActivity(new Intent((Context) this, SimTrackScheduleActivity.class));
        finish();
    }
}
