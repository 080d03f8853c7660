package modules;

import com.renlavel.gps.tracker.roomDB.AppDatabase;

import vehicle2.VehicleDao;

/** Provides the vehicle DAO of the given database. */
public final class ProvideDaoFactory {

    private ProvideDaoFactory() {
    }

    public static VehicleDao provideDao(AppDatabase database) {
        return database.vehicleDao();
    }
}
