package technician.jobsheet;

public interface JobSheetFragmentInjector {
    void inject(TechnicianJobSheetFragment technicianJobSheetFragment);

}
