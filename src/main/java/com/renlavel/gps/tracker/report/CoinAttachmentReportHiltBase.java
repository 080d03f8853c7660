/*
 * Sets up dependency injection for the coin attachment report activity. The constructor adds a
 * context-available listener, and that listener calls inject. inject runs only once per instance:
 * it gets the component from a lazily created ActivityComponentManager and calls the component's
 * coin attachment injector with this instance, cast to CoinAttachmentReportActivity. The default
 * ViewModel factory is wrapped by Hilt's activity factory, so ViewModels come from the same
 * component.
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
import app.report.CoinAttachmentReportListener;

public abstract class CoinAttachmentReportHiltBase extends BaseActivity implements GeneratedComponentManager {
   private final Object componentManagerLock = new Object();
   /**
    * Written once inside the lock and marked volatile, so the first null check in
    * getComponentManager can skip locking after creation.
    */
   private volatile ActivityComponentManager componentManager;
   /**
    * Keeps inject to a single pass even if the context callback fires again.
    */
   private boolean injected = false;

   private void registerInjector() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            CoinAttachmentReportHiltBase.this.inject();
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

   /**
    * Subclasses can override this to supply another manager; it is called at most once, under
    * componentManagerLock.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component object is cast to CoinAttachmentReportListener, and its method fills this
         // activity's injected fields.
         Object component = this.generatedComponent();
         ((CoinAttachmentReportListener)component).injectCoinAttachmentReportActivity((CoinAttachmentReportActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   CoinAttachmentReportHiltBase() {
      super();
      this.registerInjector();
   }
}
