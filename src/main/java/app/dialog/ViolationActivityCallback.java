package app.dialog;

import com.renlavel.gps.tracker.view.ParkingVoilationActivity;

public interface ViolationActivityCallback {
    /**
     * This receives the ParkingVoilationActivity instance itself, spelled exactly as the class is.
     */
    void attachTo(ParkingVoilationActivity parkingVoilationActivity);
}
