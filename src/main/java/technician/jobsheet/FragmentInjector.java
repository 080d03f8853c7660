/*
 * Declares how a VehicleListDialog gets injected; HiltDialogFragment casts its generated component
 * to this type.
 */
package technician.jobsheet;

public interface FragmentInjector {
    void inject(JobSheetFragment vehicleListDialog);
}
