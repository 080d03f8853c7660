/*
 * Injects dependencies into the driver detail screen, built on BaseDriverFormActivity. The first
 * context callback runs inject, which casts the activity component to DriverDetailHost and injects
 * the concrete DriverDetailActivity, once per instance. The component comes from a manager that is
 * created on first use behind a lock, and the view model factory is wrapped through Hilt with the
 * superclass factory as the fallback.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.driver.BaseDriverFormActivity;
import app.driver.DriverDetailHost;

import dagger.hilt.internal.UnsafeCasts;

public abstract class DriverDetailInjectedActivity extends BaseDriverFormActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so a manager assigned under the lock is fully visible to threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DriverDetailInjectedActivity() {
    super();
    registerInjectCallback();
  }

  // Injects dependencies as soon as the activity has a context.
  private void registerInjectCallback() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked creation: the unlocked test is the fast path, and the locked retest makes
    // sure only one manager is ever assigned.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Raised before injecting, so a repeated callback does nothing; the cast requires this
      // instance to be a DriverDetailActivity.
      injected = true;
      ((DriverDetailHost) generatedComponent()).injectDriverDetailActivity((DriverDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
