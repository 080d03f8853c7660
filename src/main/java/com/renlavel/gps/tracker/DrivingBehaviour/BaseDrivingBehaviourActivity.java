/*
 * Wires Hilt injection into the driving-behaviour activity. The constructor registers a
 * context-available listener that calls inject(). inject() fetches the lazily created component
 * and injects the activity once. getDefaultViewModelProviderFactory lets Hilt wrap the default
 * ViewModel factory. The cast in inject() throws ClassCastException unless the running activity is
 * a DrivingBehaviourActivity.
 */
package com.renlavel.gps.tracker.DrivingBehaviour;

import androidx.lifecycle.ViewModelProvider;

import app.report.ReportBaseActivity;

import drivinginjection.DrivingBehaviourComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseDrivingBehaviourActivity extends ReportBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked lock in getComponentManager() never hands another thread a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /** Whether injection has already happened. */
  private boolean injected = false;

  BaseDrivingBehaviourActivity() {
    // Registered in the constructor so injection is queued before any Context exists and runs as
    // soon as one is attached.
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
    // The flag is set before injecting, so a second context callback does nothing.
    if (!injected) {
      injected = true;
      ((DrivingBehaviourComponent) generatedComponent()).injectDrivingBehaviourActivity((DrivingBehaviourActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
