/*
 * Assigns the given VehicleDao straight to a VehicleListFragment's vehicleDao field, with no
 * checks.
 */
package vehiclelist;

import vehicle2.VehicleDao;

public abstract class VehicleListFragmentInjector {
    public static void injectDao(VehicleListFragment fragment, VehicleDao uiModel) {
        fragment.vehicleDao = uiModel;
    }
}
