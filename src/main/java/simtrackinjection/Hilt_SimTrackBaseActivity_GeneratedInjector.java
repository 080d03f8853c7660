package simtrackinjection;

import com.renlavel.gps.tracker.simtrack.SimTrackScheduleActivity;

/**
 * Hilt's injector for the SIM tracking schedule screen; the activity component implements it.
 */
public interface Hilt_SimTrackBaseActivity_GeneratedInjector {
    void injectSimTrackScheduleActivity(SimTrackScheduleActivity simTrackScheduleActivity);
}
