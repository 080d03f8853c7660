/*
 * Base class for DayWiseKmActivity that adds Hilt dependency injection on top of
 * DayWiseLannoLixActivity. The constructor registers a context-available listener, so inject()
 * runs once the context exists, inside onCreate. inject() takes the generated component from a
 * lazily created ActivityComponentManager, casts it to DayWiseKmActivityVisitor and injects this
 * instance as a DayWiseKmActivity. The default ViewModel factory is Hilt's activity factory
 * wrapped around the superclass one.
 */
package com.renlavel.gps.tracker.lannoLix;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import lannolix.DayWiseKmActivityVisitor;
import lannolix.DayWiseLannoLixActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class DayWiseKmBaseActivity extends DayWiseLannoLixActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in getComponentManager sees a manager that is
     * fully constructed.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the manager is created once, and later calls skip the lock.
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
            // The flag is set first, so repeated context-available callbacks inject only once.
            injected = true;
            ((DayWiseKmActivityVisitor) generatedComponent()).injectDayWiseKmActivity((DayWiseKmActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Package-private; the listener must be registered before onCreate for injection to happen at
     * all.
     */
    DayWiseKmBaseActivity() {
        setupInjection();
    }
}
