package simtracking;

import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;

/**
 * Hilt's injector for the SIM tracking report; the activity component implements it.
 */
public interface SimTrackingReportComponent {
    void injectSimTrackingReportActivity(SimTrackingReportActivity simTrackingReportActivity);
}
