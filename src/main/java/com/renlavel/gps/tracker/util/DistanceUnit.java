package com.renlavel.gps.tracker.util;

/**
 * The distance units a user can pick in the settings; GeoUtils and CustomSpeedView convert by it.
 * Declaration order fixes ordinal() and the settings spinner order.
 */
public enum DistanceUnit {
    KILO_METER, MILES, METER
}
