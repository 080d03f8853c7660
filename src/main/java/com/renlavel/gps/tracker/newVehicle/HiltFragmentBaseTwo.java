/*
 * Base for a new-vehicle fragment that keeps one ContextWrapper from createContextWrapper, returns
 * it from getContext(), and injects itself once. Both onAttach overloads run initContext and then
 * inject, and the injected3 flag makes the second call do nothing. inject takes an
 * OnAssignmentListener from the component of UnsafeCasts.unsafeCast(this) and passes
 * onAssignmentChanged that object cast to AddDeviceFragment, so any other subclass fails with
 * ClassCastException. onGetLayoutInflater clones the inflater over createContextWrapper's context.
 */
package com.renlavel.gps.tracker.newVehicle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.devices.add.AbstractNewVehicleFragment;
import app.devices.add.AddDeviceFragment;
import app.devices.add.OnAssignmentListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBaseTwo extends AbstractNewVehicleFragment {

    /**
     * Built once by initContext; onAttach(Activity) requires any later call to come with the
     * activity this wrapper was built from.
     */
    private ContextWrapper contextWrapper3;

    /**
     * Recorded from FragmentGetContextFix.isFragmentGetContextFixDisabled alongside the wrapper;
     * when true, getContext() returns the wrapper even without a base context.
     */
    private boolean componentReady;

    /**
     * Ensures the listener is called once, even though both onAttach overloads call inject.
     */
    private boolean injected3 = false;

    /**
     * Passes on the first call, or when findActivity of the existing wrapper equals the given
     * activity; otherwise the check is given the retained-fragment message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        dagger.hilt.internal.Preconditions.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContext();
        inject();
    }

    /**
     * Gives null only when super.getContext() is null and componentReady is false; otherwise it returns the
     * wrapper, building it first if needed.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentReady) {
            return null;
        }
        initContext();
        return contextWrapper3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContext();
        inject();
    }

    /**
     * The null test means only the first call creates the wrapper; repeated calls leave both
     * fields unchanged.
     */
    private void initContext() {
        if (contextWrapper3 == null) {
            contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Clones the inflater so inflated views get the createContextWrapper context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected3) {
            injected3 = true;
            OnAssignmentListener assignmentListener = (OnAssignmentListener) generatedComponent();
            AddDeviceFragment addDeviceFragment = (AddDeviceFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            assignmentListener.onAssignmentChanged(addDeviceFragment);
        }
    }
}
