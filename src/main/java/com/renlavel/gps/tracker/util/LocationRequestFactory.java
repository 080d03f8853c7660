/*
 * Supplies location requests for the fused location API through one shared Companion instance.
 */
package com.renlavel.gps.tracker.util;

import com.google.android.gms.location.LocationRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LocationRequestFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a fresh request on every call. highAccuracy only adds the setNumUpdates(1) setting;
         * everything else is identical.
         */
        public final LocationRequest createRequest(boolean highAccuracy) {
            // Interval, fastest interval and max wait are all 1000 ms. Priority 102 is
            // PRIORITY_BALANCED_POWER_ACCURACY for both flag values, so the flag leaves the
            // requested accuracy unchanged.
            LocationRequest request = LocationRequest.create();
            request.setInterval(1000L);
            request.setFastestInterval(1000L);
            if (highAccuracy) {
                request.setNumUpdates(1);
            }
            request.setMaxWaitTime(1000L);
            request.setPriority(102);
            return request;
        }
    }
}
