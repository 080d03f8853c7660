/*
 * Base activity that wires dependency injection for the parking-violation screen: it builds one
 * activity component manager on first use and injects this activity's members once its context
 * becomes available. getComponentManager creates the manager through createComponentManager under
 * double-checked locking, and generatedComponent hands out that manager's component. inject casts
 * the component to ViolationActivityCallback and passes this activity as ParkingVoilationActivity,
 * so the concrete subclass must be that type or the cast throws ClassCastException. The default
 * ViewModel factory wraps the superclass factory with Hilt's activity factory.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;


import app.dialog.ParkingAlertActivity;
import app.dialog.ViolationActivityCallback;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentBaseActivity extends ParkingAlertActivity implements GeneratedComponentManager<Object> {
   private final Object componentManagerLock = new Object();
   /**
    * volatile so a thread that skips the lock in getComponentManager sees a fully built manager,
    * never a half-set one.
    */
   private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   private boolean injected = false;

   /**
    * Registering in the constructor puts the listener in place before the activity's context can
    * become available, so injection is not missed.
    */
   ComponentBaseActivity() {
      this.registerInjector();
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Runs injection once the activity has a context.
   private void registerInjector() {
      addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ComponentBaseActivity.this.inject();
         }
      });
   }

   /**
    * Double-checked locking: the unlocked check keeps later calls cheap, and the second check
    * inside the lock stops two threads that both saw null from each building a manager.
    */
   public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   protected void inject() {
      // The flag limits injection to one run per instance, even if the context-available listener
      // fires again.
      if (!this.injected) {
         this.injected = true;
         ((ViolationActivityCallback)this.generatedComponent()).injectParkingVoilationActivity((ParkingVoilationActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
