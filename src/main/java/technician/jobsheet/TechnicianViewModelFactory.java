/*
 * Builds a fresh TechnicianViewModel with no arguments each time createViewModel is called.
 */
package technician.jobsheet;

import com.renlavel.gps.tracker.technician.TechnicianViewModel;

import javax.inject.Provider;

public abstract class TechnicianViewModelFactory implements Provider {
    public static TechnicianViewModel createViewModel() {
        return new TechnicianViewModel();
    }
}
