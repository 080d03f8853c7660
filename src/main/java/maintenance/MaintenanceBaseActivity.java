package maintenance;

import android.content.Context;

import androidx.lifecycle.k0_2;

import app.base.BaseActivity2;

/**
 * Subclasses put their injection-dependent setup in onInjectorReady, which this class registers
 * from its constructor.
 */
public abstract class MaintenanceBaseActivity extends BaseActivity2 implements sh.c_2 {

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    MaintenanceBaseActivity() {
        // Runs during construction, before any subclass fields are initialised.
        registerInjector();
    }

    private void registerInjector() {
        Q0(new c.b_2() {
            @Override
            public void a(Context context) {
                onInjectorReady();
            }
        });
    }

    @Override
    public k0_2.b_2 C() {
        return qh.a_2.a(this, super.C());
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking: the volatile field lets other threads see the finished manager,
        // and the lock ensures only one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    @Override
    public final Object j() {
        return getComponentManager().j();
    }


    protected abstract void onInjectorReady();
}
