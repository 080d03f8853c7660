package com.renlavel.gps.tracker.technician;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import c.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jobsheet.TechnicianJobSheetInjector;

import sh.e_2;

/**
 * Base for TechnicianJobSheetActivity. It creates the Hilt component manager lazily and injects
 * the activity once.
 */
public abstract class TechnicianBaseActivity extends BaseActivity2 implements sh.c_2 {
    /**
     * Volatile so the unlocked check in getComponentManager sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    private void registerInjector() {
        Q0(new b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory C() {
        return qh.a_2.a(this, super.C());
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

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting, so a repeated or re-entrant callback cannot inject twice.
            injected = true;
            ((TechnicianJobSheetInjector) j()).injectTechnicianJobSheetActivity((TechnicianJobSheetActivity) e_2.a(this));
        }
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    TechnicianBaseActivity() {
        registerInjector();
    }
}
