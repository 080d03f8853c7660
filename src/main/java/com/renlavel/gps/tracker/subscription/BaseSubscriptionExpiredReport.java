/*
 * Gives SubscriptionExpiredReport its Hilt injection. The constructor registers a callback whose
 * only job is to call inject, and inject passes the activity to the
 * SubscriptionExpiredReportInjector returned by generatedComponent(). generatedComponent() is
 * served by one ActivityComponentManager, created lazily under componentLock.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import report.SubscriptionExpiredReportInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSubscriptionExpiredReport extends BaseActivity2 implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the manager written under the lock is seen complete by threads reading it
     * without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject run the injector once; every later call finds it true and returns.
     */
    private boolean injected = false;

    BaseSubscriptionExpiredReport() {
        registerInjectionCallback();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseSubscriptionExpiredReport.this.inject();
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
        // Outer check avoids locking after creation; inner check keeps a racing second thread from
        // replacing the manager already built.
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
            // Flipped before injecting, so a repeated callback or re-entrant call returns at once.
            this.injected = true;
            ((SubscriptionExpiredReportInjector) generatedComponent()).injectSubscriptionExpiredReport((SubscriptionExpiredReport) UnsafeCasts.unsafeCast(this));
        }
    }
}
