/*
 * Base for NewVehicleActivity that creates its component manager lazily and injects the activity
 * once. The constructor's addOnContextAvailableListener callback runs inject in onContextAvailable.
 * inject, once only (injected flag), hands UnsafeCasts.unsafeCast(this) as NewVehicleActivity to
 * generatedComponent()'s OnNewVehicleActivityListener; other subclasses throw ClassCastException.
 * getDefaultViewModelProviderFactory is DefaultViewModelFactories.getActivityFactory(this, super).
 */
package com.renlavel.gps.tracker.newVehicle;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.devices.add.OnNewVehicleActivityListener;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivityBase extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked read in getComponentManager sees a fully built manager once
     * another thread has set it.
     */
    private volatile ActivityComponentManager componentManager;

    // Guards the lazy creation of the component manager
    private final Object componentLock = new Object();

    /**
     * Ensures the listener call runs once, however often the callback fires.
     */
    private boolean injected = false;

    HiltActivityBase() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltActivityBase.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the first read skips the lock once the manager exists, and the
     * second read inside the lock stops two threads from both creating one.
     */
    public final ActivityComponentManager getComponentManager() {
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
     * Creates the component manager for this activity. Subclasses
     * can override this method to provide custom components.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OnNewVehicleActivityListener) generatedComponent()).onNewVehicleActivity(
                    (NewVehicleActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Goes through getComponentManager, so the first call to generatedComponent() creates the
     * manager if it is still null.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
