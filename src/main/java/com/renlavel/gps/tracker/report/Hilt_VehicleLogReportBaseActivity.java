package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.ReportBaseActivity;
import app.report.VehicleLogReportActivityInjector;
import contextaware.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import hilt.ComponentHelper;
import hilt.ComponentProvider;
import hilt.viewmodel.ViewModelFactories;

public abstract class Hilt_VehicleLogReportBaseActivity extends ReportBaseActivity implements ComponentProvider {
    /**
     * Volatile so threads that skip the lock read null or a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_VehicleLogReportBaseActivity(){
        super();
        // Injection waits for a context; none exists during construction.
        setupInjection();
    }

    private void setupInjection(){
        // Injects this activity once a context is available.
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Inner check keeps one manager when two threads pass the outer check together.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // Set before inject: any repeat returns immediately, and a failed inject is never
            // attempted again.
            injected = true;
            ((VehicleLogReportActivityInjector) generatedComponent())
                    .inject(ComponentHelper.cast(this));
        }
    }

    /**
     * Creates the manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
