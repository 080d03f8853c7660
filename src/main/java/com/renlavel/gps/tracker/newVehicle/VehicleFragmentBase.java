/*
 * Hilt base for VehicleAddFragment, shaped like HiltFragmentBaseOne..Four: it wraps the context
 * once, injects the fragment once through the component's OnTrackerUpdatedListener, and gives
 * the names VehicleAddFragment uses for the shared date listener and empty-list text.
 */
package com.renlavel.gps.tracker.newVehicle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.devices.add.AbstractNewVehicleFragment;
import android.app.DatePickerDialog;
import android.widget.TextView;

import app.devices.add.OnTrackerUpdatedListener;
import app.devices.add.VehicleAddFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class VehicleFragmentBase extends AbstractNewVehicleFragment {

    /**
     * Built at most once by initContext and reused after that; onAttach(Activity) checks that a
     * later call comes with the same activity.
     */
    private ContextWrapper contextWrapper2;

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built; it
     * lets getContext() return the wrapper even when super.getContext() is null.
     */
    private boolean componentReady;

    /**
     * Keeps inject's body to a single run, although both onAttach overloads call it.
     */
    private boolean injected2 = false;

    /**
     * The condition holds on the first call, or when findActivity of the existing wrapper is this
     * same activity; otherwise the check gets the message about retained fragments.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContext();
        inject();
    }

    /**
     * Returns null only when there is no base context and componentReady is false; otherwise it
     * builds the wrapper if needed and returns it.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentReady) {
            return null;
        }
        initContext();
        return contextWrapper2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContext();
        inject();
    }

    /**
     * Only the first call, while contextWrapper2 is null, builds the wrapper and records
     * componentReady; later calls do nothing.
     */
    private void initContext() {
        if (contextWrapper2 == null) {
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Views inflated with this inflater get the createContextWrapper context, not the plain one.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected2) {
            injected2 = true;
            OnTrackerUpdatedListener onTrackerUpdatedListener = (OnTrackerUpdatedListener) generatedComponent();
            onTrackerUpdatedListener.onTrackerUpdated((VehicleAddFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * VehicleAddFragment's name for the date listener its pickers share.
     */
    public final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return getDatePickerListener();
    }

    public final void setDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        setDatePickerListener(listener);
    }

    /**
     * VehicleAddFragment's name for the popup's "no record found" text.
     */
    public final TextView getNoRecordView() {
        return getEmptyText();
    }

    public final void setNoRecordView(TextView textView) {
        setEmptyText(textView);
    }

    /**
     * Shows the form's info tooltips (the idle-time one); set when a tooltip is asked for.
     */
    private tooltip.TooltipCallback tooltipListener;

    public final tooltip.TooltipCallback getTooltipListener() {
        return tooltipListener;
    }

    public final void setTooltipListener(tooltip.TooltipCallback listener) {
        tooltipListener = listener;
    }
}
