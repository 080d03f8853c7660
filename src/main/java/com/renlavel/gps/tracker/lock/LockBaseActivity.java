/*
 * Base for the lock screen that handles its Dagger Hilt injection. The constructor passes
 * addOnContextAvailableListener a callback whose onContextAvailable calls inject(). inject() runs
 * once and gets the component from getComponentManager(), built lazily, then injects this object
 * cast to LockActivity. DefaultViewModelFactories.getActivityFactory wraps the superclass factory.
 */
package com.renlavel.gps.tracker.lock;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import lockbase.LockInjector;
import lockbase.LockParentActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class LockBaseActivity extends LockParentActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private void scheduleInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field is read outside and again inside the lock, so
     * racing first calls still create a single manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Set on the first inject() call so later callbacks do nothing.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LockInjector) generatedComponent()).injectLockActivity((LockActivity) UnsafeCasts.unsafeCast(LockBaseActivity.this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    LockBaseActivity() {
        scheduleInjection();
    }
}
