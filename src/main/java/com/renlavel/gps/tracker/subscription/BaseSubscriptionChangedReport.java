/*
 * Gives SubscriptionChangedReport its Hilt injection. A callback registered in the constructor
 * calls inject, which asks the SubscriptionChangedReportInjector returned by generatedComponent()
 * to inject the activity; generatedComponent() reads from one lazily built component manager.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import report.SubscriptionChangedReportInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSubscriptionChangedReport extends BaseActivity2 implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so readers that skip the lock see the reference published inside it fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Becomes true on the first inject call; later calls return without touching the injector.
     */
    private boolean injected = false;

    BaseSubscriptionChangedReport() {
        registerInjectionCallback();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseSubscriptionChangedReport.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        // Checked twice, outside and inside componentLock, so at most one manager is created even
        // if several threads arrive while it is null.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the injector call, so a nested inject during injection is a no-op.
            this.injected = true;
            ((SubscriptionChangedReportInjector) generatedComponent()).injectSubscriptionChangedReport((SubscriptionChangedReport) UnsafeCasts.unsafeCast(this));
        }
    }
}
