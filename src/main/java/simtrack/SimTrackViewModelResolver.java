package simtrack;

import com.renlavel.gps.tracker.simtrack.SimTrackViewModel;

/**
 * Key of SimTrackViewModel in the component's view model map (Hilt's
 * SimTrackViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class SimTrackViewModelResolver {
    private SimTrackViewModelResolver() {
    }

    public static String provideKey() {
        return SimTrackViewModel.class.getName();
    }
}
