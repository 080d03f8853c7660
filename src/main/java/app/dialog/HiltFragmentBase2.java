package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import sh.c_2;
import sh.d_2;
import sh.e_2;

// Hilt base: wraps the fragment context and injects the dialog once it is attached.
public abstract class HiltFragmentBase2 extends DialogFragment implements c_2 {
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean injectDone = false;

    HiltFragmentBase2() {
    }

    /**
     * The base context is wrapped only once. Later calls keep the first wrapper, since nothing
     * here clears it.
     */
    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
            this.injected = nh.a_2.a(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    /**
     * Double-checked locking on a volatile field, so the manager is created at most once even
     * across threads.
     */
    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    /**
     * Both onAttach overloads call this, and the injectDone flag limits injection to the first
     * call.
     */
    protected void inject() {
        if (this.injectDone) {
            return;
        }
        this.injectDone = true;
        ((ViolationDataCallback) j()).onViolationData((MaintenanceAlertDialog) e_2.a(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes only when no context was wrapped yet or the wrapped one leads back to
        // this same activity.
        d_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attachment this returns null unless the injected flag was already set by
        // ensureContext.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater is cloned with the wrapped context so that views inflated for this dialog
        // see that context.
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(layoutInflaterOnGetLayoutInflater, this));
    }
}
