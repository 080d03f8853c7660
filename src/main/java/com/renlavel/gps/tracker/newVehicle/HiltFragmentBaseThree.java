/*
 * Base for a new-vehicle fragment that holds a single ContextWrapper from f_2.b, hands it out from
 * J, and injects itself once. I0 and J0 both call initContext and then inject, and the injected4
 * flag turns the second inject call into a no-op. inject gets an OnDeviceSelectedListener from the
 * component of sh.e_2.a(this) and passes onDeviceSelected that object cast to
 * PaymentDetailFragment, so a subclass of another type fails with ClassCastException. W0 clones
 * the inflater over the f_2.c context.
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

import dagger.hilt.android.internal.managers.f_2;

public abstract class HiltFragmentBaseThree extends AbstractNewVehicleFragment {

    /**
     * Built only once by initContext; I0 requires later calls to come with the activity behind
     * this wrapper.
     */
    private ContextWrapper contextWrapper4;

    /**
     * Set from nh.a_2.a together with the wrapper; when true, J returns the wrapper even when
     * super.J() is null.
     */
    private boolean componentReady;

    /**
     * Keeps the listener call to one run, although both I0 and J0 call inject.
     */
    private boolean injected4 = false;

    /**
     * The check passes on the first call, or when f_2.d of the existing wrapper is the given
     * activity; otherwise it gets the retained-fragment message.
     */
    @Override
    public void I0(Activity activity) {
        super.I0(activity);

        sh.d_2.c(contextWrapper4 == null || f_2.d(contextWrapper4) == activity,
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
    public Context J() {
        if (super.J() == null && !componentReady) {
            return null;
        }
        initContext();
        return contextWrapper4;
    }

    @Override
    public void J0(Context context) {
        super.J0(context);

        initContext();
        inject();
    }

    /**
     * Does nothing once contextWrapper4 is set, so only the first caller decides the wrapper and
     * componentReady.
     */
    private void initContext() {
        if (contextWrapper4 == null) {
            contextWrapper4 = f_2.b(super.J(), this);
            componentReady = nh.a_2.a(super.J());
        }
    }

    /**
     * The cloned inflater gives inflated views the f_2.c context.
     */
    @Override
    public LayoutInflater W0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.W0(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected4) {
            injected4 = true;
            OnDeviceSelectedListener selectedListener = (OnDeviceSelectedListener) ((sh.c_2) sh.e_2.a(this)).j();
            PaymentDetailFragment paymentDetailFragment = (PaymentDetailFragment) sh.e_2.a(this);
            selectedListener.onDeviceSelected(paymentDetailFragment);
        }
    }
}
