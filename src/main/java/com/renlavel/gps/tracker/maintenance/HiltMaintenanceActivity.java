/*
 * Adds injection to the maintenance alert screen. The constructor registers a context-available
 * listener, so inject() runs once before onCreate. inject() casts the activity to a
 * GeneratedComponentManager, takes its component and injects the MaintenanceAlertActivity. The
 * cast depends on the runtime object supplying a component of the type cast to.
 */
package com.renlavel.gps.tracker.maintenance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import maintenance.BaseMaintenanceActivity;
import maintenance.MaintenanceAlertActivityCallback;

abstract public class HiltMaintenanceActivity extends BaseMaintenanceActivity {
    private boolean injected = false;

    HiltMaintenanceActivity() {
        super();
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before injecting, so repeated context callbacks inject only once.
        if (!injected) {
            injected = true;
            ((MaintenanceAlertActivityCallback) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectMaintenanceAlertActivity(((MaintenanceAlertActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
