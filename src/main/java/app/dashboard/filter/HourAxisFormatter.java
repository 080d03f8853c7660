/*
 * Labels axis values with the value rounded to a whole number, followed by the suffix " hr".
 */
package app.dashboard.filter;

import androidx.annotation.NonNull;

public final class HourAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getAxisLabel(float value, @NonNull com.github.mikephil.charting.components.AxisBase axis) {
        return kotlin.math.MathKt.roundToInt(value) + " hr";
    }
}
