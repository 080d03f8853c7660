/*
 * Provides MaintenanceViewModel's fully qualified class name as a constant string.
 */
package maintenance;

abstract public class MaintenanceViewModelClassName {

    public static String getClassName(){
        return "com.renlavel.gps.tracker.maintenance.MaintenanceViewModel";
    }
}
