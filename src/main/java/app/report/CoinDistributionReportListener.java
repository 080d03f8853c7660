/*
 * Contract through which a coin distribution report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.CoinDistributionReportActivity;

public interface CoinDistributionReportListener {
    void injectCoinDistributionReportActivity(CoinDistributionReportActivity report);
}
