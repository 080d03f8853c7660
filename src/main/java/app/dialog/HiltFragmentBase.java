package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import sh.c_2;
import sh.d_2;

public abstract class HiltFragmentBase extends androidx.fragment.app.e_2 implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean injected;

    private final Object lock = new Object();
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    private boolean injectedFlag = false;

    HiltFragmentBase() {
    }

    /**
     * Built once. Later calls keep the first wrapper and the first injected value.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.J(), this);
            injected = nh.a_2.a(super.J());
        }
    }

    @Override
    public k0_2.b_2 C() {
        return qh.a_2.b(
                this, super.C());
    }

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        // The second null check under the lock stops two threads from each creating a manager.
        // volatile makes the assigned instance visible to the unlocked first check.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    protected void inject() {
        // Both I0 and J0 call this, and the flag keeps the body to a single run. Both casts throw
        // ClassCastException if the types differ.
        if (!injectedFlag) {
            injectedFlag = true;
            ParkingStateCallback injector = ((ParkingStateCallback) j());
            ParkingDetailFragment fragment = (ParkingDetailFragment) sh.e_2.a(this);
            injector.onStateChanged(fragment);
        }
    }

    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes only when no wrapper exists yet or the wrapper's base is this same activity. The
        // message describes the failing case.
        d_2.c(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public Context J() {
        // Returns null only when there is no base context and injected is false. Otherwise it
        // returns the lazily built wrapper.
        if (super.J() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater W0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.W0(savedInstanceState);
        return baseInflater.cloneInContext(
                dagger.hilt.android.internal.managers.f_2.c(baseInflater, this));
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }
}
