package stoppage;

import com.renlavel.gps.tracker.stoppageSummary.StoppageViewModel;

/** Creates StoppageViewModel for the view model component (Hilt's StoppageViewModel_Factory). */
public final class StoppageViewModelProvider {
    private StoppageViewModelProvider() {
    }

    public static StoppageViewModel newInstance() {
        return new StoppageViewModel();
    }
}
