/*
 * Base class for the trip summary screen that injects dependencies into the activity. A listener
 * registered in the constructor calls injectActivity when the context becomes available at the
 * start of onCreate. Injection uses the component from a lazily created ActivityComponentManager.
 * The default ViewModel factory is wrapped through the same setup.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import trips.TripReportBaseActivity;

import trips.TripSummaryInjector;

public abstract class TripSummaryBaseActivity extends TripReportBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Built once on demand under the lock; volatile so readers outside the lock see the finished
   * object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Prevents a second injection if the context-available callback fires again.
   */
  private boolean injected = false;

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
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

  /**
   * Only valid when the instance is a TripSummaryActivity and the component implements
   * TripSummaryInjector; otherwise a cast throws.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((TripSummaryInjector) generatedComponent()).injectTripSummaryActivity((TripSummaryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Package-private, so only same-package classes can extend it.
   */
  TripSummaryBaseActivity() {
    registerInjector();
  }
}
