/*
 * Places Hilt injection on top of StatusReportActivity2 for a status report screen. The
 * constructor registers a listener that runs injectActivity when a context becomes available.
 * injectActivity gets the component through a lazily built ActivityComponentManager, casts it to
 * StatusReportListener and injects this instance as a StatusReportActivity. The manager is created
 * at most once and then reused.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.StatusReportListener;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StatusReportBaseActivity extends StatusReportActivity2 implements GeneratedComponentManager<Object> {
    /**
     * Must be volatile because componentManager reads it without holding the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injectStatusReportActivity from running more than once, even if injectActivity is
     * called repeatedly.
     */
    private boolean injected = false;

    Hilt_StatusReportBaseActivity(){
        super();
        // Registering during construction ensures the listener is present before the activity's
        // context is available.
        setupInjection();
    }

    private void setupInjection(){
        // Injects this activity once a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt ViewModels get injected and all others are created
        // by the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Runs only when the second, locked check still finds null, which prevents
                    // duplicate managers under contention.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, while holding the lock; subclasses may supply their own
     * manager.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // Marked before injecting. Both casts must succeed: the component must be a
            // StatusReportListener and this a StatusReportActivity.
            injected = true;
            ((StatusReportListener) generatedComponent())
                    .injectStatusReportActivity((StatusReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every call returns the component of the single manager held by this instance.
        return componentManager().generatedComponent();
    }
}
