/*
 * Base for a new-vehicle fragment that keeps one ContextWrapper from createContextWrapper, returns
 * it from getContext(), and runs its injection once. Each onAttach calls initContext then inject;
 * the injected5 flag stops any repeat. inject gets an OnDeviceAddedListener from the component and
 * passes onDeviceAdded unsafeCast(this) cast to TransporterAccessFragment; other subclasses throw
 * ClassCastException. onGetLayoutInflater clones the inflater over createContextWrapper's context.
 */
package com.renlavel.gps.tracker.newVehicle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.devices.add.AbstractNewVehicleFragment;
import app.devices.add.OnDeviceAddedListener;
import app.devices.add.TransporterAccessFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBaseFour extends AbstractNewVehicleFragment {

    /**
     * Built once by initContext; onAttach(Activity) requires later calls to use the same activity.
     */
    private ContextWrapper contextWrapper5;

    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled with the wrapper; when true,
     * getContext() returns the wrapper even without a base context.
     */
    private boolean componentReady;

    /**
     * Makes inject's body run once, although onAttach(Activity) and onAttach(Context) both call it.
     */
    private boolean injected5 = false;

    /**
     * The check passes on the first call, or when FragmentComponentManager.findActivity of the
     * existing wrapper equals the activity; otherwise it receives the retained-fragment message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        dagger.hilt.internal.Preconditions.checkState(contextWrapper5 == null || FragmentComponentManager.findActivity(contextWrapper5) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContext();
        inject();
    }

    /**
     * Returns null only when super.getContext() is null and componentReady is false; otherwise it returns
     * the wrapper, creating it first if needed.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentReady) {
            return null;
        }
        initContext();
        return contextWrapper5;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContext();
        inject();
    }

    /**
     * Only the first call, while contextWrapper5 is null, creates the wrapper and sets
     * componentReady.
     */
    private void initContext() {
        if (contextWrapper5 == null) {
            contextWrapper5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Views inflated through this clone get the createContextWrapper context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected5) {
            injected5 = true;
            OnDeviceAddedListener onDeviceAddedListener = (OnDeviceAddedListener) generatedComponent();
            onDeviceAddedListener.onDeviceAdded((TransporterAccessFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
