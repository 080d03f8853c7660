/*
 * Returns the fully qualified ReportViewModel class name as a hard-coded string that must follow
 * the class if it moves.
 */
package app.report;

public abstract class ReportViewModelClassName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.report.ReportViewModel";
    }
}
