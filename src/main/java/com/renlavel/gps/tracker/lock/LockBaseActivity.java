/*
 * Base for the lock screen that handles its Dagger Hilt injection. The constructor passes Q0 a
 * callback whose a(Context) calls inject(). inject() runs once and gets the component from j(),
 * which builds the ActivityComponentManager lazily, then injects this object cast to LockActivity.
 * The default view model factory is the one qh.a_2.a returns for the superclass factory.
 */
package com.renlavel.gps.tracker.lock;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import lockbase.LockInjector;
import lockbase.LockParentActivity;

import sh.e_2;

public abstract class LockBaseActivity extends LockParentActivity implements sh.c_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private void scheduleInjection() {
        Q0(new c.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object j() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field is read outside and again inside the lock, so
     * racing first calls still create a single manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Set on the first inject() call so later callbacks do nothing.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LockInjector) j()).injectLockActivity((LockActivity) e_2.a(LockBaseActivity.this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    LockBaseActivity() {
        scheduleInjection();
    }
}
