/*
 * Gives SubscriptionChangedReport its Hilt injection. A callback registered in the constructor
 * calls inject, which asks the SubscriptionChangedReportInjector returned by j() to inject the
 * activity. j() reads from an ActivityComponentManager built on first use and then reused.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import report.SubscriptionChangedReportInjector;

import sh.c_2;
import sh.e_2;

public abstract class BaseSubscriptionChangedReport extends BaseActivity2 implements c_2 {
    /**
     * Volatile, so readers that skip the lock see the reference published inside it fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Becomes true on the first inject call; later calls return without touching the injector.
     */
    private boolean injected = false;

    BaseSubscriptionChangedReport() {
        registerInjectionCallback();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerInjectionCallback() {
        Q0(new c.b_2() {
            @Override
            public void a(Context context) {
                BaseSubscriptionChangedReport.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory C() {
        return qh.a_2.a(this, super.C());
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        // Checked twice, outside and inside componentLock, so at most one manager is created even
        // if several threads arrive while it is null.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the injector call, so a nested inject during injection is a no-op.
            this.injected = true;
            ((SubscriptionChangedReportInjector) j()).injectSubscriptionChangedReport((SubscriptionChangedReport) e_2.a(this));
        }
    }
}
