package app.devices.add;

/**
 * Hilt's injector for the add-vehicle wizard's fragments; the fragment component implements it.
 */
public interface FragmentInjector {
    void injectAbstractNewVehicleFragment(AbstractNewVehicleFragment abstractNewVehicleFragment);
}
