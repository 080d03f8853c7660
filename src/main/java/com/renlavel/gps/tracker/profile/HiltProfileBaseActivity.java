/*
 * Gives ProfileActivity its Hilt field injection. The constructor adds a context-available
 * listener that calls inject(). inject() takes the generated component from a lazily built
 * ActivityComponentManager, casts it to ProfileActivityInjector and injects the activity at most
 * once. The manager is created with double-checked locking on a volatile field. ViewModels are
 * created through Hilt's activity factory, which wraps the superclass factory.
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

import injection.ProfileActivityInjector;

public abstract class HiltProfileBaseActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
        // Generated component for hilt.
        private final Object componentLock = new Object();
        private boolean injected = false;
        /**
         * Volatile so that a manager published by one thread is fully visible to another thread
         * that reads it outside the lock.
         */
        private volatile ActivityComponentManager componentManager;

        HiltProfileBaseActivity() {
            // Registering in the constructor makes injection run as soon as the activity has a
            // context, early in creation.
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
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from creating two managers.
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
                // The flag is set before injecting, so a repeated call to inject() does nothing.
                injected = true;
                ProfileActivityInjector activityComponent = ((ProfileActivityInjector) generatedComponent());
                // The runtime object must be a ProfileActivity; for any other subclass this cast
                // throws.
                ProfileActivity app = (ProfileActivity) UnsafeCasts.unsafeCast(this);
                activityComponent.injectProfileActivity(app);
            }
        }

        @Override
        public final Object generatedComponent() {
            return getComponentManager().generatedComponent();
        }
    }
