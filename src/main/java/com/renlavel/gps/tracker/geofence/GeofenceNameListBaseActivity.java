package com.renlavel.gps.tracker.geofence;

import android.content.Context;

import androidx.lifecycle.k0_2;

import app.checkable.list.BaseGeofenceListActivity;
import app.checkable.list.GeofenceNameListComponent;

import c.b_2;

public abstract class GeofenceNameListBaseActivity extends BaseGeofenceListActivity implements sh.c_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Every instance registers the inject callback, so subclasses need not do it themselves.
     */
    GeofenceNameListBaseActivity() {
        registerInjectCallback();
    }

    // Injects this activity once its context becomes available.
    private void registerInjectCallback() {
        Q0(new b_2() {
            @Override
            public void a(Context context) {
                GeofenceNameListBaseActivity.this.inject();
            }
        });
    }

            @Override
            public k0_2.b_2 C() {
                    return qh.a_2.a(
                                    this, super.C());
                    }

            @Override
            public final Object j() {
                    return getComponentManager().j();
                    }

        /**
         * Returns the component manager, creating it on first use.
         */
        public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
            // Double-checked creation. The lock is taken only while the manager is missing, and
            // the second check keeps a racing thread from replacing an instance already made. The
            // volatile field lets the unlocked read see the assigned manager.
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = createComponentManager();
                    }
                }
            }
            return componentManager;
        }

        /**
         * Creates the component manager for this activity.
         */
        protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
            // getComponentManager calls this at most once per instance, under the lock.
            return new dagger.hilt.android.internal.managers.a_2(this);
        }

        protected void inject() {
            // Repeated calls do nothing once the flag is set.
            if (!injected) {
                injected = true;
                ((GeofenceNameListComponent) j()).injectGeofenceNameListActivity(sh.e_2.a(this));
            }
        }
}
