package app.metax;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.e_2;
import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sh.c_2;
import sh.d_2;

/**
 * Base fragment that wraps its context for Hilt and injects itself at most once per instance.
 */
public abstract class BaseHiltFragment extends e_2 implements c_2 {

    private ContextWrapper baseContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injection, so a second attach callback does not inject again.
     */
    private boolean injected = false;

    BaseHiltFragment() {
    }

    private void ensureContextWrapper() {
        // Built lazily by whichever comes first, attach or J().
        if (baseContext == null) {
            baseContext = FragmentComponentManager.b(super.J(), this);
            disableGetContext = nh.a_2.a(super.J());
        }
    }

    @Override
    public k0_2.b_2 C() {
        return qh.a_2.b(
                this,
                super.C());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The field is volatile, so a thread that sees it non-null also
        // sees it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ComponentInjector) j())
                    .inject((InjectedFragment) sh.e_2.a(this));
        }
    }

    @Override
    public void I0(Activity activity) {
        super.I0(activity);
        ContextWrapper wrapper = baseContext;
        // Passes on the first attach or when re-attaching to the same activity. A different
        // activity fails this check.
        d_2.c(
                wrapper == null || FragmentComponentManager.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context J() {
        // Before a base context exists, returns null unless disableGetContext was set by an
        // earlier wrap.
        if (super.J() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return baseContext;
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater W0(final Bundle bundle) {
        LayoutInflater inflater = super.W0(bundle);
        // The inflater is cloned so views inflated by this fragment use the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }
}
