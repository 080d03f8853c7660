package com.renlavel.gps.tracker.report;

import androidx.lifecycle.Observer;

// Forwards LiveData changes to the wrapped function.
final class FunctionObserver implements Observer, vi.h_2 {
    private final ui.l_2 function;

    FunctionObserver(ui.l_2 function) {
        vi.m.i(function, "function");
        this.function = function;
    }

    @Override
    public final hi.c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.c(obj);
    }

    /**
     * Equality and hash both follow the wrapped function, so two wrappers around one function
     * match when looked up as observers.
     */
    @Override
    public final boolean equals(Object obj) {
        return ((obj instanceof Observer) && (obj instanceof vi.h_2))
                ? vi.m.d(a(), ((vi.h_2) obj).a())
                : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
