/*
 * Base for the image upload screen that wires in Hilt dependency injection. The constructor
 * registers a context-available callback, which injects the activity through the generated
 * component exactly once. That component comes from an ActivityComponentManager created lazily on
 * first use. The default ViewModel factory is wrapped so that Hilt can supply ViewModels.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.UploadBaseActivity;
import vault.VaultImageUploadActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAppCompatActivity extends UploadBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked locking in getComponentManager hands other threads a fully
     * built manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Guards against a second callback injecting again.
        if (!injected) {
            // The flag is set before injecting. The injection that follows treats this object as a
            // VaultImageUploadActivity, the only type this base can inject.
            injected = true;
            ((VaultImageUploadActivityInjector) generatedComponent())
                    .injectVaultImageUploadActivity(UnsafeCasts.<VaultImageUploadActivity>unsafeCast(this));
        }
    }

    HiltAppCompatActivity() {
        super();
        registerInjectorCallback();
    }
}
