package com.renlavel.gps.tracker.util;

/** The unit a duration between two date-times is given in. */
public enum TimeUnit2 {
    SECOND,
    MINUTE,
    HOUR,
    DAY
}
