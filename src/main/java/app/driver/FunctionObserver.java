/*
 * Lets a Function1 callback be registered as an observer: onChanged hands each value to it.
 * Equality and hash code depend only on the wrapped function, so two wrappers around one function
 * match.
 */
package app.driver;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Passes each LiveData value on to the wrapped function.
final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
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
   public final boolean equals(Object other) {
      // Equal only to objects that implement both Observer and FunctionAdapter and whose
      // getFunctionDelegate() returns a matching function.
      return !(other instanceof Observer) || !(other instanceof FunctionAdapter)
         ? false
         : Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
