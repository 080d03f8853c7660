package tripsummary;

import com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel;

/** Creates TripSummaryViewModel for the view model component (Hilt's TripSummaryViewModel_Factory). */
public final class TripSummaryViewModelProvider {
    private TripSummaryViewModelProvider() {
    }

    public static TripSummaryViewModel newInstance() {
        return new TripSummaryViewModel();
    }
}
