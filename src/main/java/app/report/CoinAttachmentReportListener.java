/*
 * Contract through which a coin attachment report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.CoinAttachmentReportActivity;

public interface CoinAttachmentReportListener {
    void injectCoinAttachmentReportActivity(CoinAttachmentReportActivity activity);
}
