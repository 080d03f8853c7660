/*
 * Base activity that injects its own dependencies through a lazily created
 * ActivityComponentManager. The constructor registers a context-available listener. When it fires,
 * inject() gets the component through generatedComponent(), which builds the manager on its first
 * call. It then casts the component to ContentTypes and passes this activity to
 * injectGeofenceActivity. The ViewModel factory is Hilt's activity factory wrapped around the
 * superclass default.
 */
package com.renlavel.gps.tracker.geofence;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.checkable.list.ContentTypes;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class GeofenceBaseActivity extends AbstractGeofenceActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked first check of
     * getComponentManager also sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so that the injection call runs at most once per instance.
     */
    private boolean injected = false;

    GeofenceBaseActivity() {
        super();

        // Registering here puts the listener in place before the activity's context becomes
        // available.
        registerInjectCallback();
    }

    // Injects this activity once its context becomes available.
    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {@Override public void onContextAvailable(Context context) {
            inject();
        }});
    }

        @Override
        public final Object generatedComponent() {
                return getComponentManager().generatedComponent();
                }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // The superclass factory is handed in as the delegate, so its behaviour is kept
                // underneath Hilt's.
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                                this, super.getDefaultViewModelProviderFactory());
                }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is unset. The inner
        // check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so if that call throws, a later call does
            // not retry it.
            injected = true;
            ((ContentTypes) generatedComponent()).injectGeofenceActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
