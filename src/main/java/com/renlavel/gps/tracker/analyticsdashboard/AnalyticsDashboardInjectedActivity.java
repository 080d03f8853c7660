package com.renlavel.gps.tracker.analyticsdashboard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dashboard.AnalyticsDashboardBaseActivity;
import dashboard.AnalyticsDashboardComponent;

import sh.e_2;

/**
 * Base for the analytics dashboard activity. It builds its component manager lazily, at most once,
 * and runs injection at most once per instance.
 */
public abstract class AnalyticsDashboardInjectedActivity extends AnalyticsDashboardBaseActivity implements sh.c_2 {
  /**
   * Must stay volatile. Without it, the unlocked null check could see a reference to a manager
   * that is not fully built yet.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AnalyticsDashboardInjectedActivity() {
    super();
    // Registered in the constructor, so it is in place before any lifecycle callback can run.
    registerInjectCallback();
  }

  // Injects dependencies as soon as the activity has a context.
  private void registerInjectCallback() {
    Q0(new c.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object j() {
    return getComponentManager().j();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check skips the lock once the manager exists. The second check stops two threads
    // from each creating one.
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
      // Set before injecting. A second callback is ignored, and an injection that throws is not
      // retried.
      injected = true;
      ((AnalyticsDashboardComponent) j()).injectAnalyticsDashboard((AnalyticsDashboardActivity) e_2.a(this));
    }
  }
}
