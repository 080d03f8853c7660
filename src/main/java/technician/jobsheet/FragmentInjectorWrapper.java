/*
 * Declares how a TechJobSheetDialog gets injected; HiltFragment casts its generated component to
 * this type.
 */
package technician.jobsheet;

public interface FragmentInjectorWrapper {
    void inject(TechJobSheetDialog dialog);
}
