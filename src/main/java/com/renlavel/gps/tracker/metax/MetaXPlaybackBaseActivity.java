/*
 * Lazily creates a single ActivityComponentManager per activity. Once the activity gains a
 * Context, it injects the subclass through the component cast to PlaybackActivityInjector. The
 * constructor just registers that callback, because a Context is not available during
 * construction. View models are created through Hilt's activity factory wrapped around the
 * inherited default factory.
 */
package com.renlavel.gps.tracker.metax;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import app.metax.PlaybackActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MetaXPlaybackBaseActivity extends BaseActivity2 implements GeneratedComponentManager {
    /**
     * Volatile, so threads that read it without the lock see the manager only after it is fully
     * constructed.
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

    public final ActivityComponentManager getComponentManager() {
        // The outer check skips locking after initialization, and the inner check under
        // componentLock makes sure only one manager is built.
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
        // Because the flag is set before the component call, a repeated or nested call to inject
        // returns without injecting again.
        if (!injected) {
            injected = true;
            ((PlaybackActivityInjector) generatedComponent())
                   .injectMetaXPlaybackActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Package-private, so subclasses have to be in this package.
     */
    MetaXPlaybackBaseActivity() {
        super();
        registerInjectCallback();
    }
}
