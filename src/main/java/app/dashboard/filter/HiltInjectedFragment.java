/*
 * Gives AnalyticsFilterFragment dependency injection through a Hilt component manager. The manager
 * is created lazily, only once. The first call to I0 or J0 builds a context wrapper around
 * super.J() and then injects the fragment once through FragmentInjector. After that, J() returns
 * the wrapper, and W0 clones the inflater with f_2.c's context.
 */
package app.dashboard.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.e_2;
import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.f_2;

public abstract class HiltInjectedFragment extends e_2 implements sh.c_2 {

    private ContextWrapper contextWrapper;
    private boolean contextInitialized;
    /**
     * volatile together with componentLock gives double-checked creation, so concurrent callers
     * still end up with one manager.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltInjectedFragment() {
    }

    @Override
    public k0_2.b_2 C() {
        return qh.a_2.b(this, super.C());
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Built only once; later attaches keep the first wrapper.
            contextWrapper = f_2.b(super.J(), this);
            contextInitialized = nh.a_2.a(super.J());
        }
    }

    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a second attach never injects again. The cast
            // requires the subclass to be an AnalyticsFilterFragment.
            injected = true;
            ((FragmentInjector) j()).inject((AnalyticsFilterFragment) sh.e_2.a(this));
        }
    }

    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds when no wrapper exists yet, or when f_2.d of the existing wrapper is
        // this same activity.
        sh.d_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context J() {
        // Returns null only when there is no base context and no wrapper was ever set up;
        // otherwise it returns the wrapper.
        if (super.J() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater W0(Bundle bundle) {
        LayoutInflater inflater = super.W0(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
