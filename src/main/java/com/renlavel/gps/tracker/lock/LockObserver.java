/*
 * Wraps a function so LiveData can use it as an Observer: onChanged passes each value to invoke(),
 * and getFunctionDelegate() returns the function. Two wrappers are equal, and hash alike, when
 * their functions are equal by Intrinsics.areEqual.
 */
package com.renlavel.gps.tracker.lock;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/// Adapter class for passing a Kotlin function to LiveData as an Observer
final class LockObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LockObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
