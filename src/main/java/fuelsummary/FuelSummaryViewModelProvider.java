package fuelsummary;

import com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModel;

/** Creates FuelSummaryViewModel for the view model component (Hilt's FuelSummaryViewModel_Factory). */
public final class FuelSummaryViewModelProvider {
    private FuelSummaryViewModelProvider() {
    }

    public static FuelSummaryViewModel newInstance() {
        return new FuelSummaryViewModel();
    }
}
