/*
 * Builds a fresh AddVehicleViewModel with its no-argument constructor on every newInstance call,
 * with no caching.
 */
package app.devices.add;

import com.renlavel.gps.tracker.newVehicle.AddVehicleViewModel;

public abstract class AddVehicleViewModelFactory implements javax.inject.Provider {
    public static AddVehicleViewModel newInstance() {
        return new AddVehicleViewModel();
    }
}
