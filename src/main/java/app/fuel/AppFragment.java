/*
 * Lets a fragment get its dependencies from a lazily created Hilt component, and injects
 * FuelPriceFragment through it exactly once. Both onAttach overloads run the superclass first, then
 * wrap super.getContext() in a component context and call injectFragment, which casts the generated
 * component to ComponentInjector. getContext hands out that wrapper, onGetLayoutInflater clones the
 * inflater into a component-aware context, and getDefaultViewModelProviderFactory wraps the
 * superclass factory. The wrapper and injected flag are set once per instance and never cleared.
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

public abstract class AppFragment extends FuelPriceBaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper hostContext;

  private boolean contextIsAvailable;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The body runs only while the wrapper is null, so the first context is the one kept. The flag
   * that getContext reads is captured at that same moment.
   */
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
    // A null wrapper means this is the first attachment. Otherwise the activity behind the
    // existing wrapper must be the very object passed in, or checkState fails.
    Preconditions.checkState((contextWrapper==null || FragmentComponentManager.findActivity(contextWrapper)==activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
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
    // Double-checked locking: once the field is set, the volatile read skips the lock, and the
    // second check inside the lock limits createComponentManager to one call.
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
    // This guard makes the second of the two attach callbacks do nothing. The flag is set before
    // inject runs, so an inject that fails is not repeated.
    if (!injected) {
      injected = true;
      ((ComponentInjector)generatedComponent()).injectFuelPriceFragment((FuelPriceFragment)UnsafeCasts.unsafeCast(this));
    }
  }
}
