/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value to the
 * function and discarding what it returns.
 */
package com.renlavel.gps.tracker.profile;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverAdapter(Function1 function) {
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
        // Two adapters are equal when they wrap equal functions, so the same function wrapped
        // twice counts as one observer.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }
    @Override
    public final int hashCode() {
        // The hash follows the wrapped function so it agrees with equals.
        return this.getFunctionDelegate().hashCode();
    }
}
