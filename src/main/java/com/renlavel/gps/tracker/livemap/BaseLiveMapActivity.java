/*
 * Defers this live-map activity's injection: the constructor passes addOnContextAvailableListener a
 * callback whose onContextAvailable calls inject(), which runs at most once, taking the component
 * from generatedComponent() and injecting UnsafeCasts.unsafeCast(this) as a LiveMapActivity.
 */
package com.renlavel.gps.tracker.livemap;

import android.content.Context;

import com.renlavel.gps.tracker.map.VehicleMapActivity;

import livemapbase.LiveMapComponent;

import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseLiveMapActivity extends VehicleMapActivity {
    private void scheduleInjection() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LiveMapComponent) generatedComponent())
                    .injectLiveMapActivity((LiveMapActivity) UnsafeCasts.unsafeCast(BaseLiveMapActivity.this));
        }
    }

    BaseLiveMapActivity() {
        scheduleInjection();
    }
}
