/*
 * Contract through which a geofence report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.GeofenceReportActivity;

public interface GeofenceReportListener {
    void injectGeofenceReportActivity(GeofenceReportActivity activity);
}
