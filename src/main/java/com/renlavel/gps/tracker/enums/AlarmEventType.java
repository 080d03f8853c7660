/*
 * Pairs each alarm with a camel-case string key and a display label. The companion either lists
 * all labels or turns a selection of labels into one comma-separated key string. Entries are
 * declared in key order, and both lookups walk values() in that order, so their output follows it
 * whatever the input order. The static methods on the enum only forward to the companion, with
 * getAllUiValues mapped onto Companion.getUiValue.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public enum AlarmEventType {
    ACC_OFF("accOff", "ACC OFF"),
    ACC_ON("accOn", "ACC ON"),
    BANG("bang", "Bang"),
    BOTH_HANDS_OFF_STEERING_WHEEL("bothHandsOffSteeringWheel", "Both Hands Off Steering Wheel"),
    BSD_BACK("bsdBack", "BSD Back"),
    BSD_FRONT("bsdFront", "BSD Front"),
    BSD_LEFT("bsdLeft", "BSD Left"),
    BSD_RIGHT("bsdRight", "BSD Right"),
    CLOSE_PROXIMITY("closeProximity", "Close Proximity"),
    DRIFT("drift", "Drift"),
    DRIVER_BEHAVIOR_MONITORING_FAILURE("driverBehaviorMonitoringFailure", "Driver Behavior Monitoring Failure"),
    DRIVER_CHANGE("driverChange", "Driver Change"),
    DRIVER_NOT_DETECTED("driverNotDetected", "Driver Not Detected"),
    EXTERNAL("external", "External"),
    EXTERNAL_PROTECTION("externalProtection", "External Protection"),
    FATIGUE_ALARM("fatigueAlarm", "Fatigue Alarm"),
    FATIGUE_WARN("fatigueWarn", "Fatigue Warn"),
    FORWARD_COLLISION_WARNING("forwardCollisionWarning", "Forward Collision Warning"),
    HANDHELD_PHONE_CALL("handheldPhoneCall", "Handheld Phone Call"),
    HARD_BRAKING("hardBraking", "Hard Braking"),
    IDENTIFICATION("identification", "Identification"),
    IN_FENCE("inFence", "In Fence"),
    IN_GPS_BLIND_SPOTS("inGpsBlindSpots", "In GPS Blind Spots"),
    INTERNAL("internal", "Internal"),
    IO_OFF("ioOff", "IO OFF"),
    IO_ON("ioOn", "IO ON"),
    LANE_SHIFT("laneShift", "Lane Shift"),
    LONG_TIME_WITHOUT_LOOKING_AHEAD("longTimeWithoutLookingAhead", "Long Time Without Looking Ahead"),
    OCCLUSION("occlusion", "Occlusion"),
    OFFLINE("offline", "Offline"),
    OUT_FENCE("outFence", "Out Fence"),
    OUT_GPS_BLIND_SPOTS("outGpsBlindSpots", "Out GPS Blind Spots"),
    OUTAGE("outage", "Outage"),
    OVERSPEED_WARNING("overspeedWarning", "Overspeed Warning"),
    OVERTIME("overtime", "Overtime"),
    PARKING("parking", "Parking"),
    PEDESTRIAN_BANG("pedestrianBang", "Pedestrian Bang"),
    PLAY_PHONE("playPhone", "Play Phone"),
    POWER_CUT("powerCut", "Power Cut"),
    RAPID("rapid", "Rapid"),
    SEAT_BELT("seatBelt", "Seat Belt"),
    SHAKE("shake", "Shake"),
    SLOW("slow", "Slow"),
    SMOKING("smoking", "Smoking"),
    SOS("sos", "SOS"),
    SPEED("speed", "Speed"),
    TAMPER("tamper", "Tamper"),
    WHEEL("wheel", "Wheel");

    public static final Companion Companion = new Companion();

    /**
     * Every key is distinct and both fields are final, so a constant's key and label are fixed.
     */
    private final String key;
    private final String uiValue;

    AlarmEventType(String key, String value) {
        this.key = key;
        uiValue = value;
    }

    /**
     * Returns the camel-case token that getKeyFromUiValue emits, as opposed to the label matched
     * against the input.
     */
    public final String getKey() {
        return this.key;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    /** Static form of Companion.getKeyFromUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getKeyFromUiValue(List<String> uiValue) {
        return Companion.getKeyFromUiValue(uiValue);
    }

    /** Static form of Companion.getUiValue (every display text), as Kotlin callers call it. */
    public static List<String> getAllUiValues() {
        return Companion.getUiValue();
    }

    public static final class Companion {
        // Joins the keys of all entries whose display text is in the given list with commas.
        public final String getKeyFromUiValue(List<String> uiValue) {
            ArrayList<String> keys = new ArrayList<>();
            AlarmEventType[] alarmEventTypeArray = AlarmEventType.values();
            for (AlarmEventType type : alarmEventTypeArray) {
                // A null label list skips matching entirely, so the method returns an empty
                // string.
                if (uiValue != null) {
                    for (String value : uiValue) {
                        // Comparison is exact and case-sensitive: "sos" matches nothing, while
                        // "SOS" adds "sos". A label repeated in the input adds its key once per
                        // repeat.
                        if (Intrinsics.areEqual(type.getUiValue(), value)) {
                            keys.add(type.getKey());
                        }
                    }
                }
            }
            // Keys are joined with "," and no prefix or suffix. A limit of -1 disables truncation,
            // so the "..." marker never appears. Example: ["Speed", "SOS"] gives "sos,speed"
            // because SOS is declared before SPEED; no matches give "".
            return CollectionsKt.joinToString(keys, ",", "", "", -1, "...", null);
        }

        public final List<String> getUiValue() {
            // Builds a fresh list of every label, in declaration order, on each call, so callers
            // may change it freely.
            ArrayList<String> result = new ArrayList<>();
            AlarmEventType[] types = AlarmEventType.values();
            for (AlarmEventType type : types) {
                String res = type.getUiValue();
                result.add(res);
            }
            return result;
        }

        private Companion() {
        }

    }
}
