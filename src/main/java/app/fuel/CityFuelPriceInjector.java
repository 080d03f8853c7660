/*
 * CityAppFragment casts its generated component to this type to inject CityFuelPriceFragment.
 */
package app.fuel;

public interface CityFuelPriceInjector {
    void inject(CityFuelPriceFragment cityFuelPriceFragment);
}
