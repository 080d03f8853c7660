/*
 * Labels axis values with xi.a_2.b's text followed by the suffix " hr".
 */
package app.dashboard.filter;

import androidx.annotation.NonNull;

public final class HourAxisFormatter extends z5.f_2 {
    @Override
    public String a(float value, @NonNull x5.a_2 axis) {
        return xi.a_2.b(value) + " hr";
    }
}
