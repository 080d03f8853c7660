/*
 * Gives a DialogFragment the Hilt wiring it needs to be injected as a TechJobSheetDialog. On
 * attach it builds a context wrapper tied to this fragment, then takes the generated component
 * from a lazily created FragmentComponentManager and injects itself through
 * FragmentInjectorWrapper, at most once. getContext and onGetLayoutInflater hand out that wrapper,
 * so lookups and views made from this fragment reach the same component. View models come from
 * Hilt's factory layered over the default one.
 */
package technician.jobsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on first need and never reset, so every later attach and getContext call reuses it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    HiltFragment() {}

    /**
     * Wraps the base context only while no wrapper exists; usesFallbackContext is read at that
     * same moment, so it reflects the first attach only.
     */
    private void ensureContextWrapper() {
            if (contextWrapper == null) {
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                        /* fragment= */ this);
            usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    private boolean usesFallbackContext;

    /* Set once the fragment has been injected. */
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager} for this fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating one.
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
     * Creates the {@link FragmentComponentManager} for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; getComponentManager calls it at most once per fragment.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this object if it hasn't been injected already.
     */
    protected void injectIfNeeded() {
        // The flag is set before inject runs, so a second attach, or an inject that throws, never
        // injects again. The cast needs the runtime object to be a TechJobSheetDialog, or a
        // ClassCastException follows.
        if (!injected) {
            injected = true;
            ((FragmentInjectorWrapper) generatedComponent())
                    .inject(((TechJobSheetDialog) (UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper was built around; a
        // first attach has no wrapper and always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads run this pair, and the null check and injected flag make a
        // repeat within one attach do nothing.
        ensureContextWrapper();
        injectIfNeeded();
    }

    /** Returns the component context wrapper, or null while detached unless the context fix is disabled. */
    @Override
    public Context getContext() {
        // usesFallbackContext stays false until ensureContextWrapper first runs, so before any
        // attach this always returns null.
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
        // Clones the inflater over an inflater context built from this fragment, so views inflated
        // here can resolve the fragment's component.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /** Returns the generated component for this fragment. */
    @Override
    public final Object generatedComponent() {
        // The first call here also creates the component manager.
        return getComponentManager().generatedComponent();
    }
}
