/*
 * Looks up the FuelViewModel class name through InstanceFactory.getInstance, and any result that
 * is not a String makes the cast throw.
 */
package app.fuel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class FuelViewModelLookup implements Factory {
  public static String lookupFuelViewModel() {
    return (String)Preconditions.checkNotNullFromProvides(FuelViewModelClassName.getFuelViewModelClassName());
  }
}
