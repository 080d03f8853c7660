/*
 * Base for a new-vehicle fragment that holds a single ContextWrapper from createContextWrapper,
 * hands it out from getContext(), and injects itself once. Both onAttach overloads call initContext
 * and then inject, and the injected4 flag turns the second inject call into a no-op. inject gets an
 * OnDeviceSelectedListener from the component of UnsafeCasts.unsafeCast(this) and passes
 * onDeviceSelected that object cast to PaymentDetailFragment, so any other subclass fails with
 * ClassCastException. onGetLayoutInflater clones the inflater over createContextWrapper's context.
 */
package com.renlavel.gps.tracker.newVehicle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.devices.add.AbstractNewVehicleFragment;
import app.devices.add.OnDeviceSelectedListener;
import app.devices.add.PaymentDetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBaseThree extends AbstractNewVehicleFragment {

    /**
     * Built only once by initContext; onAttach(Activity) requires later calls to come with the
     * activity behind this wrapper.
     */
    private ContextWrapper contextWrapper4;

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled together with the wrapper;
     * when true, getContext() returns the wrapper even when super.getContext() is null.
     */
    private boolean componentReady;

    /**
     * Keeps the listener call to one run, although both onAttach overloads call inject.
     */
    private boolean injected4 = false;

    /**
     * The check passes on the first call, or when FragmentComponentManager.findActivity of the
     * existing wrapper is the given activity; otherwise it gets the retained-fragment message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        dagger.hilt.internal.Preconditions.checkState(contextWrapper4 == null || FragmentComponentManager.findActivity(contextWrapper4) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContext();
        inject();
    }

    /**
     * Null comes back only when there is no base context and componentReady is false; otherwise
     * the wrapper is built if missing and returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentReady) {
            return null;
        }
        initContext();
        return contextWrapper4;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContext();
        inject();
    }

    /**
     * Does nothing once contextWrapper4 is set, so only the first caller decides the wrapper and
     * componentReady.
     */
    private void initContext() {
        if (contextWrapper4 == null) {
            contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cloned inflater gives inflated views the createContextWrapper context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected4) {
            injected4 = true;
            OnDeviceSelectedListener selectedListener = (OnDeviceSelectedListener) generatedComponent();
            PaymentDetailFragment paymentDetailFragment = (PaymentDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            selectedListener.onDeviceSelected(paymentDetailFragment);
        }
    }
}
