/*
 * Supplies the fully qualified class name of FuelViewModel as a constant string.
 */
package app.fuel;

public abstract class FuelViewModelClassName {
  public static String getFuelViewModelClassName() {
    return "com.renlavel.gps.tracker.fuel.FuelViewModel";
  }
}
