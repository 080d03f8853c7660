/*
 * Adds Hilt injection to a VehicleListFragment subclass, injected as a TechnicianJobSheetFragment
 * through JobSheetFragmentInjector; TechnicianJobSheetFragment extends this class. On attach a
 * context wrapper is built from the base context, a re-attach to another activity is rejected, and
 * injection runs once. getContext and the layout inflater return that wrapper so views and lookups
 * reach the fragment's component. The FragmentComponentManager is created lazily under a lock and
 * supplies the generated component, and view models go through Hilt's factory layered on the
 * default one.
 */
package technician.jobsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.VehicleListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCustomFragment extends VehicleListFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by ensureContextWrapper and kept after detach.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so getComponentManager's unlocked read sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Runs only while no wrapper exists; the fallback flag is read from the same base context at
     * that time.
     */
    private void ensureContextWrapper() {
        if  (contextWrapper == null) {
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                        /* fragment= */ this);
                usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
    }
    private boolean usesFallbackContext;
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment re-attached to a new activity fails this check; the first attach
        // passes because no wrapper exists yet.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapper before injection; both onAttach overloads do this, and the guards turn the
        // second run into a no-op.
        ensureContextWrapper();
        injectIfNeeded();
    }

    /** Returns the component context wrapper, or null while detached unless the context fix is disabled. */
    @Override
    public Context getContext() {
        // usesFallbackContext is false until the first ensureContextWrapper, so before any attach
        // this gives null.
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
        // Cloned over an inflater context from this fragment so inflated views can reach its
        // component.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /** Returns the generated component for this fragment. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Creates the {@link FragmentComponentManager} for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable hook called at most once, from getComponentManager.
        return new FragmentComponentManager(this);
    }


    /**
     * Returns the {@link FragmentComponentManager} for this fragment, creating it on first use.
     */

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer test avoids locking after creation, the inner one
        // stops a duplicate manager.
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
     * Injects this object if it hasn't been injected already.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag goes up before inject runs, so a repeated attach or a throwing inject never
            // injects twice. The cast succeeds because TechnicianJobSheetFragment extends this
            // class; any other subclass would hit a ClassCastException.
            injected = true;
            ((JobSheetFragmentInjector) generatedComponent())
                    .inject(((TechnicianJobSheetFragment)
                            (UnsafeCasts.unsafeCast(this))));
        }
    }
}
