/*
 * Declares how a TechnicianDetailsDialog gets injected; HiltSupportFragment casts its component to
 * this type.
 */
package technician.jobsheet;

public interface DetailsFragmentInjector {
    void inject(TechnicianDetailsDialog technicianDetailsDialog);
}
