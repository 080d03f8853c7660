/*
 * Adapts a one-argument function to a chart ValueFormatter: each value is boxed as a Float, passed
 * in, and the result cast to String, so the function must return a String.
 */
package com.renlavel.gps.tracker.fuel;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.jvm.functions.Function1;

public final class ValueFormatterAdapter extends ValueFormatter {

    final Function1 formatter;
    ValueFormatterAdapter(Function1 function1) {
        super();
        this.formatter = function1;
    }

    @Override
    public String getFormattedValue(float v) {
        return (String) this.formatter.invoke(v);
    }
}
