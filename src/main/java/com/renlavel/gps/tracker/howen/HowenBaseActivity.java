/*
 * Base class for the Howen screen that wires in Hilt dependency injection. The constructor
 * registers a context-available listener, so inject() runs once the activity's context exists,
 * which happens inside onCreate. inject() gets the generated component from a lazily built
 * ActivityComponentManager, casts it to HowenActivityInjector and injects this instance as a
 * HowenActivity. ViewModels requested without an explicit factory go through Hilt's activity
 * factory, which wraps the superclass factory.
 */
package com.renlavel.gps.tracker.howen;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import injection.HowenActivityInjector;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HowenBaseActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injection call, so any later call to inject() does nothing.
     */
    private boolean injected = false;

    // Injects dependencies once the activity's context becomes available.
    private void setupInjection() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: only the first caller creates the manager, and later calls
        // return the same instance without taking the lock.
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
     * Protected hook that a subclass may override to supply a different manager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }


    protected void inject() {
        if (!injected) {
            injected = true;
            ((HowenActivityInjector) generatedComponent()).injectHowenActivity((HowenActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    HowenBaseActivity() {
        setupInjection();
    }
}
