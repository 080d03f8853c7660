package com.renlavel.gps.tracker.driver;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import drivers.DriverBaseActivity;
import drivers.DriverDetailComponent;

import sh.e_2;

/**
 * Base for the driver detail activity. It lazily creates one component manager and injects the
 * activity at most once.
 */
public abstract class DriverDetailInjectedActivity extends DriverBaseActivity implements sh.c_2 {
  /**
   * Volatile, so threads passing the unlocked check see a fully built manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DriverDetailInjectedActivity() {
    super();
    // Registered in the constructor, before any lifecycle callback can fire.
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
    // The outer check avoids locking after the first creation. The inner check stops two
    // concurrent creations.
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
      // Set before injecting. Repeated callbacks do nothing, and a failed injection is not
      // retried.
      injected = true;
      ((DriverDetailComponent) j()).injectDriverDetail((DriverDetailActivity) e_2.a(this));
    }
  }
}
