/*
 * Gives a vehicle log report activity, built on ReportBaseActivity, its Hilt injection. The
 * constructor adds a context-available listener that calls injectActivity. injectActivity gets the
 * component from componentManager, which builds the ActivityComponentManager once under a lock. It
 * then casts the component to VehicleLogReportListener and injects this instance as a
 * VehicleLogReportActivity. A flag limits injection to one run.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.ReportBaseActivity;
import app.report.VehicleLogReportListener;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VehicleLogReportBaseActivity extends ReportBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that threads on the unlocked fast path see the manager only after its
     * construction is complete.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * After the first injection, further injectActivity calls are no-ops.
     */
    private boolean injected = false;

    Hilt_VehicleLogReportBaseActivity(){
        super();
        // Installed at construction, so the listener exists before any lifecycle step supplies the
        // context.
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
        // Hilt ViewModels are built with injected dependencies, and every other ViewModel falls
        // through to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Reached only when the locked recheck still finds null, so concurrent callers
                    // share one manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Invoked at most once per instance, under the lock. An override may return a different
     * manager.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // Set before injecting. The instance must be a VehicleLogReportActivity and the
            // component a VehicleLogReportListener, or the casts throw ClassCastException.
            injected = true;
            ((VehicleLogReportListener) generatedComponent())
                    .injectVehicleLogReportActivity((VehicleLogReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the per-instance manager, so repeated calls reach the same component.
        return componentManager().generatedComponent();
    }
}
