package app.media;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity;

public interface ReportCallback {
    /**
     * Despite its name, reportBytes is an ExpiringCoinReportActivity instance.
     */
    void onReportReady(ExpiringCoinReportActivity reportBytes);
}
