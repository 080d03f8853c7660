/*
 * Pairs each attendance method with a short code and a label, and maps a label back to its code,
 * with RFID as the default.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.Intrinsics;

public enum AttendanceType {
    RFID((short) 0, "RFID"),
    IBUTTON((short) 1, "IButton");

    public static final Companion Companion = new Companion();

    /**
     * The setters mutate these shared constants for the whole process. setUiValue rejects null,
     * while setValue accepts any short.
     */
    private short value;
    private String uiValue;

    AttendanceType(short value, String uiValue) {
        this.value = value;
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final short getValue() {
        return this.value;
    }

    public final void setUiValue(String uiValue) {
        Intrinsics.checkNotNullParameter(uiValue, "<set-?>");
        this.uiValue = uiValue;
    }

    public final void setValue(short value) {
        this.value = value;
    }

    /** Static form of Companion.getValueByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static short getValueByUiValue(String uiValue) {
        return Companion.getValueByUiValue(uiValue);
    }

    public static final class Companion {
        // Falls back to RFID when no entry matches.
        public final short getValueByUiValue(String uiValue) {
            // A null label fails here rather than falling back to RFID.
            Intrinsics.checkNotNullParameter(uiValue, "uiValue");
            for (AttendanceType value : AttendanceType.values()) {
                // Match is exact and case-sensitive: "IButton" gives 1, but "ibutton" matches
                // nothing and yields RFID's code, which is 0 as declared.
                if (Intrinsics.areEqual(value.getUiValue(), uiValue)) {
                    return value.getValue();
                }
            }
            return RFID.getValue();
        }

        private Companion() {
        }

    }
}
