/*
 * Wires Hilt injection into the travel summary activity, following the same pattern as the other
 * report bases. A listener registered in the constructor injects once a Context is attached. The
 * component manager is built lazily under a double-checked lock, and Hilt wraps the ViewModel
 * factory. The cast in inject() throws ClassCastException unless the running activity is a
 * TravelSummaryActivity.
 */
package com.renlavel.gps.tracker.TravelSummary;

import androidx.lifecycle.ViewModelProvider;

import summaryinjection.TravelSummaryComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseTravelSummaryActivity2 extends BaseTravelSummaryActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so threads that skip the lock still see a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /** Whether injection has already happened. */
  private boolean injected = false;

  BaseTravelSummaryActivity2() {
    // Registering here queues injection before the activity has any Context.
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Setting the flag first makes any later context callback a no-op.
    if (!injected) {
      injected = true;
      ((TravelSummaryComponent) generatedComponent()).injectTravelSummaryActivity((TravelSummaryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
