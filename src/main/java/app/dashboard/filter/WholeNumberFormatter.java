/*
 * Formats values by casting to int, so 3.9 gives "3".
 */
package app.dashboard.filter;

public final class WholeNumberFormatter extends z5.f_2 {
    @Override
    public String d(float value) {
        return String.valueOf((int) value);
    }

    WholeNumberFormatter() {
    }
}
