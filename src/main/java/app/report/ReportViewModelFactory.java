/*
 * Supplies ReportViewModel from a static method that creates a new instance on every call.
 */
package app.report;

import com.renlavel.gps.tracker.report.ReportViewModel;

import gi.a_2;

public abstract class ReportViewModelFactory implements a_2 {

    public static ReportViewModel createViewModel() {
        return new ReportViewModel();
    }
}
