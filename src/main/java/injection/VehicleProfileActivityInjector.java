package injection;

import com.renlavel.gps.tracker.profile.VehicleProfileActivity;

/** Injector the activity component implements for VehicleProfileActivity (its Hilt base casts the component to it). */
public interface VehicleProfileActivityInjector {
    void injectVehicleProfileActivity(VehicleProfileActivity vehicleProfileActivity);
}
