/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, handing each onChanged value
 * straight to the wrapped function.
 */
package com.renlavel.gps.tracker.simtrack;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class SimDetailAddObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    SimDetailAddObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is passed on untyped; the wrapped handler does its own cast.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters count as equal when they wrap the same function. hashCode also uses the
        // function, keeping equals and hashCode consistent.
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
