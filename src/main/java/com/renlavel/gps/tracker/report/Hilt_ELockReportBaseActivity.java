/*
 * Supplies Hilt injection for an e-lock report screen that extends ELockReportActivity2. When the
 * activity's context becomes available, the registered listener calls injectActivity.
 * injectActivity looks up the component through componentManager and casts it to
 * ELockReportListener, then has it inject this instance as an ELockReportActivity. The component
 * manager is built lazily with double-checked locking and kept for the life of the instance.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.report.ELockReportActivity2;
import app.report.ELockReportListener;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ELockReportBaseActivity extends ELockReportActivity2 implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check in componentManager never sees a partly
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays true after the first injection, so later calls to injectActivity skip the component
     * lookup entirely.
     */
    private boolean injected = false;

    Hilt_ELockReportBaseActivity(){
        super();
        // Setting up the listener during construction ensures injection happens as soon as a
        // context exists, not on some later call.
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

    protected void injectActivity(){
        if(!injected){
            // Marked first, then injected. The unsafeCast result is cast to ELockReportActivity,
            // so the concrete instance must be of that type or a ClassCastException follows.
            injected = true;
            ((ELockReportListener) generatedComponent())
                    .injectELockReportActivity((ELockReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the factory from the superclass for ViewModels that are not Hilt-managed,
        // and injects those that are.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent() ;
    }

    public final ActivityComponentManager componentManager(){
        if(componentManager == null){
            synchronized (componentManagerLock){
                // Without this inner check, two threads entering the lock one after the other
                // would replace the first manager with a second.
                if(componentManager == null){
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Called at most once per instance, from inside the synchronized block; an override can return
     * a different manager.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }
}
