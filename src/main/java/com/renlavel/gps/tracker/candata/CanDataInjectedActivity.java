package com.renlavel.gps.tracker.candata;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import canbus.CanDataComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import sh.e_2;

/**
 * Base for the CAN data activity. It builds its component manager lazily and runs injection at
 * most once per instance.
 */
public abstract class CanDataInjectedActivity extends BaseActivity2 implements sh.c_2 {
  /**
   * Volatile so the unlocked check never sees a manager that is only partly built.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  CanDataInjectedActivity() {
    super();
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
    // This is double-checked locking. Without the inner check, two threads could each create a
    // manager.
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
      // Set before the injection call, so it never runs twice, even if that call throws.
      injected = true;
      ((CanDataComponent) j()).injectCanData((CanDataActivity) e_2.a(this));
    }
  }
}
