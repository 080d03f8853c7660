package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.DmsReportActivityInjector;
import app.report.ReportBaseActivity;
import contextaware.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import hilt.ComponentHelper;
import hilt.ComponentProvider;
import hilt.viewmodel.ViewModelFactories;

public abstract class Hilt_DmsReportBaseActivity extends ReportBaseActivity implements ComponentProvider {
    /**
     * Volatile so a thread skipping the lock never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_DmsReportBaseActivity(){
        super();
        // No context exists yet while constructing, so injection waits for the listener.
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
        return ViewModelFactories.createActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock keeps one manager per activity when threads race.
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
            // The flag is set before injecting, so a re-entrant call returns at once; if inject
            // throws, it is never retried.
            injected = true;
            ((DmsReportActivityInjector) generatedComponent())
                    .inject(ComponentHelper.cast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
