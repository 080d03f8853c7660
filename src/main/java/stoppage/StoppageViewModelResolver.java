package stoppage;

import com.renlavel.gps.tracker.stoppageSummary.StoppageViewModel;

/**
 * Key of StoppageViewModel in the component's view model map (Hilt's
 * StoppageViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class StoppageViewModelResolver {
    private StoppageViewModelResolver() {
    }

    public static String provideKey() {
        return StoppageViewModel.class.getName();
    }
}
