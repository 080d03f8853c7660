/*
 * Static factory that builds a new FuelViewModel with no arguments on every call.
 */
package app.fuel;

import com.renlavel.gps.tracker.fuel.FuelViewModel;

import dagger.internal.Factory;

public abstract class FuelViewModelProvider implements Factory {
  public static FuelViewModel provideFuelViewModel() {
    return new FuelViewModel();
  }
}
