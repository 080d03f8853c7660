/*
 * Contract through which a fuel-consumed report activity is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;

public interface FuelConsumedReportListener {
    void injectFuelConsumedReportActivity(FuelConsumedReportActivity activity);
}
