/*
 * Formats an axis value with String.valueOf, so 2 shows as "2.0".
 */
package app.dashboard.filter;

import androidx.annotation.NonNull;

public final class FloatAxisFormatter extends z5.f_2 {
    @Override
    public String a(float value, @NonNull x5.a_2 axisRight) {
        return String.valueOf(value);
    }
}
