/*
 * Adapts an l_2 function to a LiveData Observer, and onChanged hands each value to function.c.
 */
package lannolix;

import androidx.lifecycle.Observer;

import ui.l_2;

import app.util.h_2;
import app.util.m;

final class ObserverFunction implements Observer, h_2 {
    private final l_2 function;

    ObserverFunction(l_2 function) {
        m.i(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        if ((o instanceof Observer) && (o instanceof h_2)) {
            return m.d(a(), ((h_2) o).a());
        }
        return false;
    }

    @Override
    public final hi.c_2 a() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.c(p0);
    }
}
