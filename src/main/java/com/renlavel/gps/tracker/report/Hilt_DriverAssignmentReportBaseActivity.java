/*
 * Adds Hilt injection on top of ReportActivity for a driver assignment report screen. The
 * constructor registers a listener that calls injectActivity once the activity has a context.
 * injectActivity gets the component from a lazily created, per-instance ActivityComponentManager,
 * casts it to DriverAssignmentListener and injects this object as a DriverAssignmentReport. The
 * constructor is package-private, so only classes in this package can extend it.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.DriverAssignmentListener;
import app.report.ReportActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DriverAssignmentReportBaseActivity extends ReportActivity  implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock on the fast path, so it must be volatile for a manager published by
     * another thread to be seen complete.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice when injectActivity is called again, for example from a
     * subclass.
     */
    private boolean injected = false;

    Hilt_DriverAssignmentReportBaseActivity()
    {
        super();
        setupInjection();
    }

    private void setupInjection()
    {
        // Injects this activity once a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The anonymous listener has no injectActivity of its own, so this qualified call
                // reaches the same overridable activity method.
                Hilt_DriverAssignmentReportBaseActivity.this.injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels are resolved by the returned factory, and any other ViewModel falls
        // through to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock because another thread may have created the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs only inside the locked null check, so each instance builds at most one manager.
     * Subclasses can override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The component must implement DriverAssignmentListener, and this must really be a
            // DriverAssignmentReport, or the casts throw ClassCastException.
            injected = true;
            ((DriverAssignmentListener) generatedComponent()).injectDriverAssignmentReport((DriverAssignmentReport) UnsafeCasts.unsafeCast(this));
        }
    }
}
