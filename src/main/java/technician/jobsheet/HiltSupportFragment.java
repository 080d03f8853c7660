/*
 * Gives a DialogFragment Hilt injection as a TechnicianDetailsDialog, through
 * DetailsFragmentInjector. Attaching creates a context wrapper bound to this fragment, enforces
 * that a re-attach targets the same activity, and injects only the first time. The wrapper is what
 * getContext and the layout inflater hand out, so the fragment's component is reachable from its
 * views. The component manager is built lazily and once, and Hilt's view model factory wraps the
 * default one.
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

public abstract class HiltSupportFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Kept after creation and never reset.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so the lock-free first check in getComponentManager sees a finished object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Package-private, so subclasses must live in this package.
     */
    HiltSupportFragment() {}

    /**
     * Runs its body only while no wrapper exists; the fallback flag comes from the same base
     * context at that moment.
     */
    private void ensureContextWrapper() {
            if (contextWrapper == null) {
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                        /* fragment= */ this);
                usesFallbackContext= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

            }
    }
    private boolean usesFallbackContext;
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the inner test stops a second thread from replacing a manager
        // the first just created.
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

    protected void injectIfNeeded() {
        // Flag set before injecting, so no later attach injects again even if this inject throws.
        // The cast fails unless the runtime object is a TechnicianDetailsDialog.
        if (!injected) {
            injected = true;
            ((DetailsFragmentInjector) generatedComponent())
                    .inject(((TechnicianDetailsDialog)
                            (UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching again to a different activity than the wrapper's fails here; the first attach
        // has no wrapper and passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Shared with onAttach(Context); the null check and injected flag make a second run in one
        // attach harmless.
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Returns the {@link ContextWrapper} linked to the fragment, or null while detached unless the
     * context fix is disabled.
     */
    @Override
    public Context getContext() {
        // Until the first attach usesFallbackContext is false, so this returns null then.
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
        // Cloned so views inflated for this fragment get a context that carries its component.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Builds the component manager on first call.
        return getComponentManager().generatedComponent();
    }
}
