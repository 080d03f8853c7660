package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.StatusReportActivityInjector;
import contextaware.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import hilt.ComponentHelper;
import hilt.ComponentProvider;
import hilt.viewmodel.ViewModelFactories;

/**
 * StatusReportActivity2 is resolved in this same package, not imported.
 */
public abstract class Hilt_StatusReportBaseActivity extends StatusReportActivity2 implements ComponentProvider {
    /**
     * Volatile ensures the fast path without the lock sees either null or a finished manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_StatusReportBaseActivity(){
        super();
        // Injection cannot run until a context exists.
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
                // Checked again under the lock so only one manager is created.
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
            // Set before injecting, so later or nested calls skip; it is not reset if inject
            // throws.
            injected = true;
            ((StatusReportActivityInjector) generatedComponent())
                    .inject(ComponentHelper.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
