/*
 * Base class that adds Hilt dependency injection on top of LannoLixActivity for the group
 * kilometre summary screen. The constructor registers a context-available listener, so inject()
 * runs once the context is available, inside onCreate. inject() obtains the generated component
 * from a lazily created ActivityComponentManager, casts it to GroupSummaryKmActivityVisitor and
 * injects this instance as a GroupSummaryKMActivity. The default ViewModel factory is Hilt's
 * activity factory wrapped around the superclass factory.
 */
package com.renlavel.gps.tracker.lannoLix;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import lannolix.GroupSummaryKmActivityVisitor;

import dagger.hilt.internal.UnsafeCasts;

public abstract class GroupKmBaseActivity extends LannoLixActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked check in getComponentManager never sees a half-built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Injects dependencies once the activity's context becomes available.
    private void setupInjection() {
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: only the first caller builds the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }


    protected void inject() {
        if (!injected) {
            // Set before injecting, so later calls are no-ops.
            injected = true;
            ((GroupSummaryKmActivityVisitor) generatedComponent()).injectGroupSummaryKMActivity((GroupSummaryKMActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    GroupKmBaseActivity() {
        setupInjection();
    }
}
