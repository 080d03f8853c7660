/*
 * Lists roles, permissions and access restrictions, each tagged with an authority string, and
 * offers two lookups. One turns a string into a constant; the other checks whether a string is in
 * a set read from PrefUtils. getRoleByString scans values() in declaration order. isAuthorityExist
 * tests a raw string against the stored set and never consults the enum constants. The static
 * methods on the enum only forward to the companion.
 */
package com.renlavel.gps.tracker.enums;

import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public enum Authorities {
    ROLE_ADMIN("Admin"),
    ROLE_CLIENT("CLIENT"),
    ROLE_SCHOOLUSER("role school user"),
    ROLE_TRANSPORTER("TRANSPORTER"),
    ROLE_TEMPUSER("TEMPUSER"),
    ROLE_RESELLER("RESELLER"),
    ROLE_SUPPORT("SUPPORT"),
    CREATE_CLIENT_AUTHORITY("CREATE_CLIENT_AUTHORITY"),
    GEOFENCE_VIEW_AUTHORITY("Geofence View Authority"),
    /**
     * This constant's string says "Write", so a string lookup must use that text rather than the
     * constant name.
     */
    GEOFENCE_CREATE_AUTHORITY("Geofence Write Authority"),
    POI_CREATE_AUTHORITY("Poi Create Authority"),
    TOUR_AUTHORITY("Tour Authority"),
    CLIENT_PAYMENT_AUTHORITY("Payment Authority"),
    FUEL_CREATE_AUTHORITY("Fuel Create Authority"),
    FUEL_VIEW_AUTHORITY("FUEL_VIEW_AUTHORITY"),
    LOAD_VIEW_AUTHORITY("Load Authority"),
    /**
     * LOAD_VIEW_AUTHORITY and LOAD_CREATE_AUTHORITY share the string "Load Authority", so a lookup
     * of that string returns LOAD_VIEW_AUTHORITY, the one declared first.
     */
    LOAD_CREATE_AUTHORITY("Load Authority"),
    E_LOCK_AUTHORITY("E_Lock Authority"),
    ALERT_CREATE_AUTHORITY("Alert Create Authority"),
    SCHEDULED_REPORT_AUTHORITY("Scheduled Report Authority"),
    CLIENT_THEME_CHANGE_AUTHORITY("Theme Change Authority"),
    CLIENT_VEHICLE_CONFIG_AUTHORITY("Vehicle Config Create Authority"),
    CLIENT_PACKET_LOG_REPORT_AUTHORITY("Packet Log Report View Authority"),
    USER_CHANGE_PASSWORD_AUTHORITY("Change Password Authority for User"),
    USER_VEHICLE_LOCK_AUTHORITY("Vehicle Lock Authority for User"),
    PARKED_SCHEDULAR_AUTHORITY("Parked Schedular Authority"),
    VEHICLE_SOFT_DELETE_AUTHORITY("Vehicle soft delete Authority"),
    DEVICE_SOFT_DELETE_AUTHORITY("Device soft delete Authority"),
    DEVICE_INVENTORY_AUTHORITY("Device Inventory Authority"),
    CLIENT_CRETIFICATE_CREATE_AUTHORITY("Client Certificate Authority"),
    ATTENDENCE_REPORT_VIEW_AUTHORITY("Attendance report view authority"),
    TRANSPORTER_SOFT_DELETE_AUTHORITY("Transporter soft delete"),
    POLICE_REPORT_AUTHORITY("Beed police report authority"),
    BASIC_REPORTS_AUTHORITY("Basic report"),
    CLIENT_ANNOUNCEMENT_AUTHORITY("Client Announcement Authority"),
    TRANSPORTER_SERVICE_ENQUIRY_CREATE_AUTORITY("Transporter Service Enquiry Create Authority"),
    CLIENT_SERVICE_ENQUIRY_VIEW_AUTORITY("Client Service Enquiry View Authority"),
    VAULT_ACCESS_AUTHORITY("Vault Access Authority"),
    ROLE_SIM_TRACKING("Role Sim Tracking"),
    SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY("fuel price,license and rc authority"),
    VEHICLE_LOCK_PASSWORD_AUTHORITY("vehicle lock password authority"),

    TICKET_RAISE_AUTHORITY("Ticket Raise Authority"),
    TICKET_ANSWER_AUTHORITY("Ticket Answer Authority"),

    /**
     * The *_NO_ACCESS constants are ordinary entries; nothing in this enum treats them differently
     * from the other authorities.
     */
    REPORTS_NO_ACCESS("No Report Access"),
    SHARE_NO_ACCESS("No Share Access"),
    SERVICE_ALERT_NO_ACCESS("No Service Alerts Access"),
    PARKING_NO_ACCESS("No Parking Access"),
    DRIVER_NO_ACCESS("No Driver Access"),
    SETTING_NO_ACCESS("No Setting Access"),
    NOTIFICATION_NO_ACCESS("No Notification Access"),
    BASIC_CLIENT_REPORTS_AUTHORITY("basic client_reports_authority"),
    TEMPERATURE_VIEW_AUTHORITY("temperature view authority"),
    DB_VIOLATION_REPORT_AUTHORITY("db violation report authority"),
    DMS_REPORT_AUTHORITY("dms report authority"),
    ADAS_REPORT_AUTHORITY("adas report authority"),
    HISTORY_NO_ACCESS("No History Access"),
    ENABLE_VIDEO_DEVICE("ENABLE_VIDEO_DEVICE"),
    DISTANCE_REPORT_AUTHORITY("DISTANCE_REPORT_AUTHORITY"),
    STATUS_REPORT_AUTHORITY("STATUS_REPORT_AUTHORITY"),
    ROLE_TECHNICIAN("ROLE_TECHNICIAN"),
    SMS_AUTHORITY("SMS create Authority"),
    EMAIL_AUTHORITY("Email create Authority"),
    TELEGRAM_AUTHORITY("Telegram create Authority"),
    SMS_AND_EMAIL_AUTHORITY("Sms And Email create Authority"),
    ANALYTICS_DASHBOARD_AUTHORITY("ANALYTICS_DASHBOARD_AUTHORITY");

    public static final Companion Companion = new Companion();

    /**
     * The field is mutable: setAuthority changes the string on the shared constant, which alters
     * what getRoleByString matches for every caller.
     */
    private String authority;

    Authorities(String str) {
        authority = str;
    }

    public final String getAuthority() {
        return this.authority;
    }

    public final void setAuthority(String authority) {
        // Null is rejected here, and every constructor argument is a literal, so the field is
        // never null.
        Intrinsics.checkNotNullParameter(authority, "<set-?>");
        this.authority = authority;
    }

    /** Static form of Companion.getRoleByString, as Kotlin callers call it (a @JvmStatic companion member). */
    public static Authorities getRoleByString(String st) {
        return Companion.getRoleByString(st);
    }

    /** Static form of Companion.isAuthorityExist, as Kotlin callers call it (a @JvmStatic companion member). */
    public static boolean isAuthorityExist(String st) {
        return Companion.isAuthorityExist(st);
    }

    public static final class Companion {
        // Falls back to ROLE_CLIENT when no entry matches.
        public final Authorities getRoleByString(String st) {
            // A null string fails here instead of yielding the ROLE_CLIENT default.
            Intrinsics.checkNotNullParameter(st, "st");
            for (Authorities role : Authorities.values()) {
                // Match is exact and case-sensitive, so "admin" misses ROLE_ADMIN ("Admin") and
                // returns ROLE_CLIENT. An unknown string therefore gives the same result as a real
                // "CLIENT" match.
                if (Intrinsics.areEqual(role.getAuthority(), st)) {
                    return role;
                }
            }
            return Authorities.ROLE_CLIENT;
        }

        // Checks the authorities stored in preferences.
        public final boolean isAuthorityExist(String st) {
            Set<String> authorities = PrefUtils.Companion.getAuthorities();
            // A missing stored set is treated as holding no authorities, so every query answers
            // false.
            if (authorities == null) {
                return false;
            }
            // The set is read a second time and null-checked again before the membership test. st
            // is matched exactly against the stored strings, for example "SMS create Authority"
            // for SMS_AUTHORITY.
            Set<String> currentAuthorities = PrefUtils.Companion.getAuthorities();
            return currentAuthorities != null && currentAuthorities.contains(st);
        }

        private Companion() {
        }

    }
}
