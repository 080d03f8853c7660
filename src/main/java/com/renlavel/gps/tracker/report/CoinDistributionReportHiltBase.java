/*
 * Wires the coin distribution report activity into dependency injection. inject is triggered by a
 * context-available listener added in the constructor, and it runs only the first time. It fetches
 * the component from an ActivityComponentManager built lazily under a lock, then hands this
 * instance, cast to CoinDistributionReportActivity, to the component's injector. The ViewModel
 * factory is routed through Hilt's activity factory so ViewModels share that component.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.report.BaseActivity;
import app.report.CoinDistributionReportListener;

public abstract class CoinDistributionReportHiltBase extends BaseActivity implements GeneratedComponentManager {
   private final Object componentManagerLock = new Object();
   /**
    * Volatile publication pairs with the lock in getComponentManager, so at most one manager is
    * created per activity.
    */
   private volatile ActivityComponentManager componentManager;
   /**
    * Flipped to true before injection, so the same instance is never injected twice.
    */
   private boolean injected = false;

   private void registerInjector() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            CoinDistributionReportHiltBase.this.inject();
         }
      });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The first check avoids locking once the manager exists; the second, inside the lock, stops
    * two threads from both creating one.
    */
   public final ActivityComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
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
         // generatedComponent goes through getComponentManager, so the manager is created here if
         // it does not exist yet.
         Object component = this.generatedComponent();
         ((CoinDistributionReportListener) component).injectCoinDistributionReportActivity((CoinDistributionReportActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   CoinDistributionReportHiltBase() {
      super();
      this.registerInjector();
   }
}
