/*
 * Carries Hilt injection for a fuel-consumed report activity that extends FuelFillReportActivity.
 * A listener registered in the constructor calls injectActivity once a context is available.
 * injectActivity looks up the component via a lazily created ActivityComponentManager and casts it
 * to FuelConsumedReportListener. It then injects this instance as a FuelConsumedReportActivity.
 * The manager is shared by all later generatedComponent calls on the same instance.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.FuelConsumedReportListener;
import app.report.FuelFillReportActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FuelConsumedReportBaseActivity extends FuelFillReportActivity implements GeneratedComponentManager<Object>{
    /**
     * Volatile so the unlocked read in componentManager sees either null or a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lets injectActivity run its body only once, whatever number of times it is invoked.
     */
    private boolean injected = false;

    Hilt_FuelConsumedReportBaseActivity(){
        super();
        // Registering at construction means no lifecycle step can make the context available
        // before the listener exists.
        setupInjection();
    }

    private void setupInjection(){
        // Injects this activity once a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns a factory that injects Hilt ViewModels and leaves every other ViewModel to the
        // superclass factory.
        return  DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two racing threads end up with one shared
                // manager.
                if(componentManager == null){
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Called at most once per instance, while holding the lock. Subclasses can substitute their
     * own manager.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // The flag flips before injection. The component must implement
            // FuelConsumedReportListener, and this must be a FuelConsumedReportActivity; otherwise
            // the casts throw ClassCastException.
            injected = true;
            ((FuelConsumedReportListener) generatedComponent())
                    .injectFuelConsumedReportActivity((FuelConsumedReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the single per-instance manager, so repeated calls reach the same
        // component.
        return componentManager().generatedComponent() ;
    }
}
