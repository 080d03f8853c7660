package com.renlavel.gps.tracker.util;

/**
 * A single shared instance exposes these values through getters. Fields without a getter are
 * reachable only inside this class.
 */
public final class AppConstants {
    public static final AppConstants INSTANCE = new AppConstants();
    /**
     * All interval and timeout values are in milliseconds: 30000 is 30 seconds and 5*1000 is 5
     * seconds.
     */
    private static int POLL_INTERVAL_MS = 30000; //30s
    private static int SHORT_POLL_INTERVAL_MS = 5*1000; //5s
    private static int RETRY_INTERVAL_MS = 30000;//30s
    private static int SHORT_RETRY_INTERVAL_MS = 5*1000;//5 s

    private static int TIMEOUT_MS = 15000;//15s
    private static int MAX_AGE_SECONDS = 60;
    private static int DEFAULT_DAYS = 7;
    private static int MAX_DAYS = 15;
    private static int WEEK_DAYS = 7;
    public static  String VEHICLE_ID_KEY = "vehicleId";
    private static String VEHICLE_ALIAS_KEY = "vehicleAlias";
    public static String VEHICLE_STATUS_KEY = "vehicleStatus";
    public static String VEHICLE_NO_KEY = "vehicleNo";
    /**
     * This key contains a space; writers and readers must use the exact same string.
     */
    private static String SEARCHING_DATE_KEY = "searching date";

    public static String VEHICLE_TYPE_KEY = "vehicleType";
    private static String APILOCK_KEY = "apiLock";
    private static String PHONE_KEY = "ph";
    private static String START_DATE_KEY = "startDate";
    private static String END_DATE_KEY = "endDate";
    private static String GROUP_SUMMARY_FRAGMENT_TAG = "fragment_group_summary";
    private static String GROUP_SUMMARY_TITLE = "Group Summary";
    private static String RELAY_VALUE_KEY = "relay_value";
    private static String DATE_RANGE_KEY = "daterange";
    private static String REPORT_TYPES_KEY = "reporttypes";
    private static String VIOLATION_TYPES_KEY = "violationtypes";
    private static String IS_LOCK_KEY = "isLock";
    private static String IS_ELOCK_KEY = "isElock";
    private static String SIM_NUMBER_KEY = "simNumber";
    private static int MAX_RETRIES = 2;
    private static int PAGE_SIZE = 100;
    private static int MAX_CONCURRENT_REQUESTS = 5;
    private static String LATITUDE_KEY = "latitude";
    /**
     * The stored key is "longi", not "longitude", so code reading this value must use the same
     * text.
     */
    private static String LONGITUDE_KEY = "longi";
    private static String GEOFENCE_USER_KEY = "geofenceUser";
    private static int REQUEST_CODE = 110;
    public static String BEHAVIOUR_KEY = "behaviour";
    public static String TRANSFERABLE_MODEL_KEY = "transferable_model";
    private static String PDF_EXTENSION = ".pdf";
    private static String XLSX_EXTENSION = ".xlsx";
    private static String XLS_EXTENSION = ".xls";
    private static String PDF_LABEL = "PDF";
    private static String EXCEL_LABEL = "EXCEL";
    private static String ASSIGNING_STATUS_KEY = "ISASSIGNING";
    private static String FROM_KEY = "from";
    private static String TICKET_ID_KEY = "ticket_id";
    /**
     * Holds only the subtype part, without the "application/" prefix.
     */
    private static String EXCEL_MIME_TYPE = "vnd.ms-excel";
    private static String PDF_FORMAT = "pdf";
    private static int MAX_RECORDS = 100;
    private static int MAX_BATCH_SIZE = 200;

    private static String STOPPAGE_LIST_LABEL = "stoppage list";


    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private AppConstants() {
    }

    public final String getStoppageListLabel() {
        return STOPPAGE_LIST_LABEL;
    }

    public final String getTicketIdKey() {
        return TICKET_ID_KEY;
    }

    public final int getPollIntervalMs() {
        return POLL_INTERVAL_MS;
    }

    public final String getExcelMimeType() {
        return EXCEL_MIME_TYPE;
    }

    public final String getGroupSummaryFragmentTag() {
        return GROUP_SUMMARY_FRAGMENT_TAG;
    }

    public final String getGeofenceUserKey() {
        return GEOFENCE_USER_KEY;
    }

    public final String getApiLockKey() {
        return APILOCK_KEY;
    }

    public final String getDateRangeKey() {
        return DATE_RANGE_KEY;
    }

    public final String getEndDateKey() {
        return END_DATE_KEY;
    }

    public final String getFromKey() {
        return FROM_KEY;
    }

    public final String getIsElockKey() {
        return IS_ELOCK_KEY;
    }

    public final String getIsLockKey() {
        return IS_LOCK_KEY;
    }

    public final String getPhoneKey() {
        return PHONE_KEY;
    }

    public final String getReportTypesKey() {
        return REPORT_TYPES_KEY;
    }

    public final String getSimNumberKey() {
        return SIM_NUMBER_KEY;
    }

    public final String getStartDateKey() {
        return START_DATE_KEY;
    }

    public final String getVehicleAliasKey() {
        return VEHICLE_ALIAS_KEY;
    }

    public final String getLatitudeKey() {
        return LATITUDE_KEY;
    }

    public final String getLongitudeKey() {
        return LONGITUDE_KEY;
    }

    public final String getAssigningStatusKey() {
        return ASSIGNING_STATUS_KEY;
    }

    public final int getShortPollIntervalMs() {
        return SHORT_POLL_INTERVAL_MS;
    }

    public final int getPageSize() {
        return PAGE_SIZE;
    }

    public final String getPdfFormat() {
        return PDF_FORMAT;
    }

    public final int getRetryIntervalMs() {
        return RETRY_INTERVAL_MS;
    }

    public final String getXlsExtension() {
        return XLS_EXTENSION;
    }

    /**
     * Both ".xls" and ".xlsx" are offered; they are separate extensions, not aliases.
     */
    public final String getXlsxExtension() {
        return XLSX_EXTENSION;
    }

    /**
     * Default span in days; MAX_DAYS (15) has no getter here.
     */
    public final int getDefaultDays() {
        return DEFAULT_DAYS;
    }

    public final String getSearchingDateKey() {
        return SEARCHING_DATE_KEY;
    }
}
