/*
 * Base for HomeActivity's dashboard that injects the activity once its context is available. The
 * constructor registers a context-available listener that calls inject(). inject() obtains the
 * component via generatedComponent(), which goes through getComponentManager and creates a single
 * ActivityComponentManager on first use. It then casts the component to HomeNavigationListener and
 * calls injectHomeActivity with this activity. ViewModels are created by Hilt's activity factory,
 * which wraps DashboardActivity's default factory.
 */
package com.renlavel.gps.tracker.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.base.DashboardActivity;
import app.base.HomeNavigationListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HomeBaseActivity extends DashboardActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked read in getComponentManager sees either null or a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Starts false and flips to true on the first inject() call; it is never reset.
     */
    private boolean injected = false;

    HomeBaseActivity() {
        // Registered during construction so that the listener is present when the context is first
        // attached.
        registerInjectCallback();
    }

    // Injects this activity once its context becomes available.
    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HomeBaseActivity.this.inject();
            }
        });
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // The factory DashboardActivity would return is kept as the delegate.
            return DefaultViewModelFactories.getActivityFactory(
                                        this, super.getDefaultViewModelProviderFactory());
                                }

        public final ActivityComponentManager getComponentManager() {
                // The lock is only taken while the manager is missing, and the inner check stops
                // racing first callers from building two managers.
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
            // Called at most once per instance from getComponentManager, unless a subclass calls
            // it directly.
            return new ActivityComponentManager(this);
        }
    protected void inject() {
        // Runs once per instance. It goes through generatedComponent(), which builds the component manager first if
        // none exists yet.
        if (!injected) {
                // Set before the cast and injection call, so a failure there is not retried by
                // later calls.
                injected = true;
                ((HomeNavigationListener) generatedComponent()).injectHomeActivity(UnsafeCasts.unsafeCast(this));
            }
    }

        @Override
        public final Object generatedComponent() {
                return getComponentManager().generatedComponent();
                }
}
