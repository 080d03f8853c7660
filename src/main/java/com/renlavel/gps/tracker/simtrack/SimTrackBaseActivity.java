/*
 * Handles Hilt injection for the tracking schedule screen. The constructor adds a
 * context-available listener whose inject call asks the activity component to fill this instance
 * as a SimTrackScheduleActivity. getComponentManager creates the component manager on first use
 * under a lock and reuses it for every later call, including generatedComponent. The default
 * view-model factory is replaced with a Hilt-aware wrapper around the superclass factory.
 */
package com.renlavel.gps.tracker.simtrack;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import simtrackinjection.Hilt_SimTrackBaseActivity_GeneratedInjector;

public abstract class SimTrackBaseActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
    // Lazily created manager that holds the activity component.
    private volatile ActivityComponentManager componentManager;

    /**
     * Only getComponentManager synchronizes on this object, and only until the manager exists.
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
                // Called as soon as a context is available, so fields are injected before subclass
                // creation code after super.onCreate runs.
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Check, lock, check again. After the first creation, callers never block, and the
        // volatile field publishes the finished manager to other threads.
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
            // The flag is set ahead of injection, so at most one injection attempt is ever made
            // per instance.
            applicationInjected = true;

            ((Hilt_SimTrackBaseActivity_GeneratedInjector) generatedComponent()).injectSimTrackScheduleActivity((SimTrackScheduleActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    SimTrackBaseActivity() {
        // The constructor is the earliest point at which the listener can be added, ahead of any
        // context.
        registerInjector();
    }
}
