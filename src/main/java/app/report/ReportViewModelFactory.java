/*
 * Supplies ReportViewModel from a static method that creates a new instance on every call.
 */
package app.report;

import com.renlavel.gps.tracker.report.ReportViewModel;

import javax.inject.Provider;

public abstract class ReportViewModelFactory implements Provider {

    public static ReportViewModel createViewModel() {
        return new ReportViewModel();
    }
}
