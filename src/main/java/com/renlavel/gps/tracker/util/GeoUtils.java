/*
 * Measures the great-circle distance between two latitude/longitude points given in degrees, using
 * the spherical law of cosines. The central angle in degrees times 60 gives nautical miles, and
 * times 1.1515 gives statute miles, which can then be scaled to kilometres or metres.
 */
package com.renlavel.gps.tracker.util;

public final class GeoUtils {
    public static final GeoUtils INSTANCE = new GeoUtils();

    private GeoUtils() {
    }

    private final double toRadians(double d) {
        return (d * 3.141592653589793d) / 180.0d;
    }

    private final double toDegrees(double d) {
        return (d * 180) / 3.141592653589793d;
    }

    /**
     * Identical points return 0 before acos is reached; any unit other than KILO_METER or METER
     * leaves the result in miles.
     */
    public static final double distance(double d, double d2, double d3, double d4, DistanceUnit distanceUnit) {
        if (d == d3 && d2 == d4) {
            return 0.0d;
        }
        double d5 = d2 - d4;
        double toDegrees = INSTANCE.toDegrees(Math.acos((Math.sin(INSTANCE.toRadians(d)) * Math.sin(INSTANCE.toRadians(d3))) + (Math.cos(INSTANCE.toRadians(d)) * Math.cos(INSTANCE.toRadians(d3)) * Math.cos(INSTANCE.toRadians(d5)))));
        // Distance in miles
        double d7 = toDegrees * 60 * 1.1515d;
        if (distanceUnit == DistanceUnit.KILO_METER) {
            d7 *= 1.609344d;
        } else if (distanceUnit == DistanceUnit.METER) {
            d7 = d7 * 1.609344d * 1000;
        }
        return d7;
    }
}
