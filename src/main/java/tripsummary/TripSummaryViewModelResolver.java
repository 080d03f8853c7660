package tripsummary;

import com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel;

/**
 * Key of TripSummaryViewModel in the component's view model map (Hilt's
 * TripSummaryViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class TripSummaryViewModelResolver {
    private TripSummaryViewModelResolver() {
    }

    public static String provideKey() {
        return TripSummaryViewModel.class.getName();
    }
}
