package com.renlavel.gps.tracker.lannoLix;

import android.content.Context;

import androidx.lifecycle.k0_2;

import kmreport.DayWiseKmActivityInjector;
import kmreport.KmReportBaseActivity;

import sh.e_2;

public abstract class DayWiseKmBaseActivity extends KmReportBaseActivity implements sh.c_2 {

    /**
     * Read without the lock in getComponentManager, so it has to stay volatile for the
     * double-checked lazy creation to be sound.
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

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock: only the first thread to get here creates the
                // instance.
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
        // Once set, the flag is never cleared, so repeated callbacks never inject twice.
        if (!injected) {
            injected = true;
            ((DayWiseKmActivityInjector) j()).injectDayWiseKmActivity((DayWiseKmActivity) e_2.a(this));
        }
    }

    DayWiseKmBaseActivity() {
        setupInjection();
    }
}
