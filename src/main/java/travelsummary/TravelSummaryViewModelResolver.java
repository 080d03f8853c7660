package travelsummary;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModel;

/**
 * Key of TravelSummaryViewModel in the component's view model map (Hilt's
 * TravelSummaryViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class TravelSummaryViewModelResolver {
    private TravelSummaryViewModelResolver() {
    }

    public static String provideKey() {
        return TravelSummaryViewModel.class.getName();
    }
}
