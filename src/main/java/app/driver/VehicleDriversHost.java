/*
 * Declares how a DriverAssignDialogFragment is handed to its host.
 */
package app.driver;

public interface VehicleDriversHost {
    void injectDriverAssignDialogFragment(DriverAssignDialogFragment instance);
}
