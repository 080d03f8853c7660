/*
 * Creates a new MaintenanceViewModel on every call, with no arguments or dependencies.
 */
package maintenance;

import com.renlavel.gps.tracker.maintenance.MaintenanceViewModel;

import javax.inject.Provider;

abstract public class MaintenanceViewModelFactory implements Provider {

    public static MaintenanceViewModel createMaintenanceViewModel(){
        return new MaintenanceViewModel();
    }
}
