package lockbase;

import com.renlavel.gps.tracker.lock.LockHistoryActivity;

/**
 * Injector of the lock history screen; the app component implements it.
 */
public interface LockHistoryInjector {
    void injectLockHistoryActivity(LockHistoryActivity lockHistoryActivity);
}
