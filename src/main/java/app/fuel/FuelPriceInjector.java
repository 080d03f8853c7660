/*
 * Component contract with one method that injects a FuelPriceActivity.
 */
package app.fuel;

import com.renlavel.gps.tracker.fuel.FuelPriceActivity;

public interface FuelPriceInjector {
  void injectFuelPriceActivity(FuelPriceActivity fuelPriceActivity);
}
