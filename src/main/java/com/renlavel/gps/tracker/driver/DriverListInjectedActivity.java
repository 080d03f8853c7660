package com.renlavel.gps.tracker.driver;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import drivers.DriverListComponent;

import sh.e_2;

/**
 * Base for the driver list activity. It lazily creates one component manager and injects the
 * activity at most once.
 */
public abstract class DriverListInjectedActivity extends DriverScreenActivity implements sh.c_2 {
  /**
   * Must be volatile for the double-checked creation below to be correct.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DriverListInjectedActivity() {
    super();
    // Registered in the constructor, so it is ready before any lifecycle callback.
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
    // The lock is taken only while the manager is missing. The recheck inside prevents creating
    // two.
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
      // Flagged first, so injection never repeats, even if it throws.
      injected = true;
      ((DriverListComponent) j()).injectDriverList((DriverListActivity) e_2.a(this));
    }
  }
}
