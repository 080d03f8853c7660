/*
 * Defines fourteen entries, each with a numeric db value, a short string key and a display label.
 * The Companion converts a display label into a number. All fields are final, so these mappings
 * cannot change at run time.
 */
package com.renlavel.gps.tracker.enums;

import java.util.Objects;

public enum ServiceType {
    /**
     * ADD_CUSTOM is declared first with db value 15. The other constants carry 1 to 13, matching
     * their ordinals, and no constant has 14.
     */
    ADD_CUSTOM(15, "cstmTp", "+ Add Custom"),
    INSURANCE_SERVICE_ALERT(1, "insu", "Insurance"),
    POLLUTION_SERVICE_ALERT(2, "poll", "Pollution"),
    VEHICLE_SERVICE_ALERT(3, "serv", "Vehicle Service"),
    VEHICLE_ROADTAX_ALERT(4, "rdtx", "Road Tax"),
    VEHICLE_FITNESSPERMIT_ALERT(5, "ftns", "Fitness Permit"),
    VEHICLE_AllINDIAPERMIT_ALERT(6, "prmt", "All India Permit"),
    VEHICLE_LOCAL_PERMIT_ALERT(7, "lprmt", "Local Permit"),
    PUSHPAKOM(8, "puskom", "Pushpakom"),
    DRIVING_LICENSE(9, "dl", "Driving License"),
    SPEED_GOVERNER(10, "spgvr", "Speed Governer"),
    NTSA_INSPECTION(11, "ntsinsp", "NTSA Inspection"),
    PORT_PASS(12, "prtpass", "Port Pass"),
    TRANSIT_LICENSE(13, "tnslic", "Transit License");
    public static final Companion Companion = new Companion();
    private final int dbValue;
    private final String value;
    private final String uiValue;

    ServiceType(int dbValue, String value, String uiValue) {
        this.dbValue = dbValue;
        this.value = value;
        this.uiValue = uiValue;
    }

    public final int getDbValue() {
        return this.dbValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final String getValue() {
        return this.value;
    }

    /** Static form of Companion.getDbValueByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static int getDbValueByUiValue(String uiValue) {
        return Companion.getDbValueByUiValue(uiValue);
    }

    public static final class Companion {
        private Companion() {
        }

        // Any known label yields that constant's db value; an unknown one yields 0
        public final int getDbValueByUiValue(String uiValue) {
            ServiceType[] values = values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                // The comparison is exact and case-sensitive against the display label. "Road Tax"
                // matches, but "road tax" or the key "rdtx" does not. No label is null, so a null
                // argument falls through to 0.
                if (Objects.equals(values[i].getUiValue(), uiValue)) {
                    return values[i].getDbValue();
                }
            }
            return 0;
        }
    }
}
