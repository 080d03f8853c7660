/*
 * Drives a step-by-step flow for adding a vehicle: onCreate picks seven steps, or three when the
 * stored role is TECHNICIAN, with matching titles, then shows the fragment for step 1. The skip
 * and back buttons, and the onSaved callback, all move currentStep, refresh the progress bar,
 * labels and button visibility through updateStepUi, then hand a fresh fragment for the new step
 * to the container. The transporter-saved flag in PrefUtils is the shared state that links these
 * parts: the view model's payment record state writes it through SaveFlagFunction, and the
 * next-button handler reads it to decide whether step 2 is passed over.
 */
package com.renlavel.gps.tracker.newVehicle;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.devices.add.AbstractNewVehicleFragment;
import app.devices.add.AddDeviceFragment;
import app.devices.add.CustomFieldFragment;
import app.devices.add.PaymentDetailFragment;
import app.devices.add.TransporterAccessFragment;
import app.devices.add.TransporterAddFragment;
import app.devices.add.VehicleAddFragment;
import app.devices.add.VehicleDetailFragment;

import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.ActivityNewVehicleBinding;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import listeners.AccessSavedListener;

import kotlin.jvm.internal.Intrinsics;

public final class NewVehicleActivity extends HiltActivityBase implements AccessSavedListener {
    public AddVehicleViewModel viewModel;
    public ActivityNewVehicleBinding binding;
    /**
     * Titles are indexed from 0 while steps count from 1, so step n shows stepTitles.get(n - 1);
     * onCreate replaces this list once the role is known.
     */
    private List<String> stepTitles = new ArrayList<>();
    /**
     * Number of the last step, 7 or 3 depending on role; it is also the progress bar maximum and
     * the step at which onSaved finishes the activity.
     */
    private int stepCount;
    /**
     * One-based step on screen; every change is followed by updateStepUi and a show...Fragment
     * call so the bar, labels and fragment stay in step with each other.
     */
    private int currentStep = 1;

    /**
     * Every value the payment record state emits is stored as the transporter-saved flag in
     * PrefUtils, which handleNextClick reads later; the observation is bound to this activity's
     * lifecycle.
     */
    private final void observeViewModelResult() {
        getViewModel().getPaymentRecordState().observe(this, new FunctionObserver(SaveFlagFunction.INSTANCE));
    }

    /**
     * Builds a new fragment for the current step of the seven-step flow and passes it, with the
     * fragment_container1 id, to the call chain below. A fresh instance is made on every call, so
     * going back and forth never reuses an earlier fragment object. Any step outside 1..7 falls
     * back to the transporter fragment.
     */
    private final void showFullStepFragment() {
        AbstractNewVehicleFragment vehicleFragment2 = null;
        switch (currentStep) {
            case 1:
                vehicleFragment2 = new TransporterAddFragment();
                break;
            case 2:
                vehicleFragment2 = new TransporterAccessFragment();
                break;
            case 3:
                vehicleFragment2 = new AddDeviceFragment();
                break;
            case 4:
                vehicleFragment2 = new VehicleAddFragment();
                break;
            case 5:
                vehicleFragment2 = new PaymentDetailFragment();
                break;
            case 6:
                vehicleFragment2 = new VehicleDetailFragment();
                break;
            case 7:
                vehicleFragment2 = new CustomFieldFragment();
                break;
            default:
                vehicleFragment2 = new TransporterAddFragment();
                break;
        }

        getSupportFragmentManager().beginTransaction().replace(com.rytmap.gps.R.id.fragment_container1, vehicleFragment2).commit();
    }


    /**
     * Three-step table for technicians: step 2 is the device fragment and step 3 the vehicle
     * fragment, so the access, payment, detail and custom-field steps never appear in this flow.
     */
    private final void showTechnicianFragment() {
        AbstractNewVehicleFragment fragment = null;
        switch (currentStep) {
            case 1:
                fragment = new TransporterAddFragment();
                break;
            case 2:
                fragment = new AddDeviceFragment();
                break;
            case 3:
                fragment = new VehicleAddFragment();
                break;
            default:
                fragment = new TransporterAddFragment();
                break;
        }

        getSupportFragmentManager().beginTransaction().replace(com.rytmap.gps.R.id.fragment_container1, fragment).commit();
    }
    /**
     * Must run after stepCount is set, because the progress bar maximum set here is also the
     * denominator of the "Step x/y" label.
     */
    private final void setupButtons() {
        ActivityNewVehicleBinding stepBinding = getBinding();

        stepBinding.progressBar.setMax(stepCount);
        updateStepUi(currentStep);

        stepBinding.skip.setOnClickListener(
                v -> handleNextClick(NewVehicleActivity.this, v));
        stepBinding.back.setOnClickListener(
                v -> handleBackClick(NewVehicleActivity.this, v));
    }

    /**
     * At the last step currentStep stays the same, but the UI is still refreshed and a new
     * fragment for that step is still created. Example for a non-technician at step 1: with no
     * saved transporter the step goes to 3, and with one saved it goes to 2.
     */
    private static final void handleNextClick(NewVehicleActivity activity, View it) {
        PrefUtils.Companion companion = PrefUtils.companion;
        // Without a saved transporter, non-technicians skip the access step
        if (!Intrinsics.areEqual(companion.getRole(), "TECHNICIAN") && activity.currentStep == 1 && !companion.isTransporterSave()) {
            activity.currentStep = 3;
        } else if (activity.currentStep < activity.stepCount) {
            activity.currentStep++;
        }

        activity.updateStepUi(activity.currentStep);
        if (Intrinsics.areEqual(companion.getRole(), "TECHNICIAN")) {
            activity.showTechnicianFragment();
        } else {
            activity.showFullStepFragment();
        }
    }

    /**
     * Every back press first clears the saved vehicle id in PrefUtils, even at step 1. Step 1
     * stays at 1; otherwise the step drops by one, so a technician at step 3 goes to 2 and a
     * non-technician at step 5 goes to 4.
     */
    private static final void handleBackClick(NewVehicleActivity activity, View it) {
        PrefUtils.Companion companion = PrefUtils.companion;
        companion.setSaveVehicleId(null);
        // Non-technicians go from step 3 straight back to step 1
        if (!Intrinsics.areEqual(companion.getRole(), "TECHNICIAN") && activity.currentStep == 3) {
            activity.currentStep = 1;
        } else if (activity.currentStep > 1) {
            activity.currentStep--;
        }
        activity.updateStepUi(activity.currentStep);
        if (Intrinsics.areEqual(companion.getRole(), "TECHNICIAN")) {
            activity.showTechnicianFragment();
        } else {
            activity.showFullStepFragment();
        }
    }

    /**
     * Takes the current, previous and next titles from currentStep and uses an empty string
     * whenever the index falls outside stepTitles. Example with seven titles at step 3: current is
     * index 2, previous is index 1, next is index 3. At step 7 the next label is empty because 7 <
     * 7 fails.
     */
    private final void updateStepLabels() {
        String currentTitle;
        if (1 <= currentStep && currentStep <= stepTitles.size()) {
            currentTitle = stepTitles.get(currentStep - 1);
        } else {
            currentTitle = "";
        }
        String prevTitle = currentStep > 1 && (currentStep - 1 <= stepTitles.size()) ? stepTitles.get(currentStep - 2) : "";
        String nextTitle = currentStep < stepTitles.size() && (currentStep + 1 <= stepTitles.size())
                ? stepTitles.get(currentStep) : "";

        ActivityNewVehicleBinding stepBinding = getBinding();
        stepBinding.tvCurrentPage.setText(currentTitle);
        // The denominator is the progress bar maximum set from stepCount in setupButtons, so step
        // 3 of the full flow reads "Step 3/7".
        stepBinding.tvNew.setText("Step " + currentStep + "/" + getBinding().progressBar.getMax());
        stepBinding.tvPrePage.setText(prevTitle);
        stepBinding.tvNextPage.setText(nextTitle);
    }

    /**
     * At step 1 the previous-side views are
     * hidden and the next-side views shown. At the last step only the next-side views are hidden,
     * and the back-side views keep the state they already had. Any middle step shows all six.
     */
    private final void updateStepUi(int step) {
        getBinding().progressBar.setProgress(step);

        if (step == 1) {
            ActivityNewVehicleBinding binding = getBinding();
            binding.tvPrePage.setVisibility(View.GONE);
            binding.back.setVisibility(View.GONE);
            binding.tvPrevious.setVisibility(View.GONE);
            binding.tvNextPage.setVisibility(View.VISIBLE);
            binding.skip.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
        } else if (step == stepCount) {
            ActivityNewVehicleBinding binding = getBinding();
            binding.tvNextPage.setVisibility(View.GONE);
            binding.skip.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);
        } else {
            ActivityNewVehicleBinding binding = getBinding();
            binding.tvPrePage.setVisibility(View.VISIBLE);
            binding.back.setVisibility(View.VISIBLE);
            binding.tvPrevious.setVisibility(View.VISIBLE);
            binding.tvNextPage.setVisibility(View.VISIBLE);
            binding.skip.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
        }

        // Label text is refreshed on every call, so it always matches the step just set on the
        // progress bar.
        updateStepLabels();
    }

    /**
     * Returns the binding set in onCreate; nothing may call it before setBinding runs there.
     */
    public final ActivityNewVehicleBinding getBinding() {
        ActivityNewVehicleBinding activityNewVehicleBinding = binding;
        if (activityNewVehicleBinding != null) {
            return activityNewVehicleBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Returns the view model set in onCreate; observeViewModelResult depends on it being set
     * first.
     */
    public final AddVehicleViewModel getViewModel() {
        AddVehicleViewModel addVehicleViewModel = viewModel;
        if (addVehicleViewModel != null) {
            return addVehicleViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * Order matters here: the binding is set before anything reads it, the view model before it is
     * observed, and stepCount and stepTitles before setupButtons uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewVehicleBinding activityNewVehicleBinding = ActivityNewVehicleBinding.inflate(getLayoutInflater());
        setBinding(activityNewVehicleBinding);
        setContentView(getBinding().getRoot());
        setUpActionBar(getBinding().toolbarLayout.myToolbar, getString(com.rytmap.gps.R.string.new_vehicles));
        setViewModel(new ViewModelProvider(this).get(AddVehicleViewModel.class));
        observeViewModelResult();
        // The order of titles in each list must match the case order in the matching
        // show...Fragment method, or the labels will name a different step from the one shown.
        if (Intrinsics.areEqual(PrefUtils.companion.getRole(), "TECHNICIAN")) {
            stepCount = 3;
            stepTitles = CollectionsKt.mutableListOf(
                    getString(com.rytmap.gps.R.string.add_transporter),
                    getString(com.rytmap.gps.R.string.drawer_add_sim_device),
                    getString(com.rytmap.gps.R.string.add_vehicle));
        } else {
            stepCount = 7;
            stepTitles = CollectionsKt.mutableListOf(
                    getString(com.rytmap.gps.R.string.add_transporter),
                    getString(com.rytmap.gps.R.string.trans_access_manage),
                    getString(com.rytmap.gps.R.string.drawer_add_sim_device),
                    getString(com.rytmap.gps.R.string.add_vehicle),
                    getString(com.rytmap.gps.R.string.payment_detail),
                    getString(com.rytmap.gps.R.string.vehicle_detail),
                    getString(com.rytmap.gps.R.string.custom_fields)
            );
        }
        setupButtons();
        // On a fresh start currentStep is 1, so this shows the transporter fragment for either
        // role.
        if (Intrinsics.areEqual(PrefUtils.companion.getRole(), "TECHNICIAN")) {
            showTechnicianFragment();
        } else {
            showFullStepFragment();
        }
    }

    public final void setBinding(ActivityNewVehicleBinding activityNewVehicleBinding) {
        binding = activityNewVehicleBinding;
    }

    public final void setViewModel(AddVehicleViewModel addVehicleViewModel) {
        viewModel = addVehicleViewModel;
    }

    /**
     * AccessSavedListener callback that advances one step like the next button but without passing
     * over step 2, and finishes the activity when the last step is saved. Example: a technician at
     * step 3 of 3 fails 3 < 3, so the activity closes.
     */
    @Override
    public void onSaved() {
        int i = currentStep;
        if (i < stepCount) {
            currentStep++;
            updateStepUi(currentStep);
            if (Intrinsics.areEqual(PrefUtils.companion.getRole(), "TECHNICIAN")) {
                showTechnicianFragment();
            } else {
                showFullStepFragment();
            }
        } else {
            finish();
        }
    }

    /**
     * The steps show and hide the base's progress overlay under this name.
     */
    public final com.renlavel.gps.tracker.util.ProgressOverlay getLoader() {
        return getLoadingAnimation();
    }
}
