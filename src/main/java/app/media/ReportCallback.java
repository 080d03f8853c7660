package app.media;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity;

public interface ReportCallback {
    /**
     * Injector of ExpiringCoinReportActivity: the activity component implements it, and
     * ExpiringCoinReportInjectedActivity casts the component to it.
     */
    void injectExpiringCoinReportActivity(ExpiringCoinReportActivity expiringCoinReportActivity);
}
