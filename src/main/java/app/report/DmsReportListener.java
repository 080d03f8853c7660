/*
 * Contract through which a DMS report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.DMSReportActivity;

public interface DmsReportListener {
    void injectDMSReportActivity(DMSReportActivity activity);
}
