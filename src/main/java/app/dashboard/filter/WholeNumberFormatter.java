/*
 * Formats values by casting to int, so 3.9 gives "3".
 */
package app.dashboard.filter;

public final class WholeNumberFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }

    public WholeNumberFormatter() {
    }
}
