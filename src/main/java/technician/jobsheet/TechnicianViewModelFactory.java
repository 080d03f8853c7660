/*
 * Builds a fresh TechnicianViewModel with no arguments each time createViewModel is called.
 */
package technician.jobsheet;

import com.renlavel.gps.tracker.technician.TechnicianViewModel;

import gi.a_2;

public abstract class TechnicianViewModelFactory implements a_2 {
    public static TechnicianViewModel createViewModel() {
        return new TechnicianViewModel();
    }
}
