package com.renlavel.gps.tracker.home;

import android.content.Context;

import androidx.lifecycle.k0_2;

import c.b_2;

import app.base.DashboardActivity;
import app.base.HomeNavigationListener;

import sh.e_2;

public abstract class HomeBaseActivity extends DashboardActivity implements sh.c_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registration happens in the constructor, so every subclass instance gets the inject
     * callback.
     */
    HomeBaseActivity() {
        registerInjectCallback();
    }

    // Injects this activity once its context becomes available.
    private void registerInjectCallback() {
        Q0(new b_2() {
            @Override
            public void a(Context context) {
                HomeBaseActivity.this.inject();
            }
        });
    }
    @Override
    public k0_2.b_2 C() {
            return qh.a_2.a(
                                        this, super.C());
                                }

        public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
                // The lock is taken only while the manager is missing, and the second check stops
                // racing threads from each building one. The volatile field publishes the instance
                // to readers that skip the lock.
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                                componentManager = createComponentManager();
                                }
                        }
                    }
                return componentManager;
            }

        protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
            return new dagger.hilt.android.internal.managers.a_2(this);
        }
    protected void inject() {
        // Runs once per instance. It goes through j(), which builds the component manager first if
        // none exists yet.
        if (!injected) {
                injected = true;
                ((HomeNavigationListener) j()).attachHomeActivity(e_2.a(this));
            }
    }

        @Override
        public final Object j() {
                return getComponentManager().j();
                }
}
