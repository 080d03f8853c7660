/*
 * Component contract with one method that injects a FuelChartReportActivity.
 */
package app.fuel;

import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;

public interface FuelChartReportInjector {
  void inject(FuelChartReportActivity fuelChartReportActivity);
}
