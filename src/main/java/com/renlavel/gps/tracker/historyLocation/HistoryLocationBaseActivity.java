/*
 * Base for the location history activity that injects its dependencies when its context becomes
 * available. The listener registered in the constructor calls inject(). inject() asks
 * generatedComponent() for the component, which lazily builds a single ActivityComponentManager
 * via createComponentManager. The component is cast to HistoryLocationInjector and
 * injectHistoryLocationActivity receives this activity. getDefaultViewModelProviderFactory layers
 * Hilt's activity factory over the one from BaseActivity2.
 */
package com.renlavel.gps.tracker.historyLocation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.BaseActivity2;

import dagger.hilt.internal.UnsafeCasts;

import app.injection.HistoryLocationInjector;

public abstract class HistoryLocationBaseActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, which makes the double-checked creation in getComponentManager publish the manager
     * to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures injectHistoryLocationActivity is called only once even if inject() is called again.
     */
    private boolean injected = false;

    HistoryLocationBaseActivity() {
        // The listener must be added in the constructor, before the context-available callbacks
        // are dispatched.
        registerInjectCallback();
    }

    // Injects this activity once its context becomes available.
    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HistoryLocationBaseActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // BaseActivity2's default factory becomes the delegate of the returned factory.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                                            this, super.getDefaultViewModelProviderFactory());
                                    }

            @Override
            public final Object generatedComponent() {
                    return getComponentManager().generatedComponent();
     }

           public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
                    // First check without the lock for speed; the second check under the lock
                    // prevents duplicate creation when two threads race on first use.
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
                    // Overridable hook, which is called once from getComponentManager when the
                    // field is still null.
                    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }

            protected void inject() {
                if (!injected) {
                    // Marked before the call, so a failure during injection leaves the flag set
                    // and no retry happens.
                    injected = true;
                    ((HistoryLocationInjector) generatedComponent()).injectHistoryLocationActivity(UnsafeCasts.unsafeCast(this));
                }
            }
}
