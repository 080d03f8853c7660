/*
 * Adds Hilt injection to StopppageSummaryActivity on top of the stoppage base activity. A listener
 * registered in the constructor fires when the context becomes available during onCreate and
 * injects the activity through the lazily built component manager, so injected members are ready
 * once super.onCreate returns. The default view model factory is wrapped by Hilt, and the base
 * class depends on this when it calls ViewModelProvider(this).
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.StoppageActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedStoppageActivity extends BaseStoppageSummaryActivity implements GeneratedComponentManager<Object> {
   /**
    * Created lazily under componentLock with a second null check. volatile makes the finished
    * manager visible to other threads.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltInjectedStoppageActivity.this.inject();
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
         // The flag means a repeated context-available callback injects only once. The unwrap cast
         // requires the concrete activity to be a StopppageSummaryActivity.
         if (!this.injected) {
                this.injected = true;
                ((StoppageActivityComponent) this.generatedComponent()).injectStopppageSummaryActivity(
                  (StopppageSummaryActivity) UnsafeCasts.unsafeCast(this));
         }

   }

   HiltInjectedStoppageActivity() {
         this.registerInjectionListener();
   }
}
