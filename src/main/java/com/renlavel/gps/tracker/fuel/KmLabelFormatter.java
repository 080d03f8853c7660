/*
 * Formats an axis value as whole kilometres, truncating toward zero, so 399.9 becomes "399 km";
 * KM_FORMATTER is one shared instance.
 */
package com.renlavel.gps.tracker.fuel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class KmLabelFormatter extends Lambda implements Function1 {
    public static final KmLabelFormatter KM_FORMATTER = new KmLabelFormatter();

    KmLabelFormatter() {
        super(1);
    }

    public final String format(float it) {
        return ((int) it) + " km";
    }

    @Override
    public Object invoke(Object o) {
        return format(((Number) o).floatValue());
    }
}
