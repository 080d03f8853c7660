/*
 * Provides VehicleViewModel's fully qualified class name as a constant string.
 */
package vehicle;

abstract public class VehicleViewModelClassName {

    public static String getClassName(){
        return "com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel";
    }
}
