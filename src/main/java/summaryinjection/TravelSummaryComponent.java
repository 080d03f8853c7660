package summaryinjection;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;

/**
 * Injector for the travel summary screen; the activity component implements it.
 */
public interface TravelSummaryComponent {
    void injectTravelSummaryActivity(TravelSummaryActivity activity);
}
