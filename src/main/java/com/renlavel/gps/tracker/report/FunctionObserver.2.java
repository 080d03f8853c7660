/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged passes the new
 * value to the function and drops its result. Equality and hash code follow the wrapped function,
 * so observers wrapping the same function instance compare equal.
 */
package com.renlavel.gps.tracker.report;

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
      boolean result;
      // Any Observer that is also a FunctionAdapter can be equal, even of another class, if its
      // delegate equals this one.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Hashes the delegate, matching equals.
      return this.getFunctionDelegate().hashCode();
   }
}
