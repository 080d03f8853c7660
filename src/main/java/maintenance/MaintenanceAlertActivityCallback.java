/*
 * Hilt injection hook that supplies dependencies to a MaintenanceAlertActivity instance.
 */
package maintenance;

import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;

public interface MaintenanceAlertActivityCallback {

    public void injectMaintenanceAlertActivity(
            MaintenanceAlertActivity alertActivity
    );
}
