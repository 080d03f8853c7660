package com.renlavel.gps.tracker.metax;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHelper;

import injection.GeneratedComponentManager;

import app.metax.DownloadCenterActivityInjector;

import hilt.viewmodel.HiltViewModelFactories;

/**
 * Base for the MetaX download center screen. It builds its activity component lazily and injects
 * itself through DownloadCenterActivityInjector when a context is available.
 */
public abstract class MetaXDownloadBaseActivity extends BaseActivity2 implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void registerInjectCallback() {
        Q0(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the fast path skip the lock, and the
        // second check under the lock keeps to one manager.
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
        // Guards against double injection. The flag is set before injecting, so a second callback
        // or direct call is a no-op.
        if (!injected) {
            injected = true;
            ((DownloadCenterActivityInjector) generatedComponent())
                    .inject(ComponentHelper.cast(this));
        }
    }

    MetaXDownloadBaseActivity() {
        super();
        // Registering here means the callback exists before the context becomes available.
        registerInjectCallback();
    }
}
