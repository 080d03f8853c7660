/*
 * Wraps a Kotlin one-argument function as a LiveData Observer for the report screen, calling it
 * with each new value and discarding its result.
 */
package com.renlavel.gps.tracker.report;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ReportObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    ReportObserverAdapter(Function1 function) {
        this.function = function;
    }
    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }
    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
    @Override
    public final boolean equals( Object other) {
        // Equality and hashing follow the wrapped function, so two adapters around the same
        // function count as the same observer.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
