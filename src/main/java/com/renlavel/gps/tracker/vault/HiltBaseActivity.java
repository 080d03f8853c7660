/*
 * Base for the vault list screen that adds Hilt injection on top of VaultBaseActivity.
 * Construction registers a callback that injects the activity as a VaultActivity the first time a
 * context is available. The generated component it uses comes from an ActivityComponentManager
 * built lazily under a lock. ViewModels are created through Hilt's activity factory, wrapped
 * around the default one.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import vault.VaultActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseActivity
        extends VaultBaseActivity
        implements GeneratedComponentManager<Object> {
    /**
     * volatile, so a manager built by one thread is seen fully built by others after the unlocked
     * null check.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;


    /**
     * Injects the activity as soon as a context is available.
     */
    private void registerInjectorCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectOnce() {
        // Only the first callback injects. The flag is set before the component's
        // injectVaultActivity runs, and the cast target must be a VaultActivity.
        if (!injected) {
            injected = true;
            ((VaultActivityInjector) generatedComponent()).injectVaultActivity(UnsafeCasts.<VaultActivity>unsafeCast(this));
        }
    }

    HiltBaseActivity() {
        super();
        registerInjectorCallback();
    }
}
