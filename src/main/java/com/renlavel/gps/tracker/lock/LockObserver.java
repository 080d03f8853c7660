/*
 * Wraps a function so LiveData can use it as an Observer: onChanged passes each value to c(), and
 * a() returns the function. Two wrappers are equal, and hash alike, when their functions are equal
 * by m.d.
 */
package com.renlavel.gps.tracker.lock;

import androidx.lifecycle.Observer;

import hi.c_2;

import ui.l_2;

import app.util.h_2;
import app.util.m;

/// Adapter class for passing a Kotlin function to LiveData as an Observer
final class LockObserver implements Observer, h_2 {
    private final l_2 function;

    LockObserver(l_2 function) {
        m.i(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.c(value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof h_2 ? m.d(a(), ((h_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
