/*
 * Adapts an l_2 function into a lifecycle Observer by passing each observed value to the
 * function's c method. equals compares the wrapped functions through m.d, and hashCode uses the
 * wrapped function's hash, so both depend only on the function.
 */
package com.renlavel.gps.tracker.newVehicle;

import androidx.lifecycle.Observer;

import hi.c_2;

import ui.l_2;

import app.util.h_2;
import app.util.m;

final class FunctionObserver implements Observer, h_2 {
    private final l_2 function;

    FunctionObserver(l_2 function2) {
        this.function = function2;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.c(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof h_2)) {
            return false;
        }
        return m.d(a(), ((h_2) other).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
