package simtrack;

import com.renlavel.gps.tracker.simtrack.SimTrackViewModel;

/** Creates SimTrackViewModel for the view model component (Hilt's SimTrackViewModel_Factory). */
public final class SimTrackViewModelProvider {
    private SimTrackViewModelProvider() {
    }

    public static SimTrackViewModel newInstance() {
        return new SimTrackViewModel();
    }
}
