/*
 * Adds Hilt injection to the login screen. The constructor registers a context-available listener,
 * so inject() runs once a context exists and before onCreate. inject() gets the activity component
 * from an ActivityComponentManager that is built lazily and shared under a lock, then injects the
 * LoginActivity. The default view-model factory is also wrapped so Hilt-provided view models can
 * be created.
 */
package com.renlavel.gps.tracker.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.login.BaseLoginActivity;
import login.LoginActivityComponent;

abstract public class HiltLoginActivity extends BaseLoginActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading the field outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so that later context callbacks do not inject the activity a second time.
     */
    private boolean injected = false;

    HiltLoginActivity() {
        super();
        registerInjectCallback();
    }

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
        // Wraps the platform factory rather than replacing it, so view models that Hilt does not
        // provide still get created the default way.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked a second time inside the lock, so that two threads that both saw null
                // still build only one manager.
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
        // The flag is set before the component call, so a nested call to inject() returns at once.
        if (!injected) {
            injected = true;
            ((LoginActivityComponent) generatedComponent()).injectLoginActivity(((LoginActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
