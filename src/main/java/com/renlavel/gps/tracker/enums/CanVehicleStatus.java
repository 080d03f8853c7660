package com.renlavel.gps.tracker.enums;

import kotlin.text.StringsKt;

public enum CanVehicleStatus {
    unr("unr", "Unreachable"),
    stp("stp", "Stop"),
    ovr("ovr", "Overspeed"),
    /**
     * rng and srt both show "Ignition on", so the display text cannot tell them apart.
     */
    rng("rng", "Ignition on"),
    srt("srt", "Ignition on"),
    idl("idl", "Idle");

    public static final Companion Companion = new Companion();

    private final String dbValue;
    private final String uiValue;

    CanVehicleStatus(String dbValue, String uiValue) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
    }

    /** Static form of Companion.getByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    public static final class Companion {
        // Maps a status code (case-insensitive) to its display text, or "" when unknown.
        public final String getByUiValue(String uiValue) {

            for (CanVehicleStatus canVehicleStatus : CanVehicleStatus.values()) {
                if (StringsKt.equals(canVehicleStatus.dbValue, uiValue, true)) {
                    return canVehicleStatus.uiValue;
                }
            }
            return "";
        }

        private Companion() {
        }

    }
}
