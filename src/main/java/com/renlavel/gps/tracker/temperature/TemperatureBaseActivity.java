/*
 * Base class for the temperature report screen that fills the activity's dependencies from a
 * generated component. A listener added in the constructor calls injectActivity when the context
 * becomes available, which happens at the start of onCreate. The component comes from an
 * ActivityComponentManager created lazily under a double-checked lock. The default ViewModel
 * factory is wrapped using the same setup, with the inherited factory passed along.
 */
package com.renlavel.gps.tracker.temperature;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import app.fuel.FuelChartBaseActivity;

import reports.TemperatureReportListener;

public abstract class TemperatureBaseActivity extends FuelChartBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first getComponentManager call; volatile so the double-checked lock publishes
     * a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Guards injectActivity so fields are injected at most once per instance, even if the listener
     * is invoked again.
     */
    private boolean injected = false;

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Requires the generated component to implement TemperatureReportListener and the instance to
     * be a TemperatureReportActivity. If either is not the case, a cast throws ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            TemperatureReportListener injector = ((TemperatureReportListener)(generatedComponent()));
            TemperatureReportListener uncheckedCast = injector;
            ((TemperatureReportListener) uncheckedCast).injectTemperatureReportActivity((TemperatureReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Package-private constructor: subclasses must live in this package, and every instance has
     * its injection listener before onCreate.
     */
    TemperatureBaseActivity() {
        registerInjector();
    }
}
