/*
 * Attaches a lazily created Hilt component to the city price fragment and injects
 * CityFuelPriceFragment through it a single time. Both onAttach overloads call the superclass, make
 * sure a component context wraps super.getContext(), and then request injection. getContext returns
 * that wrapper, and onGetLayoutInflater returns an inflater cloned into a component context.
 * getDefaultViewModelProviderFactory puts the Hilt factory in front of the superclass factory. Once
 * set, the wrapper, the manager and the injected flag stay for the life of the instance.
 */
package app.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CityAppFragment extends FuelPriceBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * onAttach(Activity) compares this wrapper's activity with the newly attached one, so attaching
   * to a different activity fails the state check instead of rewrapping.
   */
  private ContextWrapper hostContext;

  private boolean contextIsAvailable;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    if (this.hostContext == null) {
      this.hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.hostContext;
    Preconditions.checkState((contextWrapper==null || FragmentComponentManager.findActivity(contextWrapper)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Null is returned only when the superclass has no context and the flag was false. Before the
    // first wrapper is built, the flag is still false.
    if (super.getContext()==null && !this.contextIsAvailable) {
      return null;
    }
    ensureComponentContext();
    return hostContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field and the second check inside the lock make sure only one manager is ever
    // created, even when callers race.
    if (componentManager==null) {
      synchronized (componentLock) {
        if (componentManager==null) {
          this.componentManager=createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // Injection happens on whichever attach callback runs first, and the other callback finds the
    // flag already set.
    if (!injected) {
      injected = true;
      ((CityFuelPriceInjector)generatedComponent()).inject((CityFuelPriceFragment)UnsafeCasts.unsafeCast(this));
    }
  }
}
