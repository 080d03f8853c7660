/*
 * Has no instances; a caller passes the activity and the DAO to injectDao, which overwrites the
 * field's earlier value.
 */
package settings;

import com.renlavel.gps.tracker.settings.SettingsActivity;

import vehicle2.VehicleDao;

/** Sets SettingsActivity's injected member, the vehicle DAO. */
public final class SettingsMembersInjector {
    private SettingsMembersInjector() {
    }

    public static void injectDao(SettingsActivity instance, VehicleDao vehicleDao) {
        instance.vehicleDao = vehicleDao;
    }
}
