/*
 * Provides Hilt injection for the SIM detail form. A context-available listener registered in the
 * constructor calls inject, which injects the instance as a SimDetailAddActivity through a lazily
 * built activity component. That component is created once and shared by generatedComponent and
 * inject. The view-model factory is wrapped so view models requested by the form can come from
 * Hilt.
 */
package com.renlavel.gps.tracker.simtrack;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import simtrackinjection.Hilt_SimDetailBaseActivity_GeneratedInjector;

public abstract class SimDetailBaseActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
    // Lazily created manager that holds the activity component.
    private volatile ActivityComponentManager componentManager;

    /**
     * Lock object private to getComponentManager, held only while the manager is first created.
     */
    private final Object componentLock = new Object();

    // Set once this activity has been injected, so injection runs only once.
    private boolean applicationInjected = false;

    /**
     * Injects this activity as soon as a context is available.
     */
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // This runs before a subclass's onCreate goes on past its super call, so injected
                // members are ready there.
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read makes a fully built manager visible without locking. The repeated null
        // check inside the lock keeps creation to a single instance when two threads race.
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
     * Creates a new {@link ActivityComponentManager} for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!applicationInjected) {
            // Because the flag flips first, any later context callback on this instance returns
            // without touching the component.
            applicationInjected = true;

            ((Hilt_SimDetailBaseActivity_GeneratedInjector) generatedComponent()).injectSimDetailAddActivity((SimDetailAddActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    SimDetailBaseActivity() {
        // Registering here guarantees the listener is in place before the context is attached.
        registerInjector();
    }
}
