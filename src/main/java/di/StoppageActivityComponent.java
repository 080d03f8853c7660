package di;

import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;

/**
 * Injector for the stoppage summary screen; the activity component implements it.
 */
public interface StoppageActivityComponent {
    void injectStopppageSummaryActivity(StopppageSummaryActivity activity);
}
