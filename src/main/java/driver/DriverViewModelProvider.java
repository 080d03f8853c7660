package driver;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel;

/** Creates DriverViewModel for the view model component (Hilt's DriverViewModel_Factory). */
public final class DriverViewModelProvider {
    private DriverViewModelProvider() {
    }

    public static DriverViewModel newInstance() {
        return new DriverViewModel();
    }
}
