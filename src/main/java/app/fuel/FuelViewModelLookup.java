/*
 * Looks up the FuelViewModel class name through InstanceFactory.getInstance, and any result that
 * is not a String makes the cast throw.
 */
package app.fuel;

import provider.ViewModelFactoryContract;

import factory.InstanceFactory;

public abstract class FuelViewModelLookup implements ViewModelFactoryContract {
  public static String lookupFuelViewModel() {
    return (String)InstanceFactory.getInstance(FuelViewModelClassName.getFuelViewModelClassName());
  }
}
