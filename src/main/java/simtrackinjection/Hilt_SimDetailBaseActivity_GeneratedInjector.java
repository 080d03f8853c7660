package simtrackinjection;

import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity;

/**
 * Hilt's injector for the SIM detail form; the activity component implements it.
 */
public interface Hilt_SimDetailBaseActivity_GeneratedInjector {
    void injectSimDetailAddActivity(SimDetailAddActivity simDetailAddActivity);
}
