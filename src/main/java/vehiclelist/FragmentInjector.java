package vehiclelist;

/**
 * Injects the dependencies of a VehicleListFragment3.
 */
public interface FragmentInjector {
    /**
     * BaseInjectFragment.injectOnce calls this at most once per fragment instance.
     */
    public void injectVehicleListFragment3(VehicleListFragment3 fragment);
}
