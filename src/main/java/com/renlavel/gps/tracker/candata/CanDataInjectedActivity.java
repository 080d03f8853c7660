/*
 * Injects dependencies into the CAN data screen, which is built on BaseActivity2. When a context
 * first becomes available, inject takes the activity component from a component manager that is
 * created on first use and calls injectCanData on the concrete CanDataActivity, guarded so this
 * happens once per instance. The class also wraps the default view model factory through Hilt and
 * passes a save-file launcher on to the base class.
 */
package com.renlavel.gps.tracker.candata;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import canbus.CanDataComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class CanDataInjectedActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so a value written under componentManagerLock is visible to later unlocked reads on
   * other threads.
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
    // The first check avoids locking on every call. The second check, inside the lock, keeps a
    // thread that waited for the lock from replacing a manager that another thread has already
    // built.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Overridable factory; the double-checked getter calls it at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before the call, so a later context callback skips injection; the cast
      // requires this instance to be a CanDataActivity.
      injected = true;
      ((CanDataComponent) generatedComponent()).injectCanData((CanDataActivity) UnsafeCasts.unsafeCast(this));
    }
  }

   /** The save-file picker's launcher, which BaseActivity2.createDocument starts. */
   public final void setSaveFileLauncher(androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher) {
      setCreateDocumentLauncher(launcher);
   }
}
