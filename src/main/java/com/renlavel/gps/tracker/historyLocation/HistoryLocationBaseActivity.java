package com.renlavel.gps.tracker.historyLocation;

import android.content.Context;

import androidx.lifecycle.k0_2;

import c.b_2;

import app.base.BaseActivity2;

import sh.e_2;

import app.inject.HistoryLocationComponent;

public abstract class HistoryLocationBaseActivity extends BaseActivity2 implements sh.c_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HistoryLocationBaseActivity() {
        registerInjectCallback();
    }

    // Injects this activity once its context becomes available.
    private void registerInjectCallback() {
        Q0(new b_2() {
            @Override
            public void a(Context context) {
                HistoryLocationBaseActivity.this.inject();
            }
        });
    }

    @Override
    public k0_2.b_2 C() {
            return qh.a_2.a(
                                            this, super.C());
                                    }

            @Override
            public final Object j() {
                    return getComponentManager().j();
     }

           public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
                    // The inner null check means two threads racing here still produce one shared
                    // manager. The volatile field lets the fast path skip the lock once it is set.
                    if (componentManager == null) {
                        synchronized (componentLock) {
                            if (componentManager == null) {
                                    componentManager = createComponentManager();
                                    }
                            }
                        }
                    return componentManager;
                }

            /**
             * Subclasses may override this. The field is never reset, so getComponentManager calls
             * it at most once per instance.
             */
            protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
                    return new dagger.hilt.android.internal.managers.a_2(this);
                }

            protected void inject() {
                // Injection runs once per instance; later calls find the flag set and return.
                if (!injected) {
                    injected = true;
                    ((HistoryLocationComponent) j()).injectHistoryLocationActivity(e_2.a(this));
                }
            }
}
