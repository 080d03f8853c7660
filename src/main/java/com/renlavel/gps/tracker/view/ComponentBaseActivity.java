package com.renlavel.gps.tracker.view;

import android.content.Context;

import androidx.lifecycle.k0_2;

import app.dialog.ParkingAlertActivity;
import app.dialog.ViolationActivityCallback;

import sh.e_2;

public abstract class ComponentBaseActivity extends ParkingAlertActivity implements sh.c_2 {
   private final Object componentManagerLock = new Object();
   private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
   private boolean injected = false;

   ComponentBaseActivity() {
      this.registerInjector();
   }

   @Override
   public k0_2.b_2 C() {
      return qh.a_2.a(this, super.C());
   }

   // Runs injection once the activity has a context.
   private void registerInjector() {
      Q0(new c.b_2() {
         @Override
         public void a(Context context) {
            ComponentBaseActivity.this.inject();
         }
      });
   }

   public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
      return new dagger.hilt.android.internal.managers.a_2(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ViolationActivityCallback)this.j()).attachTo((ParkingVoilationActivity)e_2.a(this));
      }

   }

   @Override
   public final Object j() {
      return this.getComponentManager().j();
   }
}
