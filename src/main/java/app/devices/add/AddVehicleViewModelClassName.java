/*
 * Supplies the fully qualified class name of AddVehicleViewModel as a fixed string.
 */
package app.devices.add;

public abstract class AddVehicleViewModelClassName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.newVehicle.AddVehicleViewModel";
    }
}
