/*
 * Keeps one ActivityComponentManager per activity, created lazily. As soon as the activity has a
 * Context, it injects the subclass through the component cast to MetaXActivityInjector.
 * Registering that callback is all the constructor does, because no Context exists yet. View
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

import app.metax.MetaXActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MetaXBaseActivity extends BaseActivity2 implements GeneratedComponentManager {
    /**
     * Volatile, so an unlocked read sees either null or a completely built manager.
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
        // Checked once without the lock for speed, then again under componentLock so only one
        // manager is ever created.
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
        // Setting the flag before injecting makes any later call to inject do nothing, even one
        // made while injection is running.
        if (!injected) {
            injected = true;
            ((MetaXActivityInjector) generatedComponent())
                    .injectMetaXActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Package-private, so subclasses must live in this package.
     */
    MetaXBaseActivity() {
        super();
        registerInjectCallback();
    }
}
