/*
 * Brings Hilt injection to a geofence report screen derived from GeofenceReportActivity2. The
 * constructor adds a context-available listener that calls injectActivity. injectActivity fetches
 * the component through componentManager, which creates the ActivityComponentManager lazily under
 * a lock. It casts the component to GeofenceReportListener and injects this instance as a
 * GeofenceReportActivity. The injected flag makes injection happen once per instance.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.GeofenceReportActivity2;
import app.report.GeofenceReportListener;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GeofenceReportBaseActivity extends GeofenceReportActivity2 implements GeneratedComponentManager<Object> {
    /**
     * Kept volatile because componentManager reads it outside the lock before deciding whether to
     * synchronize.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Once true, later calls to injectActivity return without touching the component.
     */
    private boolean injected = false;

    Hilt_GeofenceReportBaseActivity(){
        super();
        // Done in the constructor so the listener is registered before the activity's context can
        // become available.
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
        // Wraps the superclass factory so that only Hilt ViewModels are built with injection, and
        // the rest fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // All callers go through componentManager, so they share the one component of this
        // instance.
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The repeated test under the lock keeps a waiting thread from creating a second
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Invoked at most once per instance, from the synchronized block; an override can supply
     * another manager.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // Set before injecting. This instance must be a GeofenceReportActivity and the
            // component a GeofenceReportListener, or a ClassCastException is thrown.
            injected = true;
            ((GeofenceReportListener) generatedComponent())
                    .injectGeofenceReportActivity((GeofenceReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
