/*
 * Injects dependencies into the expiring coin report screen, built on app.report.BaseActivity. The
 * first context callback triggers inject, which casts the activity component to ReportCallback and
 * injects the concrete ExpiringCoinReportActivity, once per instance. The component comes from a
 * lock-guarded manager that is created on first use, and Hilt wraps the view model factory so
 * injected view models resolve against this activity.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.report.BaseActivity;

import app.media.ReportCallback;

import dagger.hilt.internal.UnsafeCasts;

public abstract class ExpiringCoinReportInjectedActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Marked volatile for safe publication: readers outside the lock see a fully assigned manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  ExpiringCoinReportInjectedActivity() {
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
    // Uses the same double-checked pattern: no lock after the first creation, and the recheck
    // under the lock keeps the manager creation to one.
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
      // Guarded by the flag so injection runs once per instance; the following cast only succeeds
      // when this object is an ExpiringCoinReportActivity.
      injected = true;
      ((ReportCallback) generatedComponent()).injectExpiringCoinReportActivity((ExpiringCoinReportActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
