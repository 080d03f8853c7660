/*
 * Pairs each alarm with an integer database code and a display label, and converts between them
 * for lists. The companion returns every label in declaration order, or collects the codes whose
 * labels appear in a caller's list. The static methods on the enum only forward to the companion.
 * Codes are not declared in ascending order: SEAT_BELT_DETECTION (169) sits among the small codes.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public enum AlarmEvenTForStreamax {
    VIDEO_LOSS(1, "Video loss"),
    MOTION_DETECTION(2, "Motion detection"),
    COVER(3, "Cover"),
    STORAGE_EXCEPTION(4, "Storage exception"),
    SEAT_BELT_DETECTION(169, "Seat-belt detection"),
    PANIC_ALARM(13, "Panic alarm"),
    LOW_SPEED(14, "Low-speed"),
    HIGH_SPEED(15, "High-speed"),
    LOW_VOLTAGE(16, "Low voltage"),
    ACC(17, "ACC"),
    FENCE(18, "Fence"),
    ILLEGAL_IGNITION(19, "Illegal ignition"),
    ILLEGAL_SHUTDOWN(20, "Illegal shutdown"),
    TEMPERATURE_ALARM(29, "Temperature alarm"),
    NEAR_DISTANCE_ALARM(36, "Near Distance alarm"),
    LANE_DEPARTURE_ALARM(38, "Lane departure alarm"),
    ABNORMAL_TEMPERATURE_CHANGES(47, "Abnormal temperature changes"),
    DSM_FATIGUE_DRIVING(58, "DSM fatigue driving"),
    DSM_NO_DRIVER(59, "DSM no driver"),
    DSM_DRIVER_CALL(60, "DSM driver call"),
    DSM_DRIVER_SMOKING(61, "DSM driver smoking"),
    DSM_DRIVER_DISTRACTION(62, "DSM driver distraction"),
    DSM_LANE_DEPARTURE_ALARM(63, "DSM lane departure alarm"),
    DSM_PREVIOUS_CAR_COLLISION(64, "DSM previous car collision"),
    ABNORMAL_BOOT(74, "Abnormal boot"),
    IDLE_SWITCH_DOOR_ALARM(81, "Idle switch door alarm"),
    DSM_OVERSPEED_ALARM(160, "DSM overspeed alarm"),
    DSM_LICENSE_PLATE_RECOGNITION(161, "DSM license plate recognition"),
    DSM_DISTANCE_TOO_CLOSE_ALARM(162, "DSM distance too close alarm");

    public static final Companion Companion = new Companion();

    /**
     * Both fields are final and set only by the constructor, so a constant's code and label never
     * change.
     */
    private final int dbValue;
    private final String uiValue;

    AlarmEvenTForStreamax(int key, String value) {
        dbValue = key;
        uiValue = value;
    }

    public final int getDbValue() {
        return this.dbValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    /** Static form of Companion.getAllUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getAllUiValues() {
        return Companion.getAllUiValues();
    }

    /** Static form of Companion.getKeyFromUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<Integer> getKeyFromUiValue(List<String> uiValue) {
        return Companion.getKeyFromUiValue(uiValue);
    }

    public static final class Companion {
        public final List<String> getAllUiValues() {
            // A new list is built on each call, so callers may modify it without affecting later
            // results.
            ArrayList<String> uiValues = new ArrayList<>();
            AlarmEvenTForStreamax[] alarms = AlarmEvenTForStreamax.values();
            for (AlarmEvenTForStreamax alarm : alarms) {
                String res = alarm.getUiValue();
                uiValues.add(res);
            }
            return uiValues;
        }

        // Collects the db values of all entries whose display text is in the given list.
        public final List<Integer> getKeyFromUiValue(List<String> uiValue) {
            ArrayList<Integer> keys = new ArrayList<>();
            AlarmEvenTForStreamax[] alarmEvenTForStreamaxArray = AlarmEvenTForStreamax.values();
            // The outer loop walks entries and the inner loop walks the input, so output follows
            // declaration order, not input order: ["High-speed", "Video loss"] yields [1, 15].
            for (AlarmEvenTForStreamax alarm : alarmEvenTForStreamaxArray) {
                // A null list gives an empty result rather than an error, and an empty list does
                // the same.
                if (uiValue != null) {
                    for (String value : uiValue) {
                        // Matching is exact and case-sensitive. A label repeated in the input adds
                        // its code once per repeat, so ["ACC", "ACC"] gives [17, 17].
                        if (Intrinsics.areEqual(alarm.getUiValue(), value)) {
                            keys.add(alarm.getDbValue());
                        }
                    }
                }
            }
            return keys;
        }

        private Companion() {
        }

    }
}
