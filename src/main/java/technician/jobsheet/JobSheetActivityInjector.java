/*
 * Declares the call a generated component implements to inject a TechnicianJobSheetActivity.
 */
package technician.jobsheet;

import com.renlavel.gps.tracker.technician.TechnicianJobSheetActivity;

public interface JobSheetActivityInjector {
    void injectTechnicianJobSheetActivity(TechnicianJobSheetActivity technicianJobSheetActivity);

}
