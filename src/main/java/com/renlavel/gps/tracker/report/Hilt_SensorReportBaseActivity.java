/*
 * Attaches Hilt injection to a sensor report activity built on ReportBaseActivity. The constructor
 * registers a listener, and once a context is available it runs injectActivity. injectActivity
 * obtains the component from a lazily created ActivityComponentManager and casts it to
 * SensorReportCallback. It then injects this instance as a SensorReportActivity. The manager is
 * created once with double-checked locking and reused afterward.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.ReportBaseActivity;
import app.report.SensorReportCallback;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SensorReportBaseActivity extends ReportBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * The unlocked check in componentManager depends on this being volatile so that a manager
     * created on another thread is seen fully initialized.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures injectSensorReportActivity runs for only the first injectActivity call on this
     * instance.
     */
    private boolean injected = false;

    Hilt_SensorReportBaseActivity() {
        super();
        // The listener is registered at construction so that it is in place before the activity
        // gets a context.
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
        // Hilt ViewModels are created with their dependencies, and all other ViewModels fall back
        // to the factory from the superclass.
        return  DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Reached only if the field is still null after the lock is acquired, so at
                    // most one manager is stored.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called once per instance, under the lock; subclasses may override it to return a different
     * manager.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // Flag first, then injection. The casts require a SensorReportCallback component and a
            // SensorReportActivity instance; otherwise they throw ClassCastException.
            injected = true;
            ((SensorReportCallback) generatedComponent())
                    .injectSensorReportActivity((SensorReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
