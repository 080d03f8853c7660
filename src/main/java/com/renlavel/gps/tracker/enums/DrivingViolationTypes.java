/*
 * Lists the kinds of driving violation, each with a numeric code from 1 to 4 and a display name.
 * The Companion looks a constant up by code or by name ignoring case, returns null on a miss, and
 * can list every constant.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public enum DrivingViolationTypes {
    HARSH_ACCELERATION(1, "Harsh Acceleration"),
    HARSH_BRAKING(2, "Harsh Braking"),
    HARSH_CORNERING(3, "Harsh Cornering"),
    OVER_SPEED(4, "Over Speed");

    public static final Companion Companion = new Companion();

    private int violationType;
    private String uiValue;

    private DrivingViolationTypes(int violationType, String uiValue) {
        this.violationType = violationType;
        this.uiValue = uiValue;
    }

    /**
     * Static entry point that only forwards to the Companion, so both give the same result.
     */
    public static final DrivingViolationTypes getViolationTypeByUiValue(String uiValue) {
        return Companion.getViolationTypeByUiValue(uiValue);
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final int getViolationType() {
        return this.violationType;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public final void setViolationType(int violationType) {
        this.violationType = violationType;
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Returns a new mutable list in declaration order, HARSH_ACCELERATION through OVER_SPEED.
         * Callers may change it without affecting the enum.
         */
        public final List<DrivingViolationTypes> getAllDbViolationTypes() {

            List<DrivingViolationTypes> list = new ArrayList();

            for (DrivingViolationTypes type : values()) {
                list.add(type);
            }

            return list;
        }

        /**
         * Matches the numeric code, for example 4 gives OVER_SPEED. A code of 0 or anything above
         * 4 returns null.
         */
        public final DrivingViolationTypes getViolationTypeByDbValue(int violationType) {
            for (DrivingViolationTypes type : values()) {
                if (type.getViolationType() == violationType) {
                    return type;
                }
            }
            return null;
        }

        /**
         * The comparison ignores case, so "over speed" gives OVER_SPEED. An unmatched or null name
         * returns null.
         */
        public final DrivingViolationTypes getViolationTypeByUiValue(String uiValue) {
            for (DrivingViolationTypes type : values()) {
                if (StringsKt.equals(type.getUiValue(), uiValue, true)) {
                    return type;
                }
            }

            return null;
        }
    }
}
