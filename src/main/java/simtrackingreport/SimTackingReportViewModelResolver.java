package simtrackingreport;

import com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModel;

/**
 * Key of SimTackingReportViewModel in the component's view model map (Hilt's
 * SimTackingReportViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class SimTackingReportViewModelResolver {
    private SimTackingReportViewModelResolver() {
    }

    public static String provideKey() {
        return SimTackingReportViewModel.class.getName();
    }
}
