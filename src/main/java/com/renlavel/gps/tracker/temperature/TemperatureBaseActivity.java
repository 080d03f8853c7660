package com.renlavel.gps.tracker.temperature;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import sh.e_2;

import app.fuel.FuelChartBaseActivity;

import reports.TemperatureReportListener;

/**
 * Base for TemperatureReportActivity. The cast in injectActivity throws ClassCastException for any
 * other subclass.
 */
public abstract class TemperatureBaseActivity extends FuelChartBaseActivity implements sh.c_2 {
    /**
     * Volatile because getComponentManager reads it without the lock after first creation.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    private void registerInjector() {
        Q0(new b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory C() {
        return qh.a_2.a(this, super.C());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second check under the lock keeps two racing threads from each creating a
                // manager.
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

    protected void injectActivity() {
        if (!injected) {
            // The flag flips before injection, so a second callback on the same instance does
            // nothing.
            injected = true;
            TemperatureReportListener injector = ((TemperatureReportListener)(j()));
            TemperatureReportListener uncheckedCast = injector;
            ((TemperatureReportListener) uncheckedCast).onReportActivity((TemperatureReportActivity) e_2.a(this));
        }
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    TemperatureBaseActivity() {
        registerInjector();
    }
}
