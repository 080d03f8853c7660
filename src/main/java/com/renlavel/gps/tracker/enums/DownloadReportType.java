/*
 * Ties each downloadable report kind to the string key used to identify it. The Companion maps a
 * key back to its constant with a case-sensitive comparison and returns null when nothing matches.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.Intrinsics;

public enum DownloadReportType {
    TRAVEL_SUMMARY_REPORT("travel_summary"),
    KM_SUMMARY_REPORT("km_summary"),
    STATUS_REPORT("status"),
    GEOFENCE_REPORT("geofencee_report"),
    FUEL_FILL("Fuel Fill"),
    FUEL_EJECT("Fuel Eject"),
    FUEL_REPORT("fuel_report"),
    FUEL_FILL_EJECT_REPORT("Fuel_fill_eject_reprot");

    public static final Companion Companion = new Companion();

    private String report;

    private DownloadReportType(String report) {
        this.report = report;
    }

    public final String getReport() {
        return this.report;
    }

    /**
     * Changes a shared constant, so every later getDownloadReportType call compares against the
     * new key.
     */
    public final void setReport(String report) {
        this.report = report;
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Intrinsics.areEqual is a null-safe equals, so a null key simply returns null. Case and
         * spelling must match exactly: "status" gives STATUS_REPORT but "Status" gives null.
         */
        public final DownloadReportType getDownloadReportType(String report) {
            for (DownloadReportType type : values()) {
                if (Intrinsics.areEqual(type.getReport(), report)) {
                    return type;
                }
            }

            return null;
        }
    }
}
