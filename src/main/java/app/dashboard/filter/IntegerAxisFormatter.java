/*
 * Formats axis values by int cast, which drops fractions: 7.8 becomes "7".
 */
package app.dashboard.filter;

public final class IntegerAxisFormatter extends z5.f_2 {
    @Override
    public String a(float value, x5.a_2 axisRight) {
        return String.valueOf((int)value);
    }
}
