/*
 * Passes the FuelViewModel class name through Preconditions.checkNotNullFromProvides and returns
 * the result.
 */
package app.fuel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class FuelViewModelLookup implements Factory {
  public static String lookupFuelViewModel() {
    return Preconditions.checkNotNullFromProvides(FuelViewModelClassName.getFuelViewModelClassName());
  }
}
