/*
 * Contract through which an e-lock report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.ELockReportActivity;

public interface ELockReportListener {
    void injectELockReportActivity(ELockReportActivity activity);
}
