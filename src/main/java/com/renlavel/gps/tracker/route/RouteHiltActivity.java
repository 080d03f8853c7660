package com.renlavel.gps.tracker.route;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.map.RouteMapActivity;

import injection.RouteActivity_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Activity base that builds its dependency component on demand and injects it into the
 * RouteActivity once.
 */
public abstract class RouteHiltActivity extends RouteMapActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    // Generated instance component manager.
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    // Creates the component manager
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Returns the component manager
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // componentLock is initialised with the fields, before any constructor body runs, so it is
        // never null here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lock used to ensure the creation of the component manager is only executed once.
    private final Object componentLock = new Object();

    // Tracks whether this activity has already been injected.
    private boolean injected = false;

    RouteHiltActivity() {
        // Registered in the constructor so injection runs as soon as a context is available.
        addInjectListener();
    }

    private void addInjectListener() {
        // Injects once a context is available.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Injects the dependencies of this activity, only on the first call.
    protected void inject() {
        // The flag turns any later context callbacks into no-ops.
        if (!injected) {
            injected = true;
            final RouteActivity_GeneratedInjector injector = (RouteActivity_GeneratedInjector) generatedComponent();
            // The cast requires the instance to be a RouteActivity; any other subclass throws
            // ClassCastException here.
            injector.injectRouteActivity((RouteActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
