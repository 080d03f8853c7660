/*
 * Performs Hilt field injection for VehicleListFragment3 when it attaches, and routes the
 * fragment's context, layout inflater and default ViewModel factory through Hilt's component
 * manager. Either onAttach overload first wraps the host context, then calls injectOnce, which
 * asks the lazily built component to inject this fragment. A flag stops a second attach from
 * injecting again. getContext and onGetLayoutInflater hand out wrapped contexts, so code and views
 * using them can reach the fragment component. The component manager is built on first use with
 * double-checked locking, which is why its field is volatile.
 */
package vehiclelist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Wrapper fragment that performs the Hilt injection of VehicleListFragment3. */
public abstract class BaseInjectFragment extends VehicleListFragment2 implements GeneratedComponentManager<Object> {

    /**
     * Made once by ensureHostContext and reused on later attaches; onAttach(Activity) checks that
     * a later attach comes from the same activity.
     */
    private ContextWrapper hostContext;
    /**
     * Read from Hilt's flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper even after the fragment's own context is null.
     */
    private boolean parentContextWrapped;
    /**
     * Volatile so that the unlocked first null check in getComponentManager sees a fully built
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureHostContext() {
        if (hostContext == null) {
            hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so any later attach skips injection.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectVehicleListFragment3((VehicleListFragment3) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a retained fragment reattaches to a different activity, because the existing
        // wrapper and the injected objects belong to the first one.
        dagger.hilt.internal.Preconditions.checkState(
                hostContext == null || FragmentComponentManager.findActivity(hostContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureHostContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null before attach or after detach, unless Hilt's flag keeps the wrapper
        // available.
        if (super.getContext() == null && !parentContextWrapped) {
            return null;
        }
        ensureHostContext();
        return hostContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureHostContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapped context, so views it inflates can reach the fragment
        // component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The lock is taken only while the field is still null; the second check inside stops two
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory, called at most once and only under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

}
