/*
 * Labels axis values with xi.a_2.b's text, a space, and the speed unit label that DistanceUnits
 * gives for the held activity. The label is fetched on every call, so it always follows the
 * current unit.
 */
package app.dashboard.filter;

import androidx.annotation.NonNull;

import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity;
import com.renlavel.gps.tracker.util.DistanceUnits;

public final class SpeedAxisFormatter extends z5.f_2 {
    private final AnalyticsDashboardActivity activity;

    public SpeedAxisFormatter(AnalyticsDashboardActivity context) {
        this.activity = context;
    }

    @Override
    public String a(float value, @NonNull x5.a_2 axis) {
        return xi.a_2.b(value) + ' ' + DistanceUnits.INSTANCE.getSpeedLabel(this.activity);
    }
}
