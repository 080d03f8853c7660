package geofence;

import com.renlavel.gps.tracker.geofence.GeofenceViewModel;

/** Creates GeofenceViewModel for the view model component (Hilt's GeofenceViewModel_Factory). */
public final class GeofenceViewModelProvider {
    private GeofenceViewModelProvider() {
    }

    public static GeofenceViewModel newInstance() {
        return new GeofenceViewModel();
    }
}
