package com.renlavel.gps.tracker.howen;

import android.content.Context;

import androidx.lifecycle.k0_2;

import app.base.BaseActivity2;

import injection.HowenActivityInjector;

import sh.e_2;

public abstract class HowenBaseActivity extends BaseActivity2 implements sh.c_2 {

    /**
     * Volatile is needed because getComponentManager reads this outside the lock; without it a
     * thread could see a partly built object.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Injects dependencies once the activity's context becomes available.
    private void setupInjection() {
        Q0(new c.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public k0_2.b_2 C() {
        return qh.a_2.a(this, super.C());
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so racing threads still create only one instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }


    protected void inject() {
        // Runs the injector at most once; the flag is set before the call, so a re-entrant call
        // does nothing.
        if (!injected) {
            injected = true;
            ((HowenActivityInjector) j()).injectHowenActivity((HowenActivity) e_2.a(this));
        }
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    HowenBaseActivity() {
        setupInjection();
    }
}
