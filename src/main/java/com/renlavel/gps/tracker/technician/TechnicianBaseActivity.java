/*
 * Base class for the technician job-sheet screen that injects dependencies into the activity
 * through a generated component. The constructor registers a context-available listener, which
 * ComponentActivity dispatches at the start of onCreate. That listener asks a lazily built
 * ActivityComponentManager for the component and injects the activity once. The same manager backs
 * generatedComponent(), and the default ViewModel factory is wrapped with the activity-level
 * factory from that setup.
 */
package com.renlavel.gps.tracker.technician;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import technician.jobsheet.JobSheetActivityInjector;

public abstract class TechnicianBaseActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by getComponentManager. It is volatile so that, after the
     * double-checked lock, other threads see a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Set before injecting, so a repeated context-available callback does not inject a second
     * time.
     */
    private boolean injected = false;

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    /**
     * Casts this to TechnicianJobSheetActivity, so injection works only when the running instance
     * is that subclass.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((JobSheetActivityInjector) generatedComponent()).injectTechnicianJobSheetActivity((TechnicianJobSheetActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The constructor is package-private, so only classes in this package can extend it.
     * Registering here puts the listener in place before onCreate runs.
     */
    TechnicianBaseActivity() {
        registerInjector();
    }
}
