/*
 * Provides Hilt wiring for RaisedAnsweredTicketsActivity. The constructor registers a callback
 * that calls inject, and inject gives the activity to the RaisedTicketsActivityBinder returned by
 * generatedComponent(), which reads from an ActivityComponentManager that is created on first use.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.ticket.ui.RaisedTicketsActivityBinder;

public abstract class BaseRaisedAnsweredTicketsActivity extends SupportTicketActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so readers that skip componentLock see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injectRaisedAnsweredTicketsActivity from being called more than once per instance.
     */
    private boolean injected = false;

    BaseRaisedAnsweredTicketsActivity() {
        registerInjectionCallback();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseRaisedAnsweredTicketsActivity.this.inject();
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

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids locking after creation; the inner one prevents a second manager
        // when two threads race past the first.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the binder call, so a repeated callback or nested inject returns at once.
            this.injected = true;
            ((RaisedTicketsActivityBinder) generatedComponent()).injectRaisedAnsweredTicketsActivity((RaisedAnsweredTicketsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
