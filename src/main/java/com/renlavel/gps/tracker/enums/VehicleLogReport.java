/*
 * Enum of vehicle log entry kinds, each with a display label, plus a companion lookup from a label
 * back to its constant.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum VehicleLogReport {
    imei("Imei"),
    simno("Sim No."),
    subscription("Subscription"),
    inactive("Inactive"),
    active("Active"),
    timezone("Timezone"),
    ignitionWireNotConnectedChange("Ignition Wire Not connected change"),
    ignitionWirePositiveChange("Ignition wire positive change"),
    autoRenewal("Auto Renewal"),
    vehicleNo("Vehicle No.");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Mutable through setUiValue, which changes the label for all users and what the lookup below
     * matches.
     */
    private String uiValue;

    private VehicleLogReport(String uiValue) {
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Exact, case-sensitive comparison in declaration order; "Sim No." returns simno, while an
         * unknown label, "sim no." or null falls back to imei, so callers never receive null.
         */
        public final VehicleLogReport getUiValue(String uiValue) {
            for (VehicleLogReport report : VehicleLogReport.values()) {
                if (Intrinsics.areEqual(uiValue, report.getUiValue())) {
                    return report;
                }
            }
            return VehicleLogReport.imei;
        }
    }
}
