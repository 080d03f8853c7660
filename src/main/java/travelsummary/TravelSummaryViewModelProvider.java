package travelsummary;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModel;

/** Creates TravelSummaryViewModel for the view model component (Hilt's TravelSummaryViewModel_Factory). */
public final class TravelSummaryViewModelProvider {
    private TravelSummaryViewModelProvider() {
    }

    public static TravelSummaryViewModel newInstance() {
        return new TravelSummaryViewModel();
    }
}
