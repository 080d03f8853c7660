/*
 * Base for FuelChartReportActivity that performs Hilt injection and supplies Hilt-aware view model
 * factories. A context listener registered by the constructor calls inject, which takes the
 * activity component from a lazily built ActivityComponentManager and injects the activity through
 * FuelChartReportInjector.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.fuel.FuelChartBaseActivity;
import app.fuel.FuelChartReportInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FuelReportBaseActivity extends FuelChartBaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  FuelReportBaseActivity() {
    registerInjector();
  }

  // Injects the activity as soon as a context is available.
  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        FuelReportBaseActivity.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created through the activity component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock ensures only one is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // The flag makes injection run once; the cast requires the running instance to be a
    // FuelChartReportActivity.
    if (!injected) {
      injected = true;
      ((FuelChartReportInjector) generatedComponent()).inject((FuelChartReportActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
