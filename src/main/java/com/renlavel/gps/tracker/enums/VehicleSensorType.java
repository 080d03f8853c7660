/*
 * Enum of sensor kinds pairing a numeric code with a display label; the companion converts a label
 * into its numeric code.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum VehicleSensorType {
    FUEL(0, "Fuel"),
    LOAD(1, "Load"),
    TEMP(2, "Temp");
    
    public static final Companion Companion = new Companion(null);
    private String uiValue;
    /**
     * Numeric code, 0 to 2 as declared; setValue can change it for all users of the constant.
     */
    private int value;

    private VehicleSensorType(int value, String uiValue) {
        this.value = value;
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Exact, case-sensitive label match; "Load" returns 1, while "load" or an unknown label
         * returns null, so callers must handle a null Integer before unboxing it.
         */
        public final Integer getValueByUiValue(String uiValue) {
            for (VehicleSensorType type : VehicleSensorType.values()) {
                if (Intrinsics.areEqual(type.getUiValue(), uiValue)) {
                    return type.getValue();
                }
            }
            return null;
        }
    }
}
