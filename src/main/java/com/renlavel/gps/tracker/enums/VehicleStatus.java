/*
 * Enum of vehicle states, each pairing a short stored code with a display label. The companion
 * looks up a constant from either form, both ignoring case, and the static getByUiValue forwards
 * to it.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VehicleStatus {
    OVERSPEED("ovr", "Overspeed"),
    RUNNING("srt", "Ignition on"),
    IDLE("idl", "Idle"),
    STOPPED("stp", "Ignition off"),
    UNREACHABLE("unr", "Unreachable"),
    NEW("new", "New"),
    INACTIVE("inactive", "inactive"),
    /**
     * Shares the code "srt" with RUNNING, so getByDbValue("srt") returns RUNNING, which is
     * declared first; STARTED is reached only through its own label, which has two spaces before
     * "on".
     */
    STARTED("srt", "Ignition  on"),
    AC_ON("acon", "Ac on"),
    AC_OFF("acoff", "Ac off");
    
    public static final Companion Companion = new Companion(null);
    private String dbValue;
    private String uiValue;

    private VehicleStatus(String dbValue, String uiValue) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
    }

    public final String getDbValue() {
        return dbValue;
    }

    public final void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    /** Static form of Companion.getByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static VehicleStatus getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Case-insensitive scan in declaration order; "STP" gives STOPPED, and an unknown code or
         * null gives null.
         */
        public final VehicleStatus getByDbValue(String dbValue) {
            for (VehicleStatus status : VehicleStatus.values()) {
                if (StringsKt.equals(status.dbValue, dbValue, true)) {
                    return status;
                }
            }
            return null;
        }

        /**
         * Same scan by label, but an unmatched label returns RUNNING rather than null, so "ac on"
         * gives AC_ON and "Parked" gives RUNNING.
         */
        public final VehicleStatus getByUiValue(String uiValue) {
            for (VehicleStatus status : VehicleStatus.values()) {
                if (StringsKt.equals(status.uiValue, uiValue, true)) {
                    return status;
                }
            }
            return VehicleStatus.RUNNING;
        }
    }
}
