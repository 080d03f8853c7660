package fuelsummary;

import com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModel;

/**
 * Key of FuelSummaryViewModel in the component's view model map (Hilt's
 * FuelSummaryViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class FuelSummaryViewModelResolver {
    private FuelSummaryViewModelResolver() {
    }

    public static String provideKey() {
        return FuelSummaryViewModel.class.getName();
    }
}
