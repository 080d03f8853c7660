/*
 * Injects dependencies into the driver list screen, built on DriverSelectionActivity. When a
 * context first becomes available, inject casts the activity component to DriverListHost and
 * injects the concrete DriverListActivity, at most once per instance. The component is taken from
 * a component manager that is created lazily under a lock, and Hilt wraps the default view model
 * factory for this activity.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.driver.DriverListHost;

import dagger.hilt.internal.UnsafeCasts;

public abstract class DriverListInjectedActivity extends DriverSelectionActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so the lazily assigned manager is safely published to threads that skip the lock.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses such as DriverListActivity must share this package. The
   * injection callback is registered here, before any context exists.
   */
  DriverListInjectedActivity() {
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
    // Checked twice: once without the lock for speed, and once inside it so that concurrent first
    // calls create only one manager.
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
      // Marked before the call so injection happens once; the cast holds for DriverListActivity,
      // which extends this class.
      injected = true;
      ((DriverListHost) generatedComponent()).injectDriverListActivity((DriverListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
