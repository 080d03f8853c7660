/*
 * Creates a new VehicleViewModel on every call, with no arguments or dependencies.
 */
package vehicle;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel;

import javax.inject.Provider;

abstract public class VehicleViewModelFactory implements Provider {

    public static VehicleViewModel createVehicleViewModel(){
        return new VehicleViewModel();
    }
}
