/*
 * Formats axis values by int cast, which drops fractions: 7.8 becomes "7".
 */
package app.dashboard.filter;

public final class IntegerAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axisRight) {
        return String.valueOf((int)value);
    }
}
