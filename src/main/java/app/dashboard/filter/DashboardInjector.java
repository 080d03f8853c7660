/*
 * Declares the method that injects dependencies into an AnalyticsDashboardActivity.
 */
package app.dashboard.filter;

import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity;

public interface DashboardInjector {

    void inject(AnalyticsDashboardActivity analyticsDashboard);

}
