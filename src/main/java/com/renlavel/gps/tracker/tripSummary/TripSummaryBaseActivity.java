package com.renlavel.gps.tracker.tripSummary;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import sh.e_2;

import trips.TripReportBaseActivity;

import trips.TripSummaryInjector;

/**
 * Base for TripSummaryActivity. It lazily creates its component manager and injects the activity
 * once.
 */
public abstract class TripSummaryBaseActivity extends TripReportBaseActivity implements sh.c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  private void registerInjector() {
    Q0(new b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory C() {
    return qh.a_2.a(this, super.C());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The lock is taken only on first access. Later calls return the volatile field directly.
      synchronized (lock) {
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

  protected void injectActivity() {
    if (!injected) {
      // Marked first so a repeated callback skips injection.
      injected = true;
      ((TripSummaryInjector) j()).injectTripSummaryActivity((TripSummaryActivity) e_2.a(this));
    }
  }

  @Override
  public final Object j() {
    return getComponentManager().j();
  }

  TripSummaryBaseActivity() {
    registerInjector();
  }
}
