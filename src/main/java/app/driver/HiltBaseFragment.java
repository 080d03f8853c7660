/*
 * Base fragment that wraps its context and layout inflater with FragmentComponentManager helpers.
 * It lazily builds a single FragmentComponentManager. On attach it calls inject, which passes this
 * fragment, cast to DriverAssignDialogFragment, to injectDriverAssignDialogFragment on the object
 * returned by generatedComponent(), cast to VehicleDriversHost. The context wrapper is always set
 * up before inject runs.
 */
package app.driver;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends DriverFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper contextWrapper;
   private boolean hiltContextCheck;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void ensureContext() {
      if (this.contextWrapper == null) {
         // Created once and reused afterwards. The flag records isFragmentGetContextFixDisabled for the base context at
         // that moment.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hiltContextCheck = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   
   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock ensures only one thread creates it.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
               return this.componentManager;
            }
         }
      }

      return this.componentManager;
   }

   
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The first attach has no wrapper yet, so it passes. Any later attach must be for the same
      // activity the wrapper was built on, or checkState receives false with this message.
      boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }

   
   @Override
   public Context getContext() {
      // Returns null only when the base context is null and the recorded flag is false. Otherwise
      // it returns the wrapper, creating it if needed.
      if (super.getContext() == null && !this.hiltContextCheck) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.inject();
   }

   
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   
   protected void inject() {
      // Both onAttach overloads call inject, so this flag makes the host hand-off happen only once per
      // instance.
      if (!this.injected) {
         this.injected = true;
         ((VehicleDriversHost) this.generatedComponent()).injectDriverAssignDialogFragment((DriverAssignDialogFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned so that inflated views get the wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   
   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
