package analytics;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel;

/**
 * Key of AnalyticsViewModel in the component's view model map (Hilt's
 * AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class AnalyticsViewModelResolver {
    private AnalyticsViewModelResolver() {
    }

    public static String provideKey() {
        return AnalyticsViewModel.class.getName();
    }
}
