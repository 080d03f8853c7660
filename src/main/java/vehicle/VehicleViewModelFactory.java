package vehicle;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel;

import gi.a_2;

abstract public class VehicleViewModelFactory implements a_2 {

    /**
     * Returns a new VehicleViewModel on every call, so callers never share an instance.
     */
    public static VehicleViewModel createVehicleViewModel(){
        return new VehicleViewModel();
    }
}
