package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.FillAndEjectReportActivityInjector;
import app.report.FuelFillReportActivity;
import contextaware.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import hilt.ComponentHelper;
import hilt.ComponentProvider;
import hilt.viewmodel.ViewModelFactories;

public abstract class Hilt_FillAndEjectReportBaseActivity extends FuelFillReportActivity implements ComponentProvider {
    /**
     * Volatile pairs with the unlocked check below so no thread sees a partly constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Dedicated lock object, so creating the manager does not lock on the activity instance
     * itself.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_FillAndEjectReportBaseActivity(){
        super();
        // Injection is deferred until a context exists.
        setupInjection();
    }

    private  void setupInjection(){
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
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable, but componentManager calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // Set before injecting; a second context callback or a re-entrant call does nothing.
            injected = true;
            ((FillAndEjectReportActivityInjector) generatedComponent())
                    .inject(ComponentHelper.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
