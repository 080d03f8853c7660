/*
 * Contract through which a vehicle log report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.VehicleLogReportActivity;

public interface VehicleLogReportListener {
    void injectVehicleLogReportActivity(VehicleLogReportActivity activity);
}
