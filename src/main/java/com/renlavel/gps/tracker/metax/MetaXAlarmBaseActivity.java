/*
 * Keeps one ActivityComponentManager per activity, built on first use. The first time the activity
 * has a Context, it injects the subclass through the component cast to AlarmActivityInjector. The
 * constructor only registers that callback, because no Context exists during construction. View
 * models are created through Hilt's activity factory, which wraps the inherited default factory.
 */
package com.renlavel.gps.tracker.metax;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import app.metax.AlarmActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MetaXAlarmBaseActivity extends BaseActivity2 implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that reads it without the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids locking after the first call, and the inner check under
        // componentLock keeps racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the component call, so any later call to inject returns at once,
        // including one made while injection is still running.
        if (!injected) {
            injected = true;
            ((AlarmActivityInjector) generatedComponent())
                    .injectMetaXAlarmActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    MetaXAlarmBaseActivity() {
        super();
        registerInjectCallback();
    }
}
