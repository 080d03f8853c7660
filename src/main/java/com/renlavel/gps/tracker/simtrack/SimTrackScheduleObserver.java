/*
 * Wraps a Kotlin one-argument function as a LiveData Observer for the schedule screen, forwarding
 * every changed value to that function.
 */
package com.renlavel.gps.tracker.simtrack;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class SimTrackScheduleObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    SimTrackScheduleObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emitted value goes to the function without a type check; the handler casts it
        // itself.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another Observer that is also a FunctionAdapter can be equal. Two such wrappers
        // match when they delegate to the same function, and hashCode follows that function too.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
