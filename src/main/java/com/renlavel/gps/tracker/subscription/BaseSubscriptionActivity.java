/*
 * Supplies Hilt wiring for SubscriptionActivity. The constructor registers a callback that calls
 * inject, and inject hands the activity to the SubscriptionActivityInjector obtained through
 * generatedComponent(), which delegates to an ActivityComponentManager built lazily, then reused.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import report.SubscriptionActivityInjector;
import subscription.report.SubscriptionReportActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSubscriptionActivity extends SubscriptionReportActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that sees it non-null also sees the fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so the injector runs at most once per instance, however often the callback
     * fires.
     */
    private boolean injected = false;

    BaseSubscriptionActivity() {
        registerInjectionCallback();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseSubscriptionActivity.this.inject();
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
        // The unlocked check skips the lock once the manager exists; the second check inside
        // componentLock stops two threads that both saw null from each building one.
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
            // The flag is set before the injector call, so an inject made again during injection
            // does nothing.
            this.injected = true;
            ((SubscriptionActivityInjector) generatedComponent()).injectSubscriptionActivity((SubscriptionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
