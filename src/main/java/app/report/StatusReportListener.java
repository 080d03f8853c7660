/*
 * Contract through which a status report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.StatusReportActivity;

public interface StatusReportListener {
    void injectStatusReportActivity(StatusReportActivity activity);
}
