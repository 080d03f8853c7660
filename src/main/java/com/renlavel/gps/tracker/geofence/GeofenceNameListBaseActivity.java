/*
 * Base for a geofence name list activity that injects itself once its context is available. The
 * listener added in the constructor calls inject(). inject() reaches the component through
 * generatedComponent() and getComponentManager(), which create one ActivityComponentManager on
 * first use and then reuse it. The component is cast to GeofenceNameListComponent and passed this
 * activity through injectGeofenceNameListActivity. ViewModels come from Hilt's activity factory
 * layered over the inherited default factory.
 */
package com.renlavel.gps.tracker.geofence;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.checkable.list.BaseGeofenceListActivity;
import app.checkable.list.GeofenceNameListComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class GeofenceNameListBaseActivity extends BaseGeofenceListActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager never observes a partly
     * constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * One-way flag: once true, inject() returns without doing anything.
     */
    private boolean injected = false;

    GeofenceNameListBaseActivity() {
        // Runs in the constructor so the callback exists before the context is attached.
        registerInjectCallback();
    }

    // Injects this activity once its context becomes available.
    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                GeofenceNameListBaseActivity.this.inject();
            }
        });
    }

            @Override
            public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                    // Wraps, rather than replaces, the factory the superclass would return.
                    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                                    this, super.getDefaultViewModelProviderFactory());
                    }

            @Override
            public final Object generatedComponent() {
                    return getComponentManager().generatedComponent();
                    }

        /**
         * Returns the component manager, creating it on first use.
         */
        public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
            // The fast path skips the lock once the manager exists. The second null check inside
            // the lock keeps concurrent first calls from each creating a manager.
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
        protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
            return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }

        protected void inject() {
            if (!injected) {
                // Set before injecting, so a re-entrant or repeated call made during injection is
                // ignored.
                injected = true;
                ((GeofenceNameListComponent) generatedComponent()).injectGeofenceNameListActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
            }
        }
}
