/*
 * Returns the fully qualified TechnicianViewModel class name as a fixed string.
 */
package technician.jobsheet;

public abstract class TechnicianViewModelClassName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.technician.TechnicianViewModel";
    }
}
