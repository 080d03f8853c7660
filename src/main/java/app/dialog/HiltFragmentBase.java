/*
 * Supplies Hilt injection for a DialogFragment. It lazily builds one FragmentComponentManager and
 * wraps the fragment's context and layout inflater so they resolve through Hilt. It injects the
 * fragment once when it is attached. Both onAttach overloads build the context wrapper before
 * calling inject, and getContext hands out that wrapper instead of the raw context.
 */
package app.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once, on the first attach or first getContext call that finds a host context, and
     * reused afterwards.
     */
    private ContextWrapper contextWrapper;
    private boolean injected;

    private final Object lock = new Object();
    /**
     * volatile together with the lock gives double-checked lazy creation, so concurrent callers
     * see one fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private boolean injectedFlag = false;

    HiltFragmentBase() {
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores Hilt's flag for whether its getContext fix is disabled; getContext consults
            // it when the fragment has no context.
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    protected void inject() {
        // Both onAttach overloads call this, and the flag keeps the body to a single run. Both casts throw
        // ClassCastException if the types differ.
        if (!injectedFlag) {
            injectedFlag = true;
            ParkingStateCallback injector = ((ParkingStateCallback) generatedComponent());
            CoinFilterDialog fragment = (CoinFilterDialog) UnsafeCasts.unsafeCast(this);
            injector.injectCoinFilterDialog(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with the given message if a wrapper from an earlier attach belongs to a different
        // activity, since the component is tied to that first host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached with the flag false yields null; otherwise the wrapper is returned, built on
        // demand.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment, so
        // they can reach its Hilt component.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
