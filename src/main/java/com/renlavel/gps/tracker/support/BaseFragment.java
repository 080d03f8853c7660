/*
 * Gives RaiseTicketFragment Hilt support. On attach, the fragment wraps its context once and
 * injects itself through the TicketSelectListener returned by generatedComponent(). getContext()
 * hands out the wrapped context, and onGetLayoutInflater makes the inflater use a wrapped context.
 * The component manager behind generatedComponent() is created on first use and reused.
 */
package com.renlavel.gps.tracker.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ticket.ui.TicketSelectListener;

public abstract class BaseFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built;
     * when true, getContext() still returns the wrapper even if super.getContext() is null.
     */
    private boolean contextWrapperFromParent;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Wraps the fragment's context once, so injected dependencies resolve against it.
    private void initializeContext() {
        // Only the first call builds the wrapper; later calls keep it.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when nothing is wrapped yet, or when the wrapped context leads back
        // to this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // onAttach(Activity) and onAttach(Context) both run these two steps; the null check in
        // initializeContext and the injected flag make a second run do nothing new.
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, null is returned instead of building a wrapper.
        if (super.getContext() == null && !this.contextWrapperFromParent) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper, so views inflated with it see that wrapper as
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under componentLock, so two threads that both saw null build only one
                // manager.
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
        if (!this.injected) {
            // Set first, so injection happens once even though both attach overloads call inject.
            this.injected = true;
            ((TicketSelectListener) generatedComponent()).injectRaiseTicketFragment((RaiseTicketFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    BaseFragment() {}
}
