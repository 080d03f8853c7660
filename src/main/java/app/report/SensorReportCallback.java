/*
 * Passes a SensorReportActivity instance to an implementer through one injection method.
 */
package app.report;

import com.renlavel.gps.tracker.report.SensorReportActivity;

public interface SensorReportCallback {
    void injectSensorReportActivity(SensorReportActivity activity);
}
