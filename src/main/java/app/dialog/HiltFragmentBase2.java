/*
 * Provides Hilt setup for a DialogFragment subclass that is injected as a MaintenanceAlertDialog.
 * The component manager is created lazily under a lock. Each onAttach overload wraps the base
 * context and then runs the one-time inject(). getContext, the layout inflater and the ViewModel
 * factory are all replaced with Hilt-aware versions.
 */
package app.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base: wraps the fragment context and injects the dialog once it is attached.
public abstract class HiltFragmentBase2 extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first ensureContext call and kept for the fragment's lifetime, even after
     * detach.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Holds whether Hilt's FragmentGetContextFix is disabled for the base context. If it is false,
     * getContext reports null whenever super.getContext() is null.
     */
    private boolean injected = false;
    private boolean injectDone = false;

    HiltFragmentBase2() {
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply ViewModels through its fragment factory, delegating to the superclass
        // factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile read avoids locking after the first call; the re-check inside the lock
        // ensures only one createComponentManager result is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Set before the injector runs, because super.onAttach(Context) may route through
        // onAttach(Activity) and both paths end in inject().
        if (this.injectDone) {
            return;
        }
        this.injectDone = true;
        ((ViolationDataCallback) generatedComponent()).injectMaintenanceAlertDialog((MaintenanceAlertDialog) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with IllegalStateException if a previous attach bound the wrapper to a different
        // activity; on the first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, and with the fix flag false, this returns null instead of building a
        // wrapper around a missing context.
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
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper as its context, so inflated views can reach
        // this fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
