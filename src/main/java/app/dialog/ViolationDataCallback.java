/*
 * Declares a single callback that receives a MaintenanceAlertDialog instance.
 */
package app.dialog;

public interface ViolationDataCallback {
    void injectMaintenanceAlertDialog(MaintenanceAlertDialog maintenanceAlertDialog);
}
