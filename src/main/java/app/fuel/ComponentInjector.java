/*
 * AppFragment casts its generated component to this type to inject a FuelPriceFragment.
 */
package app.fuel;

public interface ComponentInjector {
  void injectFuelPriceFragment(FuelPriceFragment fuelPriceFragment);
}
