package drivinginjection;

import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;

/**
 * Injector for the driving behaviour screen; the activity component implements it.
 */
public interface DrivingBehaviourComponent {
    void injectDrivingBehaviourActivity(DrivingBehaviourActivity activity);
}
