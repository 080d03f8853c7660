package com.renlavel.gps.tracker.util;

import com.google.android.gms.location.LocationRequest;

import app.util.g_2;

public abstract class LocationRequestFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a fresh request on every call. highAccuracy only adds the M(1) setting;
         * everything else is identical.
         */
        public final LocationRequest createRequest(boolean highAccuracy) {
            LocationRequest request = LocationRequest.create();
            request.K(1000L);
            request.L(1000L);
            if (highAccuracy) {
                request.M(1);
            }
            request.H(1000L);
            request.Q(102);
            return request;
        }
    }
}
