/*
 * Formats an axis value with String.valueOf, so 2 shows as "2.0".
 */
package app.dashboard.filter;

import androidx.annotation.NonNull;

public final class FloatAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getAxisLabel(float value, @NonNull com.github.mikephil.charting.components.AxisBase axisRight) {
        return String.valueOf(value);
    }
}
