package app.dialog;

import com.renlavel.gps.tracker.view.ParkingVoilationActivity;

public interface ViolationActivityCallback {
    /**
     * Injector of ParkingVoilationActivity (spelled as the class is): the activity component
     * implements it, and ComponentBaseActivity casts the component to it.
     */
    void injectParkingVoilationActivity(ParkingVoilationActivity parkingVoilationActivity);
}
