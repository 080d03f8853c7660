package lock;

import com.renlavel.gps.tracker.lock.LockViewModel;

/**
 * Key of LockViewModel in the component's view model map (Hilt's
 * LockViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class LockViewModelResolver {
    private LockViewModelResolver() {
    }

    public static String provideKey() {
        return LockViewModel.class.getName();
    }
}
