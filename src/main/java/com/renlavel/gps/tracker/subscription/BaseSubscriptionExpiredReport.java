/*
 * Gives SubscriptionExpiredReport its Hilt injection. The constructor registers a callback whose
 * only job is to call inject, and inject passes the activity to the
 * SubscriptionExpiredReportInjector returned by j(). j() is served by one
 * ActivityComponentManager, created lazily under componentLock.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import report.SubscriptionExpiredReportInjector;

import sh.c_2;
import sh.e_2;

public abstract class BaseSubscriptionExpiredReport extends BaseActivity2 implements c_2 {
    /**
     * Volatile so the manager written under the lock is seen complete by threads reading it
     * without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject run the injector once; every later call finds it true and returns.
     */
    private boolean injected = false;

    BaseSubscriptionExpiredReport() {
        registerInjectionCallback();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerInjectionCallback() {
        Q0(new c.b_2() {
            @Override
            public void a(Context context) {
                BaseSubscriptionExpiredReport.this.inject();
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
        // Outer check avoids locking after creation; inner check keeps a racing second thread from
        // replacing the manager already built.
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
            // Flipped before injecting, so a repeated callback or re-entrant call returns at once.
            this.injected = true;
            ((SubscriptionExpiredReportInjector) j()).injectSubscriptionExpiredReport((SubscriptionExpiredReport) e_2.a(this));
        }
    }
}
