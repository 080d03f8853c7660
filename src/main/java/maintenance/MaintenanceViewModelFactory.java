package maintenance;

import com.renlavel.gps.tracker.maintenance.MaintenanceViewModel;

import gi.a_2;

abstract public class MaintenanceViewModelFactory implements a_2 {

    public static MaintenanceViewModel createMaintenanceViewModel(){
        return new MaintenanceViewModel();
    }
}
