package driver;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel;

/**
 * Key of DriverViewModel in the component's view model map (Hilt's
 * DriverViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class DriverViewModelResolver {
    private DriverViewModelResolver() {
    }

    public static String provideKey() {
        return DriverViewModel.class.getName();
    }
}
