/*
 * Provides Hilt wiring for TicketChatActivity. A constructor-registered callback calls inject,
 * which passes the activity to injectTicketChatActivity on the TicketChatActivityBinder returned by
 * generatedComponent(), which uses one ActivityComponentManager built lazily under componentLock.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ticket.BaseChatActivity;
import app.ticket.ui.TicketChatActivityBinder;

public abstract class BaseTicketChatActivity extends BaseChatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the manager assigned inside the lock is seen complete by lock-free readers.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures injectTicketChatActivity runs only on the first inject call.
     */
    private boolean injected = false;

    BaseTicketChatActivity() {
        registerInjectionCallback();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseTicketChatActivity.this.inject();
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
        // Two checks, outside and inside the lock, so creation happens once and later calls skip
        // locking.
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
            // Set before attaching, so a nested or repeated inject is a no-op.
            this.injected = true;
            ((TicketChatActivityBinder) generatedComponent()).injectTicketChatActivity((TicketChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
