/*
 * Lets an l_2 callback be registered as an observer: b hands each value to the function's c.
 * Equality and hash code depend only on the wrapped function, so two wrappers around one function
 * match.
 */
package app.driver;

import androidx.lifecycle.v_2;

import hi.c_2;

import ui.l_2;

import app.util.h_2;
import app.util.m;

// Passes each LiveData value on to the wrapped function.
final class FunctionObserver implements v_2, h_2 {
   private final l_2 function;

   FunctionObserver(l_2 function) {
      m.i(function, "function");
      this.function = function;
   }

   @Override
   public final c_2 a() {
      return this.function;
   }

   @Override
   public final void b(Object value) {
      this.function.c(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to objects that implement both v_2 and h_2 and whose a() returns a matching
      // function.
      return !(other instanceof v_2) || !(other instanceof h_2)
         ? false
         : m.d(this.a(), ((h_2)other).a());
   }

   @Override
   public final int hashCode() {
      return this.a().hashCode();
   }
}
