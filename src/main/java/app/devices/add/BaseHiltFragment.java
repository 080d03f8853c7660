/*
 * Hilt support for fragments. It wraps the fragment's context in a Hilt context wrapper, lazily
 * creates a FragmentComponentManager and injects members when the fragment attaches. getContext
 * and onGetLayoutInflater hand out the wrapper, so views and lookups see the fragment component
 * rather than the bare activity. getDefaultViewModelProviderFactory routes view model creation
 * through Hilt's factory with the inherited factory as fallback. The required order is attach,
 * then initContext, then inject. Injection pulls the component through getComponentManager.
 */
package app.devices.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.VehicleListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends VehicleListFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper is built only once, from the base context. The flag read from that same context
     * decides how getContext behaves after detach.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate for view models that Hilt does not register.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must belong to the same activity. A retained
        // fragment moved to a new activity fails here with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached, the base context is null and this returns null. When the flag disables
        // that behaviour, the wrapper from an earlier attach keeps being returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads can run for one attach. The null check in initContext and the
        // guard in inject make the second pass do nothing.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto the wrapper gives every view inflated by this fragment the
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes a published manager visible to all
        // threads, and componentLock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook that runs once, inside the locked block of getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Member injection runs only once per instance.
    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so if injection throws it is not retried.
            // The component injects this instance as an AbstractNewVehicleFragment.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectAbstractNewVehicleFragment((AbstractNewVehicleFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
