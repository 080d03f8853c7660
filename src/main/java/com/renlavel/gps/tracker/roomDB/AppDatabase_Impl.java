/*
 * Implements the vehicle database on top of Room. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, opens and validates vehicle_table, the only entity table, and passes
 * that callback to the SQLite helper factory from the builder configuration. Each time the
 * database opens, the delegate stores the connection and starts the invalidation tracker, which
 * createInvalidationTracker sets to watch vehicle_table. clearAllTables empties that table off the
 * main thread, and vehicleDao creates one DAO bound to this database the first time it is asked
 * for. The DAO's converter needs are reported through getRequiredTypeConverters, and no
 * auto-migrations or auto-migration specs are declared.
 */
package com.renlavel.gps.tracker.roomDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import vehicle2.VehicleDao;
import vehicle2.VehicleDaoImpl;

/**
 * Room database for the single table vehicle_table; the CREATE statement in createAllTables and the column map
 * in onValidateSchema must describe the same schema.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends com.renlavel.gps.tracker.roomDB.AppDatabase {
    /**
     * Holds the DAO once vehicleDao has built it; volatile so the unlocked first read in
     * vehicleDao sees an instance fully published by another thread.
     */
    private volatile VehicleDao _vehicleDao;

    /**
     * Called by RoomDatabase while it initialises. RoomOpenHelper compares the identity hash
     * passed with the delegate against the one stored in room_master_table to decide whether the
     * file's schema matches this code.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Whenever the table layout changes, the CREATE statement, the column map in onValidateSchema and the
        // hash strings passed below must all change together.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Runs only for a brand-new database file. It creates vehicle_table and then records
            // the identity hash that later opens compare against.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every NOT NULL column here has true as its third argument in onValidateSchema, and vehicleId
                // is the only primary key column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_table` (`vehicleId` TEXT NOT NULL, `ouid` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `ignition` INTEGER NOT NULL, `speed` INTEGER, `alias` TEXT, `ac` INTEGER NOT NULL, `driverName` TEXT, `driverPhoneNo` TEXT, `direction` INTEGER, `vehicleNo` TEXT, `imei` TEXT, `address` TEXT, `lastUpdated` TEXT, `state` TEXT, `elapsedTime` TEXT, `simNo` TEXT, `deviceType` TEXT, `since` TEXT, `company` TEXT, `transporterUsername` TEXT, `vehicleType` TEXT, `todayKm` INTEGER NOT NULL, `todayDu` TEXT, `poi` TEXT, `lock` INTEGER NOT NULL, `vehicleTypeEnum` TEXT, `vehicleStatusEnum` TEXT, `odometer` INTEGER NOT NULL, `distanceFromLastStop` TEXT, `durationFromLastStop` TEXT, `stoppageHaltTime` TEXT, `lockEnable` INTEGER NOT NULL, `acCompatible` INTEGER NOT NULL, `lockFromApi` INTEGER NOT NULL, `active` INTEGER NOT NULL, `mileage` REAL NOT NULL, `remark` TEXT, `extraRemark` TEXT, `loadingStatus` TEXT, `overspeed` INTEGER NOT NULL, `analog` INTEGER NOT NULL, `todayFuelConsumed` REAL NOT NULL, `isSetSpeed` INTEGER NOT NULL, `maxTankCapacity` INTEGER, `isGettingAddress` INTEGER, PRIMARY KEY(`vehicleId`))");
                // room_master_table keeps a single row under a fixed id. INSERT OR REPLACE
                // overwrites that row rather than adding another, so repeated creation still
                // leaves exactly one stored hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7cc1991a305a8d187c046689a1348f3')");
            }

            // Used when Room falls back to a destructive migration. Only vehicle_table is dropped
            // here, and Room then calls createAllTables to rebuild it empty, so every stored
            // vehicle row is lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `vehicle_table`");
                // Each registered callback hears of the destructive migration.
                List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                // When the callback list is null, no callback is notified and nothing is thrown.
                if (_callbacks != null) {
                    Iterator<? extends RoomDatabase.Callback> _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        _iterator.next().onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // With no registered callbacks this does nothing after the table is created in
                // createAllTables.
                List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    Iterator<? extends RoomDatabase.Callback> _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        _iterator.next().onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the tracker is set up and the callbacks run, so they see this
                // connection.
                AppDatabase_Impl.this.mDatabase = db;
                // Ties the invalidation tracker to this connection so that observers of
                // vehicle_table are told of writes made through it.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    Iterator<? extends RoomDatabase.Callback> _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        _iterator.next().onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Runs after the database is created or migrated. It compares the real table with the
            // expected description, and a false result makes RoomOpenHelper throw with the message
            // built below, so any column mismatch stops the database from opening.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected schema, 47 entries, one per column of the CREATE statement in createAllTables. The
                // third argument is true for NOT NULL, and the fourth is 1 only for vehicleId, the
                // primary key.
                final HashMap<String, TableInfo.Column> _columnsVehicleData = new HashMap<String, TableInfo.Column>(47);
                // For example, vehicleId is TEXT, NOT NULL (true) and position 1 of the primary
                // key. ouid below is nullable (false) with position 0, meaning it is not part of
                // the key. Type strings must match the affinities in the CREATE statement exactly.
                _columnsVehicleData.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 1, null, 1));
                _columnsVehicleData.put("ouid", new TableInfo.Column("ouid", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsVehicleData.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                _columnsVehicleData.put("ignition", new TableInfo.Column("ignition", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
                _columnsVehicleData.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("ac", new TableInfo.Column("ac", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("driverPhoneNo", new TableInfo.Column("driverPhoneNo", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("direction", new TableInfo.Column("direction", "INTEGER", false, 0, null, 1));
                _columnsVehicleData.put("vehicleNo", new TableInfo.Column("vehicleNo", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("elapsedTime", new TableInfo.Column("elapsedTime", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("simNo", new TableInfo.Column("simNo", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("since", new TableInfo.Column("since", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("transporterUsername", new TableInfo.Column("transporterUsername", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("todayKm", new TableInfo.Column("todayKm", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("todayDu", new TableInfo.Column("todayDu", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("poi", new TableInfo.Column("poi", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("vehicleTypeEnum", new TableInfo.Column("vehicleTypeEnum", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("vehicleStatusEnum", new TableInfo.Column("vehicleStatusEnum", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("odometer", new TableInfo.Column("odometer", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("distanceFromLastStop", new TableInfo.Column("distanceFromLastStop", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("durationFromLastStop", new TableInfo.Column("durationFromLastStop", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("stoppageHaltTime", new TableInfo.Column("stoppageHaltTime", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("lockEnable", new TableInfo.Column("lockEnable", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("acCompatible", new TableInfo.Column("acCompatible", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("lockFromApi", new TableInfo.Column("lockFromApi", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("mileage", new TableInfo.Column("mileage", "REAL", true, 0, null, 1));
                _columnsVehicleData.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("extraRemark", new TableInfo.Column("extraRemark", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("loadingStatus", new TableInfo.Column("loadingStatus", "TEXT", false, 0, null, 1));
                _columnsVehicleData.put("overspeed", new TableInfo.Column("overspeed", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("analog", new TableInfo.Column("analog", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("todayFuelConsumed", new TableInfo.Column("todayFuelConsumed", "REAL", true, 0, null, 1));
                _columnsVehicleData.put("isSetSpeed", new TableInfo.Column("isSetSpeed", "INTEGER", true, 0, null, 1));
                _columnsVehicleData.put("maxTankCapacity", new TableInfo.Column("maxTankCapacity", "INTEGER", false, 0, null, 1));
                _columnsVehicleData.put("isGettingAddress", new TableInfo.Column("isGettingAddress", "INTEGER", false, 0, null, 1));
                // Both sets are empty because the expected table has no foreign keys or indices.
                // Any foreign key or index found on disk therefore makes the comparison below
                // fail.
                final HashSet _foreignKeysVehicleData = new HashSet<>(0);
                final HashSet _indicesVehicleData = new HashSet<>(0);
                final TableInfo _infoVehicleData = new TableInfo("vehicle_table", _columnsVehicleData, _foreignKeysVehicleData, _indicesVehicleData);
                // Reads the live layout of columns, keys and indices from the open database, so
                // the comparison reflects what is actually on disk.
                final TableInfo _existingVehicleData = TableInfo.read(db, "vehicle_table");
                if (!_infoVehicleData.equals(_existingVehicleData)) {
                    // The message prints both descriptions so the differing column can be found;
                    // the class name inside the text is only a label.
                    return new RoomOpenHelper.ValidationResult(false, "vehicle_table(com.renlavel.gps.tracker.model.VehicleData).\n"
                            + " Expected:\n" + _infoVehicleData + "\n"
                            + " Found:\n" + _existingVehicleData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f7cc1991a305a8d187c046689a1348f3", "e19917c9053405bb785804a61eb06e35");
        // Gives the helper the database file name from the Room configuration along with the open
        // callback above, so every create, upgrade and open event passes through the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder configuration. The file itself is opened later, when
        // a readable or writable database is first requested.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no shadow tables or views depend on vehicle_table, so the
        // tracker watches that one table by name.
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vehicle_table");
    }

    @Override
    public void clearAllTables() {
        // Empties vehicle_table in one transaction, as Room's generated databases do.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through RoomDatabase rather than straight to _db, so the
            // invalidation tracker learns of the delete once the transaction ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `vehicle_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally always closes the transaction. If execSQL threw,
            // setTransactionSuccessful was skipped and the delete is rolled back.
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO interface to the converter classes its implementation needs. Room checks
        // this list against the converters supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(VehicleDao.class, VehicleDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // Returns a new empty set each call, so no auto-migration spec has to be supplied.
        final Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List getAutoMigrations(Map _autoMigrationSpecsMap) {
        // No auto-migrations are declared for this database.
        return new ArrayList<>();
    }

    @Override
    public VehicleDao vehicleDao() {
        // Fast path that returns the cached DAO without taking the lock.
        if (_vehicleDao != null) {
            return _vehicleDao;
        } else {
            synchronized(this) {
                // The null check is repeated under the lock so two threads racing past the first
                // check still share a single VehicleDaoImpl.
                if(_vehicleDao == null) {
                    _vehicleDao = new VehicleDaoImpl(this);
                }
                return _vehicleDao;
            }
        }
    }
}
