/*
 * Sets up Hilt dependency injection for the settings screen. The constructor registers a listener,
 * and once the activity has a context that listener asks the activity component to inject this
 * instance as a SettingsActivity. getComponentManager builds the component manager at most once.
 * generatedComponent and inject both go through that same manager.
 */
package com.renlavel.gps.tracker.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import settingsinjection.Hilt_BaseActivity_GeneratedInjector;

public abstract class BaseActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
    // Lazily created manager that holds the activity component.
    private volatile ActivityComponentManager componentManager;

    /**
     * Monitor used only by getComponentManager. Because it is a private object, no outside code
     * can lock on the same monitor.
     */
    private final Object componentLock = new Object();

    // Set once this activity has been injected, so injection runs only once.
    private boolean applicationInjected = false;

    /**
     * Injects this activity as soon as a context is available.
     */
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // This fires while the activity is being created. Injected fields are therefore
                // set by the time a subclass's onCreate continues past super.onCreate.
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModelProvider(this) can build Hilt view models and
        // still falls back to the normal factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: once the manager is set, this unlocked read skips the lock. The
        // second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Creates a new {@link ActivityComponentManager} for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!applicationInjected) {
            // The flag is raised before the component call, so a repeated context callback never
            // injects again, even if the first attempt threw.
            applicationInjected = true;

            ((Hilt_BaseActivity_GeneratedInjector) generatedComponent()).injectSettings((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    BaseActivity() {
        // The listener is registered in the constructor so it exists before any context is
        // attached.
        registerInjector();
    }
}
