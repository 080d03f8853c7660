/*
 * Base for the lock history screen that handles its Dagger Hilt injection. The constructor passes
 * addOnContextAvailableListener a callback whose onContextAvailable calls inject(). inject() runs
 * once and takes the component from getComponentManager(), which builds the manager lazily, then
 * injects this object cast to LockHistoryActivity. The default view model factory is what
 * DefaultViewModelFactories.getActivityFactory returns for the superclass factory.
 */
package com.renlavel.gps.tracker.lock;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import lockbase.LockHistoryInjector;
import lockbase.LockHistoryParentActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class LockHistoryBaseActivity extends LockHistoryParentActivity implements GeneratedComponentManager<Object> {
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
     * Double-checked locking: the volatile field is checked before and inside the lock, so
     * concurrent first calls create only one manager.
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
     * Flips on the first inject() so repeated callbacks never inject twice.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LockHistoryInjector) generatedComponent()).injectLockHistoryActivity((LockHistoryActivity) UnsafeCasts.unsafeCast(LockHistoryBaseActivity.this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    LockHistoryBaseActivity() {
        scheduleInjection();
    }
}
