/*
 * Adds Hilt injection to a VehicleListFragment2 subclass, which is then injected as a
 * VehicleListDialog through FragmentInjector. Attaching builds a context wrapper around the base
 * context, checks that a re-attach goes to the same activity, and injects once. getContext and the
 * layout inflater expose that wrapper so code and views below this fragment reach its component.
 * The component manager is created lazily under a lock, and view models come from Hilt's factory
 * wrapped around the default one.
 */
package technician.jobsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.lifecycle.ViewModelProvider;

import vehiclelist.VehicleListFragment2;

public abstract class HiltDialogFragment extends VehicleListFragment2 implements GeneratedComponentManager<Object> {

    /**
     * Set once by ensureContextWrapper and never cleared, so it outlives a detach.
     */
    private ContextWrapper contextWrapper;

    private boolean usesFallbackContext;


    /**
     * Volatile so readers that skip the lock still see a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * No-op once a wrapper exists; the fallback flag is taken from the same base context used to
     * build it.
     */
    private void ensureContextWrapper() {
            if (contextWrapper == null) {
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                        /* fragment= */ this);
            usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }



    private boolean injected = false;

    protected void injectIfNeeded() {
        // Marked before injecting, so repeated attaches or a throwing inject never inject twice.
        // The cast requires the runtime object to be a VehicleListDialog.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject(((JobSheetFragment)
                            (UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment kept across activities fails here: a new activity must match the one the
        // wrapper already refers to.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        // Wrapper first, then injection; the onAttach(Context) path repeats both with no effect
        // thanks to the guards.
        injectIfNeeded();
    }

    /**
     * Returns the {@link ContextWrapper} linked to the fragment, or null while detached unless the
     * context fix is disabled.
     */
    @Override
    public Context getContext() {
        // Before the first attach usesFallbackContext is still false, so this returns null.
        if (super.getContext() == null && !usesFallbackContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see a context carrying this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /** Returns the generated component for this fragment. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: one thread creates the manager, others either skip the lock or
        // wait and reuse it.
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
            // Called at most once, from getComponentManager.
            return new FragmentComponentManager(this);

    }
}
