package lockbase;

import com.renlavel.gps.tracker.lock.LockActivity;

/**
 * Injector of the lock screen; the app component implements it.
 */
public interface LockInjector {
    void injectLockActivity(LockActivity lockActivity);
}
