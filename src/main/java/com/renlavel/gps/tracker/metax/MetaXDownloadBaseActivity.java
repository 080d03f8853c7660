/*
 * Creates an ActivityComponentManager on first use and keeps it for the life of the activity. When
 * a Context becomes available, it injects the subclass through the component cast to
 * DownloadCenterActivityInjector. The constructor only registers that callback, since no Context
 * exists while the object is being built. View models come from Hilt's activity factory layered
 * over the inherited default factory.
 */
package com.renlavel.gps.tracker.metax;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import app.metax.DownloadCenterActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MetaXDownloadBaseActivity extends BaseActivity2 implements GeneratedComponentManager {
    /**
     * Volatile, so a reader that skips the lock never sees a partly built manager.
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the first test avoids locking once the manager is set, and the second,
        // under componentLock, stops two threads from each creating one.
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
        // The flag is set first, so injection runs once even if the callback fires again or inject
        // is called while it is still running.
        if (!injected) {
            injected = true;
            ((DownloadCenterActivityInjector) generatedComponent())
                    .injectMetaXDownloadCenterActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    MetaXDownloadBaseActivity() {
        super();
        registerInjectCallback();
    }
}
