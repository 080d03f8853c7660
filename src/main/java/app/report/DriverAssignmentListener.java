/*
 * Contract through which a driver assignment report is passed to a listener.
 */
package app.report;

import com.renlavel.gps.tracker.report.DriverAssignmentReport;

public interface DriverAssignmentListener {
    void injectDriverAssignmentReport(DriverAssignmentReport report);
}
