/*
 * Labels axis values with the value rounded to a whole number, a space, and the distance unit label that DistanceUnits
 * gives for the held activity. The label is fetched on every call, so it always follows the
 * current unit.
 */
package app.dashboard.filter;

import androidx.annotation.NonNull;

import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity;
import com.renlavel.gps.tracker.util.DistanceUnits;

public final class DistanceAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    private final AnalyticsDashboardActivity activity;

    public DistanceAxisFormatter(AnalyticsDashboardActivity context) {
        this.activity = context;
    }

    @Override
    public String getAxisLabel(float value, @NonNull com.github.mikephil.charting.components.AxisBase axis) {
        return kotlin.math.MathKt.roundToInt(value) + " " + DistanceUnits.INSTANCE.getDistanceUnit(this.activity);
    }
}
