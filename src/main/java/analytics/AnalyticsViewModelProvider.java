package analytics;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel;

/** Creates AnalyticsViewModel for the view model component (Hilt's AnalyticsViewModel_Factory). */
public final class AnalyticsViewModelProvider {
    private AnalyticsViewModelProvider() {
    }

    public static AnalyticsViewModel newInstance() {
        return new AnalyticsViewModel();
    }
}
