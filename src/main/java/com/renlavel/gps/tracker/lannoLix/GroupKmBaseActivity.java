package com.renlavel.gps.tracker.lannoLix;

import android.content.Context;

import androidx.lifecycle.k0_2;

import kmreport.GroupSummaryKMActivityInjector;

import sh.e_2;

public abstract class GroupKmBaseActivity extends LannoLixActivity implements sh.c_2 {

    /**
     * Kept volatile so the unlocked null check below never sees a partly constructed object.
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
                if (componentManager == null) {
                    // Only one thread at a time gets here, and only while the field is still null,
                    // so exactly one instance is created.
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
        if (!injected) {
            // Setting the flag before injecting means a nested call through the callback returns
            // immediately.
            injected = true;
            ((GroupSummaryKMActivityInjector) j()).injectGroupSummaryKMActivity((GroupSummaryKMActivity) e_2.a(this));
        }
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    GroupKmBaseActivity() {
        setupInjection();
    }
}
