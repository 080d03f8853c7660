/*
 * Holds the app's shared intent and preference keys, export file labels, and its timing, paging
 * and map settings as static fields, most of which can also be read through static getters. No
 * state belongs to an instance: the private constructor limits the class to the one object
 * referenced by INSTANCE, instance and Companion. The fields are public and not final, so a write
 * from anywhere changes what every later getter call returns. Alias fields keep the string they
 * copied when the class was initialized.
 */
package com.renlavel.gps.tracker.util;

public final class AppConstants {
    /**
     * All three names point to the same object, so identity checks between them hold.
     */
    public static final AppConstants INSTANCE = new AppConstants();
    public static final AppConstants instance = INSTANCE;
    public static final AppConstants Companion = INSTANCE;
    /**
     * Read through getPollIntervalMs, which returns the field's current value, not a value fixed
     * at startup.
     */
    public static int pollIntervalMs = 30000; //30s
    /**
     * 5*1000 evaluates to 5000 ms, one sixth of the 30000 ms regular poll interval.
     */
    public static int shortPollIntervalMs = 5*1000; //5s
    /**
     * Holds the same 30000 ms as pollIntervalMs but is a separate field, so changing one leaves
     * the other as it was.
     */
    public static int retryIntervalMs = 30000;//30s
    private static int SHORT_RETRY_INTERVAL_MS = 5*1000;//5 s

    private static int TIMEOUT_MS = 15000;//15s
    private static int MAX_AGE_SECONDS = 60;
    public static int defaultDays = 7;
    private static int MAX_DAYS = 15;
    private static int WEEK_DAYS = 7;
    public static  String VEHICLE_ID_KEY = "vehicleId";
    public static String vehicleAliasKey = "vehicleAlias";
    public static String VEHICLE_STATUS_KEY = "vehicleStatus";
    public static String VEHICLE_NO_KEY = "vehicleNo";
    public static String searchingDateKey = "searching date";

    public static String VEHICLE_TYPE_KEY = "vehicleType";
    // Callers read the public keys under these names too.
    public static String vehicleIdKey = VEHICLE_ID_KEY;
    /**
     * Each alias copies the reference held when the class initializes, in declaration order, so
     * assigning VEHICLE_NO_KEY later leaves vehicleNoKey at "vehicleNo".
     */
    public static String vehicleNoKey = VEHICLE_NO_KEY;
    public static String vehicleStatusKey = VEHICLE_STATUS_KEY;
    public static String vehicleTypeKey = VEHICLE_TYPE_KEY;
    public static String apiLockKey = "apiLock";
    public static String phoneKey = "ph";
    public static String startDateKey = "startDate";
    public static String endDateKey = "endDate";
    public static String groupSummaryFragmentTag = "fragment_group_summary";
    private static String GROUP_SUMMARY_TITLE = "Group Summary";
    private static String RELAY_VALUE_KEY = "relay_value";
    public static String dateRangeKey = "daterange";
    public static String reportTypesKey = "reporttypes";
    private static String VIOLATION_TYPES_KEY = "violationtypes";
    public static String isLockKey = "isLock";
    public static String isElockKey = "isElock";
    public static String simNumberKey = "simNumber";
    private static int MAX_RETRIES = 2;
    public static int pageSize = 100;
    private static int MAX_CONCURRENT_REQUESTS = 5;
    public static String latitudeKey = "latitude";
    /**
     * The stored value is "longi", not the full word, so readers must use this field rather than
     * retyping the key.
     */
    public static String longitudeKey = "longi";
    public static String geofenceUserKey = "geofenceUser";
    private static int REQUEST_CODE = 110;
    public static String BEHAVIOUR_KEY = "behaviour";
    public static String TRANSFERABLE_MODEL_KEY = "transferable_model";
    /**
     * Like the vehicle aliases, these copy BEHAVIOUR_KEY and TRANSFERABLE_MODEL_KEY once, at
     * initialization.
     */
    public static String behaviourKey = BEHAVIOUR_KEY;
    public static String transferableModelKey = TRANSFERABLE_MODEL_KEY;
    private static String PDF_EXTENSION = ".pdf";
    public static String xlsxExtension = ".xlsx";
    public static String xlsExtension = ".xls";
    private static String PDF_LABEL = "PDF";
    private static String EXCEL_LABEL = "EXCEL";
    public static String assigningStatusKey = "ISASSIGNING";
    /**
     * assignModeKey and assigningStatusKey hold the same "ISASSIGNING" string, so values written
     * under either name land under one key.
     */
    public static String assignModeKey = assigningStatusKey;
    public static String fromKey = "from";
    public static String ticketIdKey = "ticket_id";
    /**
     * Holds only the subtype, without a top-level type prefix.
     */
    public static String excelMimeType = "vnd.ms-excel";
    public static String pdfFormat = "pdf";
    /** The export MIME subtype and PDF format under the names the report screens read. */
    public static final String EXCEL_MIME_TYPE = "vnd.ms-excel";
    public static final String PDF_FORMAT = "pdf";
    /**
     * EXCEL_FORMAT holds the same string as EXCEL_MIME_TYPE and, unlike excelMimeType, cannot be
     * reassigned.
     */
    public static final String EXCEL_FORMAT = EXCEL_MIME_TYPE;
    private static int MAX_RECORDS = 100;
    private static int MAX_BATCH_SIZE = 200;

    public static String stoppageListLabel = "stoppage list";


    /**
     * Private so that INSTANCE stays the only object; every member is static, so no instance is
     * needed to read values.
     */
    private AppConstants() {
    }

    public static String getStoppageListLabel() {
        return stoppageListLabel;
    }

    public static String getTicketIdKey() {
        return ticketIdKey;
    }

    public static int getPollIntervalMs() {
        return pollIntervalMs;
    }

    public static String getExcelMimeType() {
        return excelMimeType;
    }

    public static String getGroupSummaryFragmentTag() {
        return groupSummaryFragmentTag;
    }

    public static String getGeofenceUserKey() {
        return geofenceUserKey;
    }

    public static String getApiLockKey() {
        return apiLockKey;
    }

    public static String getDateRangeKey() {
        return dateRangeKey;
    }

    public static String getEndDateKey() {
        return endDateKey;
    }

    public static String getFromKey() {
        return fromKey;
    }

    public static String getIsElockKey() {
        return isElockKey;
    }

    public static String getIsLockKey() {
        return isLockKey;
    }

    public static String getPhoneKey() {
        return phoneKey;
    }

    public static String getReportTypesKey() {
        return reportTypesKey;
    }

    public static String getSimNumberKey() {
        return simNumberKey;
    }

    public static String getStartDateKey() {
        return startDateKey;
    }

    public static String getVehicleAliasKey() {
        return vehicleAliasKey;
    }

    public static String getLatitudeKey() {
        return latitudeKey;
    }

    public static String getLongitudeKey() {
        return longitudeKey;
    }

    public static String getAssigningStatusKey() {
        return assigningStatusKey;
    }

    public static int getShortPollIntervalMs() {
        return shortPollIntervalMs;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static String getPdfFormat() {
        return pdfFormat;
    }

    public static int getRetryIntervalMs() {
        return retryIntervalMs;
    }

    /** Width in pixels of the route lines on the map. */
    public static float getPolylineWidth() {
        return polylineWidth;
    }

    /**
     * Declared after its getter but set during class initialization, so getPolylineWidth returns
     * 8f from its first call.
     */
    public static float polylineWidth = 8f;

    public static String getXlsExtension() {
        return xlsExtension;
    }

    public static String getXlsxExtension() {
        return xlsxExtension;
    }

    public static int getDefaultDays() {
        return defaultDays;
    }

    /**
     * The returned key contains a space, unlike the camel-case keys above.
     */
    public static String getSearchingDateKey() {
        return searchingDateKey;
    }
}
