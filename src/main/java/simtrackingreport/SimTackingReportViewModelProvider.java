package simtrackingreport;

import com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModel;

/** Creates SimTackingReportViewModel for the view model component (Hilt's SimTackingReportViewModel_Factory). */
public final class SimTackingReportViewModelProvider {
    private SimTackingReportViewModelProvider() {
    }

    public static SimTackingReportViewModel newInstance() {
        return new SimTackingReportViewModel();
    }
}
