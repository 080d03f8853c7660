/*
 * Lists driver-monitoring event kinds, each with a numeric code and a display name. The Companion
 * resolves a display name ignoring case and returns null when nothing matches.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.text.StringsKt;

public enum DmsEventType {
    Drowsiness(0, "Drowsiness"),
    Distraction(1, "Distraction"),
    Yawning(2, "Yawning"),
    Phone(3, "Phone"),
    Smoking(4, "Smoking"),
    Driver_Absence(5, "Driver Absence"),
    CAMERA_BLOCKING(6, "Camera Blocking");

    public static final Companion Companion = new Companion();

    private int val;
    private String uiValue;

    private DmsEventType(int value, String uiValue) {
        this.val = value;
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final int getVal() {
        return this.val;
    }

    /**
     * Enum constants are shared app-wide, so a change made here affects every holder of this
     * constant and also what getByUiValue matches afterwards.
     */
    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public final void setVal(int val) {
        this.val = val;
    }

    /** Static form of Companion.getByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static DmsEventType getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Returns the first constant in declaration order whose name matches ignoring case, for
         * example "driver absence" gives Driver_Absence. It returns null on a miss.
         */
        public final DmsEventType getByUiValue(String uiValue) {
            for (DmsEventType type : values()) {
                if (StringsKt.equals(type.getUiValue(), uiValue, true))
                    return type;
            }
            return null;
        }
    }
}
