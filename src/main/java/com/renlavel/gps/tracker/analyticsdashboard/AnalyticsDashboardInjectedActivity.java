/*
 * Injects dependencies into the analytics dashboard screen. Once the activity has a context,
 * inject gets the activity component from a Hilt component manager that is created on first use,
 * and has it inject the concrete AnalyticsDashboardActivity, at most once per instance. The
 * default view model factory is wrapped through Hilt, so injected view models come from the same
 * activity, with the superclass factory as the fallback.
 */
package com.renlavel.gps.tracker.analyticsdashboard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.dashboard.filter.AnalyticsBaseActivity;
import app.dashboard.filter.DashboardInjector;

import dagger.hilt.internal.UnsafeCasts;

public abstract class AnalyticsDashboardInjectedActivity extends AnalyticsBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so a manager assigned inside the lock is seen by threads that read it without taking
   * the lock.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AnalyticsDashboardInjectedActivity() {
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
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two racing threads from each creating one.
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
      // Set before injecting, so a repeated context callback on this instance does nothing; the
      // cast that follows requires this object to be an AnalyticsDashboardActivity.
      injected = true;
      ((DashboardInjector) generatedComponent()).inject((AnalyticsDashboardActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
