package trips;

import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;

/**
 * Injector for the trip summary screen; the activity component implements it.
 */
public interface TripSummaryInjector {
    void injectTripSummaryActivity(TripSummaryActivity activity);
}
