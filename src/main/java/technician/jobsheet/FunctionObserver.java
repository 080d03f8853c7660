/*
 * Adapts a Kotlin Function1 to an androidx Observer, passing every changed value on to the
 * function. Two such observers are equal when they wrap equal functions, and the hash follows the
 * function's hash so the two agree.
 */
package technician.jobsheet;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        super();
        this.function = function;
    }

    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    public final boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter can match, not only this class.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
