package com.renlavel.gps.tracker.roomDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q3.t_2;

import r3.d_2;

import t3.g_2;
import t3.h_2;

import vehicle2.VehicleDao;
import vehicle2.VehicleDaoImpl;

/**
 * Room database for the single table vehicle_table; the CREATE statement in a() and the column map
 * in g() must describe the same schema.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends com.renlavel.gps.tracker.roomDB.AppDatabase {
    /**
     * Volatile so the double-checked lock in vehicleDao() publishes a fully built DAO to other
     * threads.
     */
    private volatile VehicleDao _vehicleDao;

    @Override
    protected h_2 h(q3.h_2 config) {
        // Whenever the table layout changes, the CREATE statement, the column map in g() and the
        // hash strings passed below must all change together.
        final q3.t_2 _openCallback = new q3.t_2(config, new q3.t_2.b_2(1) {
            @Override
            public void a(g_2 db) {
                // Every NOT NULL column here has true as its third argument in g(), and vehicleId
                // is the only primary key column.
                db.w("CREATE TABLE IF NOT EXISTS `vehicle_table` (`vehicleId` TEXT NOT NULL, `ouid` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `ignition` INTEGER NOT NULL, `speed` INTEGER, `alias` TEXT, `ac` INTEGER NOT NULL, `driverName` TEXT, `driverPhoneNo` TEXT, `direction` INTEGER, `vehicleNo` TEXT, `imei` TEXT, `address` TEXT, `lastUpdated` TEXT, `state` TEXT, `elapsedTime` TEXT, `simNo` TEXT, `deviceType` TEXT, `since` TEXT, `company` TEXT, `transporterUsername` TEXT, `vehicleType` TEXT, `todayKm` INTEGER NOT NULL, `todayDu` TEXT, `poi` TEXT, `lock` INTEGER NOT NULL, `vehicleTypeEnum` TEXT, `vehicleStatusEnum` TEXT, `odometer` INTEGER NOT NULL, `distanceFromLastStop` TEXT, `durationFromLastStop` TEXT, `stoppageHaltTime` TEXT, `lockEnable` INTEGER NOT NULL, `acCompatible` INTEGER NOT NULL, `lockFromApi` INTEGER NOT NULL, `active` INTEGER NOT NULL, `mileage` REAL NOT NULL, `remark` TEXT, `extraRemark` TEXT, `loadingStatus` TEXT, `overspeed` INTEGER NOT NULL, `analog` INTEGER NOT NULL, `todayFuelConsumed` REAL NOT NULL, `isSetSpeed` INTEGER NOT NULL, `maxTankCapacity` INTEGER, `isGettingAddress` INTEGER, PRIMARY KEY(`vehicleId`))");
                db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row, id 42, holding the schema hash; it must
                // equal the first hash string passed to this callback's constructor.
                db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7cc1991a305a8d187c046689a1348f3')");
            }

            @Override
            public void b(g_2 db) {
                // Drops the only table, so every stored vehicle row is lost.
                db.w("DROP TABLE IF EXISTS `vehicle_table`");
                // Any registered callback fails here.
                List _callbacks = AppDatabase_Impl.this.h;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    if (_iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(_iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void c(g_2 db) {
                // With no registered callbacks this does nothing after the table is created in
                // a().
                List _callbacks = AppDatabase_Impl.this.h;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    if (_iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(_iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void d(g_2 db) {
                // The open database is stored before w() and the callbacks run, so they see this
                // connection.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.w(db);
                List _callbacks = AppDatabase_Impl.this.h;
                if (_callbacks != null) {
                    Iterator _iterator = _callbacks.iterator();
                    if (_iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(_iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void e(g_2 db) {
            }

            @Override
            public void f(g_2 db) {
                r3.b_2.b(db);
            }

            @Override
            public t_2.c_2 g(g_2 db) {
                // Expected schema, 47 entries, one per column of the CREATE statement in a(). The
                // third argument is true for NOT NULL, and the fourth is 1 only for vehicleId, the
                // primary key.
                final HashMap<String, d_2.a_2> _columnsVehicleData = new HashMap<String, d_2.a_2>(47);
                _columnsVehicleData.put("vehicleId", new d_2.a_2("vehicleId", "TEXT", true, 1, null, 1));
                _columnsVehicleData.put("ouid", new d_2.a_2("ouid", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("lat", new d_2.a_2("lat", "REAL", true, 0, null, 1));
                _columnsVehicleData.put("lng", new d_2.a_2("lng", "REAL", true, 0, null, 1));
                _columnsVehicleData.put("ignition", new d_2.a_2("ignition", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("speed", new d_2.a_2("speed", "INTEGER", false, 0, null, 1));
                _columnsVehicleData.put("alias", new d_2.a_2("alias", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("ac", new d_2.a_2("ac", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("driverName", new d_2.a_2("driverName", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("driverPhoneNo", new d_2.a_2("driverPhoneNo", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("direction", new d_2.a_2("direction", "INTEGER", false, 0, null, 1));
                _columnsVehicleData.put("vehicleNo", new d_2.a_2("vehicleNo", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("imei", new d_2.a_2("imei", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("address", new d_2.a_2("address", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("lastUpdated", new d_2.a_2("lastUpdated", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("state", new d_2.a_2("state", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("elapsedTime", new d_2.a_2("elapsedTime", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("simNo", new d_2.a_2("simNo", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("deviceType", new d_2.a_2("deviceType", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("since", new d_2.a_2("since", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("company", new d_2.a_2("company", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("transporterUsername", new d_2.a_2("transporterUsername", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("vehicleType", new d_2.a_2("vehicleType", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("todayKm", new d_2.a_2("todayKm", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("todayDu", new d_2.a_2("todayDu", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("poi", new d_2.a_2("poi", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("lock", new d_2.a_2("lock", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("vehicleTypeEnum", new d_2.a_2("vehicleTypeEnum", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("vehicleStatusEnum", new d_2.a_2("vehicleStatusEnum", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("odometer", new d_2.a_2("odometer", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("distanceFromLastStop", new d_2.a_2("distanceFromLastStop", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("durationFromLastStop", new d_2.a_2("durationFromLastStop", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("stoppageHaltTime", new d_2.a_2("stoppageHaltTime", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("lockEnable", new d_2.a_2("lockEnable", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("acCompatible", new d_2.a_2("acCompatible", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("lockFromApi", new d_2.a_2("lockFromApi", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("active", new d_2.a_2("active", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("mileage", new d_2.a_2("mileage", "REAL", true, 0, null, 1));
                _columnsVehicleData.put("remark", new d_2.a_2("remark", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("extraRemark", new d_2.a_2("extraRemark", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("loadingStatus", new d_2.a_2("loadingStatus", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("overspeed", new d_2.a_2("overspeed", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("analog", new d_2.a_2("analog", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("todayFuelConsumed", new d_2.a_2("todayFuelConsumed", "REAL", true, 0, null, 1));
                _columnsVehicleData.put("isSetSpeed", new d_2.a_2("isSetSpeed", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("maxTankCapacity", new d_2.a_2("maxTankCapacity", "INTEGER", false, 0, null, 1));
                _columnsVehicleData.put("isGettingAddress", new d_2.a_2("isGettingAddress", "INTEGER", false, 0, null, 1));
                // The table has no foreign keys and no indices. Adding either to the CREATE
                // statement means adding it here too, or validation fails.
                final HashSet _foreignKeysVehicleData = new HashSet<>(0);
                final HashSet _indicesVehicleData = new HashSet<>(0);
                final d_2 _infoVehicleData = new d_2("vehicle_table", _columnsVehicleData, _foreignKeysVehicleData, _indicesVehicleData);
                // Reads the schema as it actually exists in the opened file.
                final d_2 _existingVehicleData = d_2.a(db, "vehicle_table");
                // Any difference in column name, type, nullability or key rejects the database.
                // The message lists expected and found schemas side by side.
                if (!_infoVehicleData.equals(_existingVehicleData)) {
                    return new t_2.c_2(false, "vehicle_table(com.renlavel.gps.tracker.model.VehicleData).\n"
                            + " Expected:\n" + _infoVehicleData + "\n"
                            + " Found:\n" + _existingVehicleData);
                }
                // A true result with no message accepts the existing table.
                return new t_2.c_2(true, null);
            }
        }, "f7cc1991a305a8d187c046689a1348f3", "e19917c9053405bb785804a61eb06e35");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
                .c(config.b)
                .b(_openCallback)
                .a();
        final h_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.c_2 g() {
        // Only vehicle_table is passed here, with no shadow or view tables.
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "vehicle_table");
    }

    @Override
    protected Map q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO class to the list supplied by VehicleDaoImpl.
        _typeConvertersMap.put(VehicleDao.class, VehicleDaoImpl.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set p() {
        // No auto-migration specs are declared; a fresh empty set is returned on each call.
        final Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List j(Map _autoMigrationSpecsMap) {
        // No auto-migrations exist, so the list is always empty.
        return new ArrayList<>();
    }

    @Override
    public VehicleDao vehicleDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads from each building one.
        if (_vehicleDao != null) {
            return _vehicleDao;
        } else {
            synchronized(this) {
                if(_vehicleDao == null) {
                    _vehicleDao = new VehicleDaoImpl(this);
                }
                return _vehicleDao;
            }
        }
    }
}
