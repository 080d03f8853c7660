/*
 * Connects Hilt injection to a speed-versus-distance report that extends SpeedVsDistanceActivity.
 * A context-available listener registered in the constructor calls injectActivity. That method
 * reaches the component through componentManager, which creates the ActivityComponentManager once
 * under a lock. It casts the component to SpeedVsDistanceListener and injects this instance as a
 * SpeedVsDistanceReportActivity. The constructor is package-private, so subclasses must be in this
 * package.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.SpeedVsDistanceActivity;
import app.report.SpeedVsDistanceListener;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SpeedVsDistanceReportBaseActivity extends SpeedVsDistanceActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the lock-free first check in componentManager safely observes a manager
     * created by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Blocks a repeat injection if injectActivity runs again, for example through an override.
     */
    private boolean injected = false;

    Hilt_SpeedVsDistanceReportBaseActivity(){
        super();
        // Registration in the constructor guarantees the listener exists before the context is
        // attached.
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
        // The returned factory injects Hilt-annotated ViewModels and passes every other request to
        // the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so every call shares the one manager and component of
        // this instance.
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked after acquiring the lock, because another thread may already have set
                // the field.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Executed at most once per instance, inside the synchronized block. An override can
     * substitute the manager.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // Set before the call. The component must implement SpeedVsDistanceListener and this
            // must be a SpeedVsDistanceReportActivity, or ClassCastException results.
            injected = true;
            ((SpeedVsDistanceListener) generatedComponent())
                    .injectSpeedVsDistanceReportActivity((SpeedVsDistanceReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
