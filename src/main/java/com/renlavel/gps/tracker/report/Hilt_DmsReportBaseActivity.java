/*
 * Connects Hilt field injection to a report activity built on ReportBaseActivity. The constructor
 * registers a context-available listener. When that listener fires, injectActivity asks the lazily
 * built ActivityComponentManager for its component, casts it to DmsReportListener and passes this
 * instance to injectDMSReportActivity. The manager is created at most once per instance and is
 * reused by every later generatedComponent call.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.DmsReportListener;
import app.report.ReportBaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DmsReportBaseActivity extends ReportBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager assigned under the lock is seen fully built by threads that take the
     * unlocked fast path in componentManager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_DmsReportBaseActivity(){
        super();
        // Registering here, before any lifecycle callback runs, means the listener is already in
        // place when the context becomes available.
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
        // Wraps the superclass factory so Hilt-annotated ViewModels receive their dependencies,
        // while all other ViewModels are still built by that delegate.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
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
            // The flag is set before the call, so a repeated injectActivity does nothing. The cast
            // of this to DMSReportActivity succeeds only when the concrete instance is that class;
            // otherwise it throws ClassCastException.
            injected = true;
            ((DmsReportListener) generatedComponent())
                    .injectDMSReportActivity((DMSReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
