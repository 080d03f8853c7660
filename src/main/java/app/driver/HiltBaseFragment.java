/*
 * Base fragment that wraps its context and layout inflater with f_2 helpers. It lazily builds a
 * single f_2 component manager. On attach it calls inject, which passes the result of e_2.a(this),
 * cast to DriverAssignDialogFragment, to attachFragment on the object returned by j(), cast to
 * VehicleDriversHost. The context wrapper is always set up before inject runs.
 */
package app.driver;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.f_2;

import sh.c_2;
import sh.d_2;
import sh.e_2;

public abstract class HiltBaseFragment extends DriverFragment implements c_2 {
   private ContextWrapper contextWrapper;
   private boolean hiltContextCheck;
   private volatile f_2 componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void ensureContext() {
      if (this.contextWrapper == null) {
         // Created once and reused afterwards. The flag records nh.a_2.a for the base context at
         // that moment.
         this.contextWrapper = f_2.b(super.J(), this);
         this.hiltContextCheck = nh.a_2.a(super.J());
      }
   }

   
   public final f_2 getComponentManager() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock ensures only one thread creates it.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
               return this.componentManager;
            }
         }
      }

      return this.componentManager;
   }

   
   @Override
   public k0_2.b_2 C() {
      return qh.a_2.b(this, super.C());
   }

   
   @Override
   public void I0(Activity activity) {
      super.I0(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The first attach has no wrapper yet, so it passes. Any later attach must be for the same
      // activity the wrapper was built on, or d_2.c receives false with this message.
      boolean sameContext = wrapper == null || f_2.d(wrapper) == activity;

      d_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }

   
   @Override
   public Context J() {
      // Returns null only when the base context is null and the recorded flag is false. Otherwise
      // it returns the wrapper, creating it if needed.
      if (super.J() == null && !this.hiltContextCheck) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   
   @Override
   public void J0(Context context) {
      super.J0(context);
      this.ensureContext();
      this.inject();
   }

   
   protected f_2 createComponentManager() {
      return new f_2(this);
   }

   
   protected void inject() {
      // Both I0 and J0 call inject, so this flag makes the host hand-off happen only once per
      // instance.
      if (!this.injected) {
         this.injected = true;
         ((VehicleDriversHost) this.j()).attachFragment((DriverAssignDialogFragment) e_2.a(this));
      }
   }

   
   @Override
   public LayoutInflater W0(Bundle savedInstanceState) {
      LayoutInflater inflater = super.W0(savedInstanceState);
      // The inflater is cloned so that inflated views get the wrapped context.
      return inflater.cloneInContext(f_2.c(inflater, this));
   }

   
   @Override
   public final Object j() {
      return this.getComponentManager().j();
   }
}
