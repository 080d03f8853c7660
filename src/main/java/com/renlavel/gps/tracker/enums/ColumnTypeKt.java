/*
 * Holds five public string constants whose values are strings of decimal digits; nothing here
 * converts or checks them.
 */
package com.renlavel.gps.tracker.enums;

public final class ColumnTypeKt {
    public static final String VEHICLE = "2131887616";
    public static final String OLD_IMEI = "2131887186";
    public static final String NEW_IMEI = "2131887136";
    public static final String MODIFIED_DATE = "2131887079";
    public static final String OLD_SIM_NO = "2131887189";
}
