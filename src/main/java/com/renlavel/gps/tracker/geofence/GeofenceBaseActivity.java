package com.renlavel.gps.tracker.geofence;

import android.content.Context;

import androidx.lifecycle.k0_2;

import app.checkable.list.ContentTypes;

import c.b_2;

/**
 * Builds its component manager lazily and injects itself through it at most once.
 */
public abstract class GeofenceBaseActivity extends AbstractGeofenceActivity implements sh.c_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    GeofenceBaseActivity() {
        super();

        registerInjectCallback();
    }

    // Injects this activity once its context becomes available.
    private void registerInjectCallback() {
        Q0(new b_2() {@Override public void a(Context context) {
            inject();
        }});
    }

        @Override
        public final Object j() {
                return getComponentManager().j();
                }

        @Override
        public k0_2.b_2 C() {
                return qh.a_2.a(
                                this, super.C());
                }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two racing
        // threads from each creating one. The field is volatile, so a thread reading it outside
        // the lock sees the assigned instance.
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
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        // The flag limits injection to one per instance; later calls return without injecting
        // again.
        if (!injected) {
            injected = true;
            ((ContentTypes) j()).injectGeofenceActivity(sh.e_2.a(this));
        }
    }
}
