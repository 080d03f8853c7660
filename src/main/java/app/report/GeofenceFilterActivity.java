package app.report;

/**
 * The geofence report's filter opener, as GeofenceReportActivity calls it: Java's form of
 * GeofenceReportActivity2.showEditDialog with its Kotlin default argument (bit 0 of mask set:
 * requestFromYesterday takes its default, false).
 */
public final class GeofenceFilterActivity {
    private GeofenceFilterActivity() {
    }

    public static void showEditDialog$default(GeofenceReportActivity2 activity, boolean requestFromYesterday, int mask, Object marker) {
        activity.showEditDialog((mask & 1) != 0 ? false : requestFromYesterday);
    }
}
