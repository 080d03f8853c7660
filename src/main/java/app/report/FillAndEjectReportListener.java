/*
 * Contract through which a fill-and-eject report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;

public interface FillAndEjectReportListener {
    void injectFillAndEjectReportActivity(FillAndEjectReportActivity activity);
}
