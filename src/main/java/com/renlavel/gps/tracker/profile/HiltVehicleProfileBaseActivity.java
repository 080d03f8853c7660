/*
 * Gives VehicleProfileActivity its Hilt field injection. A listener added in the constructor calls
 * inject() once a context exists. inject() fetches the generated component from a lazily built
 * ActivityComponentManager, casts it to VehicleProfileActivityInjector and injects the activity at
 * most once. ViewModels come from Hilt's activity factory, which wraps the default factory.
 */
package com.renlavel.gps.tracker.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injection.VehicleProfileActivityInjector;

public abstract class HiltVehicleProfileBaseActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
    // Generated component for hilt.
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Volatile so a manager created under the lock is fully visible to readers that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;

    HiltVehicleProfileBaseActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so that two threads passing the outer check still
                // create only one manager.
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

    protected void inject() {
        if (!injected) {
            // Marked before injecting, so later context callbacks or calls skip injection.
            injected = true;
            VehicleProfileActivityInjector activityComponent = ((VehicleProfileActivityInjector) generatedComponent());
            // The runtime object must be a VehicleProfileActivity, or this cast throws.
            VehicleProfileActivity app = (VehicleProfileActivity) UnsafeCasts.unsafeCast(this);
            activityComponent.injectVehicleProfileActivity(app);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
