/*
 * Supplies Hilt injection for SimTrackingReportActivity. The constructor registers a
 * context-available listener. When the context becomes available during onCreate, that listener
 * injects the activity through the component held by a lazily created ActivityComponentManager.
 * The class also replaces the default view model factory with a Hilt one, so
 * ViewModelProvider(this) can build injected view models.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import simtracking.SimTrackingReportComponent;

public abstract class HiltInjectedActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
   /**
    * volatile together with componentLock gives double-checked lazy creation: the manager is built
    * at most once, even if two threads ask for it at the same moment.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltInjectedActivity.this.inject();
         }
      });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      // The flag makes injection happen only once, even if the context-available callback fires
      // again.
      if (!this.injected) {
         this.injected = true;
         ((SimTrackingReportComponent) this.generatedComponent()).injectSimTrackingReportActivity(
                  (SimTrackingReportActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   HiltInjectedActivity() {
      this.registerInjectionListener();
   }
}
