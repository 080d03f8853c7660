/*
 * Connects a report activity to dependency injection. The constructor registers a listener, and
 * once the activity has a context that listener calls inject. inject gets the activity component
 * through an ActivityComponentManager, which is created lazily with double-checked locking, and
 * passes this instance, cast to AdasReportActivity, to the component's injector method. ViewModels
 * are also built through Hilt's activity factory, so they draw on the same component.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.report.AdasReportListener;
import app.report.ReportBaseActivity;

public abstract class AdasReportHiltBase extends ReportBaseActivity implements GeneratedComponentManager {
   private final Object componentManagerLock = new Object();
   /**
    * Volatile so that the double-checked locking in getComponentManager shows other threads a
    * fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   /**
    * Set before injecting, so a repeated context callback returns without injecting a second time.
    */
   private boolean injected = false;

   private void registerInjector() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            AdasReportHiltBase.this.inject();
         }
      });
   }
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
   public final ActivityComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized(componentManagerLock) {
            if(componentManager == null) {
               componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         // Calling generatedComponent creates the component manager on first use, so no earlier
         // call is needed.
         Object component = this.generatedComponent();
         ((AdasReportListener)component).injectAdasReportActivity((AdasReportActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Registering here puts the listener in place before the activity's context becomes available.
    */
   AdasReportHiltBase() {
      super();
      this.registerInjector();
   }
}
