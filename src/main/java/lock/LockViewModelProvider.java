package lock;

import com.renlavel.gps.tracker.lock.LockViewModel;

/** Creates LockViewModel for the view model component (Hilt's LockViewModel_Factory). */
public final class LockViewModelProvider {
    private LockViewModelProvider() {
    }

    public static LockViewModel newInstance() {
        return new LockViewModel();
    }
}
