package geofence;

import com.renlavel.gps.tracker.geofence.GeofenceViewModel;

/**
 * Key of GeofenceViewModel in the component's view model map (Hilt's
 * GeofenceViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class GeofenceViewModelResolver {
    private GeofenceViewModelResolver() {
    }

    public static String provideKey() {
        return GeofenceViewModel.class.getName();
    }
}
