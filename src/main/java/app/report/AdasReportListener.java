/*
 * Contract through which an ADAS report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.AdasReportActivity;

public interface AdasReportListener {
    void injectAdasReportActivity(AdasReportActivity activity);
}
