/*
 * Keeps one ActivityComponentManager per activity, built on first use, and exposes that manager's
 * component through generatedComponent. Once the activity has a Context it calls the subclass's
 * inject(). The constructor only registers that callback, because no Context exists while the
 * object is being constructed. View models are created through Hilt's activity factory, which
 * wraps the inherited default factory.
 */
package com.renlavel.gps.tracker.map;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MapBaseActivity extends RouteMapActivity implements GeneratedComponentManager<Object> {
    /**
     * Written only while holding lock but read without it. Because it is volatile, a thread that
     * sees a non-null value also sees a fully built manager.
     */
    private volatile ActivityComponentManager hiltComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager exists. The inner check stops two racing
        // threads from each building one.
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = createComponentManager();
                }
            }
        }
        return hiltComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected abstract void inject();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    MapBaseActivity() {
        super();
        registerInjectCallback();
    }
}
