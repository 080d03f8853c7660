/*
 * Contract through which a speed-versus-distance report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;

public interface SpeedVsDistanceListener {
    void injectSpeedVsDistanceReportActivity(SpeedVsDistanceReportActivity activity);
}
