/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and forwards each changed value
 * to it. Equality and hash code follow the wrapped function. So two adapters around the same
 * function count as one observer, for example when removing it.
 */
package com.renlavel.gps.tracker.vault;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

final class FunctionCallbackAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(Object p0) {
        // The function's return value is discarded.
        this.function.invoke(p0);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal;
        if ((o instanceof Observer) && o instanceof FunctionAdapter) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate());
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    FunctionCallbackAdapter(Function1 function) {
        super();
        this.function = function;
    }
}
