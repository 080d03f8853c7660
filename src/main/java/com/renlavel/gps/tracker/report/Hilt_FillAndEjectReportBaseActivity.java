/*
 * Gives a fill-and-eject report activity, built on FuelFillReportActivity, its Hilt injection. The
 * constructor registers a context-available listener that triggers injectActivity. That method
 * gets the component from componentManager, which creates the ActivityComponentManager once under
 * a lock. It then casts the component to FillAndEjectReportListener and injects this instance as a
 * FillAndEjectReportActivity. A boolean flag keeps injection to a single run.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.FillAndEjectReportListener;
import app.report.FuelFillReportActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FillAndEjectReportBaseActivity extends FuelFillReportActivity implements GeneratedComponentManager<Object> {
    /**
     * The fast path in componentManager reads this field without locking, so it is volatile and
     * changes made under the lock are visible to it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injectFillAndEjectReportActivity call if injectActivity runs more than
     * once.
     */
    private boolean injected = false;

    Hilt_FillAndEjectReportBaseActivity(){
        super();
        // The listener goes in during construction, so it exists before the activity's context is
        // attached.
        setupInjection();
    }

    private  void setupInjection(){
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
        // Hilt-annotated ViewModels get injected dependencies through this factory, and other
        // ViewModels go to the factory from the superclass.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // A thread that waited on the lock finds the field already set here and keeps the
                // existing manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs only inside the locked null check. A subclass may return a different
     * ActivityComponentManager.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    protected void injectActivity(){
        if(!injected){
            // Set before injecting. Both casts must hold: the component must be a
            // FillAndEjectReportListener, and this must be a FillAndEjectReportActivity.
            injected = true;
            ((FillAndEjectReportListener) generatedComponent())
                    .injectFillAndEjectReportActivity((FillAndEjectReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
