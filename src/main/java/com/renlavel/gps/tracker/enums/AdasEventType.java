/*
 * Maps ADAS event codes to display labels and finds an event by its label. Each constant carries a
 * numeric code and a label. The companion scans values() in declaration order, and the static
 * getByUiValue only forwards to it.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.text.StringsKt;

public enum AdasEventType {
    LDW_LEFT(0, "Ldw Left"),
    LDW_RIGHT(1, "Ldw Right"),
    SAFE_DISTANCE_ALARM(2, "Safe Distance Alarm"),
    FORWARD_PROXIMITY(4, "Forward Proximity"),
    FORWARD_COLLISION(5, "Forward Collision"),
    PEDESTRIAN_COLLISION(6, "Pedestrian Collision"),
    ERROR_CODE(7, "Error Code"),
    LOW_VISIBILITY(8, "Low Visibility"),
    CAMERA_BLOCKING(9, "Camera Blocking");

    public static final Companion Companion = new Companion();

    /**
     * Codes skip 3. The public setters below change the shared constant for every caller in the
     * process, so later lookups see the new code or label.
     */
    private int val;
    private String uiValue;

    AdasEventType(int v, String uiVal) {
        val = v;
        uiValue = uiVal;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final int getVal() {
        return this.val;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public final void setVal(int val) {
        this.val = val;
    }

    /** Static form of Companion.getByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static AdasEventType getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    public static final class Companion {
        // Case-insensitive lookup by display text.
        public final AdasEventType getByUiValue(String uiValue) {
            for (AdasEventType value : AdasEventType.values()) {
                // ignoreCase is true, so "ldw left" still resolves to LDW_LEFT; when nothing
                // matches, the loop ends and null is returned.
                if (StringsKt.equals(value.getUiValue(), uiValue, true)) {
                    return value;
                }
            }
            return null;
        }

        private Companion() {
        }

    }
}
