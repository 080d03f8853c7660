/*
 * Stores and reloads VehicleData records in the vehicle_table SQLite table through Room, with two
 * suspend-style operations that each take a Kotlin Continuation. insertAll writes a whole list
 * inside one transaction using an INSERT OR IGNORE statement whose 47 placeholders are filled by
 * position from the entity. getAll runs SELECT * and rebuilds one VehicleData per row, finding
 * each column by name. Booleans are stored as 0/1 integers, the two enums as their constant names
 * through private switch helpers, and null wrapper fields as SQL NULL. Both directions share the
 * RoomDatabase given to the constructor, so the column list, the bind positions and the names read
 * back must stay in step with one another.
 */
package vehicle2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.VehicleData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance is tied to one RoomDatabase and keeps its insertion adapter for the whole life of
 * the object, so the insert SQL is built once and reused on every call to insertAll.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDaoImpl implements VehicleDao {
  // The database handle that every operation runs against. It supplies transactions, the coroutine
  // dispatch in CoroutinesRoom.execute, and the query execution in getAll.
  private final RoomDatabase __db;

  // The adapter pairs the INSERT OR IGNORE text with the bind method below. A row that breaks a
  // table constraint is skipped without an error, and the stored row stays as it was, so
  // re-inserting a vehicle does not update it.
  private final EntityInsertionAdapter<VehicleData> __insertionAdapterOfVehicleData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement holders. No SQL runs until a DAO method is called, so the database
  // may still be opening when this constructor runs.
  public VehicleDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleData = new EntityInsertionAdapter<VehicleData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 47 named columns and the 47 question marks must match in count and order. bind fills
        // position 1 with vehicleId through position 47 with isGettingAddress, so inserting a
        // column here means renumbering every later bind call.
        return "INSERT OR IGNORE INTO `vehicle_table` (`vehicleId`,`ouid`,`lat`,`lng`,`ignition`,`speed`,`alias`,`ac`,`driverName`,`driverPhoneNo`,`direction`,`vehicleNo`,`imei`,`address`,`lastUpdated`,`state`,`elapsedTime`,`simNo`,`deviceType`,`since`,`company`,`transporterUsername`,`vehicleType`,`todayKm`,`todayDu`,`poi`,`lock`,`vehicleTypeEnum`,`vehicleStatusEnum`,`odometer`,`distanceFromLastStop`,`durationFromLastStop`,`stoppageHaltTime`,`lockEnable`,`acCompatible`,`lockFromApi`,`active`,`mileage`,`remark`,`extraRemark`,`loadingStatus`,`overspeed`,`analog`,`todayFuelConsumed`,`isSetSpeed`,`maxTankCapacity`,`isGettingAddress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps one entity onto the statement by 1-based position. Nullable String and Integer
      // getters are checked and bound as NULL when absent. Primitive numbers are bound directly,
      // and each boolean becomes 1 or 0 because SQLite has no boolean type.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehicleData entity) {
        // The same null check and bindString pattern repeats for every String column, so a null
        // field is stored as SQL NULL rather than throwing or becoming an empty string.
        if (entity.getVehicleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVehicleId());
        }
        if (entity.getOuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOuid());
        }
        // lat and lng are primitive doubles and cannot be null, so they are bound without a check
        // and always occupy positions 3 and 4.
        statement.bindDouble(3, entity.getLat());
        statement.bindDouble(4, entity.getLng());
        // A true ignition is stored as 1 and false as 0. getAll reverses this by treating any
        // nonzero value as true.
        final int _tmp = entity.isIgnition() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // speed is a nullable Integer. A value such as 72 is widened to a long for bindLong, while
        // null becomes SQL NULL so the column can tell "unknown" apart from 0.
        if (entity.getSpeed() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSpeed());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAlias());
        }
        final int _tmp_1 = entity.isAc() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getDriverName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDriverName());
        }
        if (entity.getDriverPhoneNo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDriverPhoneNo());
        }
        // direction follows the same nullable-Integer rule as speed, written on one line. Position
        // 11 must stay between driverPhoneNo and vehicleNo to match the column list.
        if (entity.getDirection() == null) statement.bindNull(11); else statement.bindLong(11, entity.getDirection());
        if (entity.getVehicleNo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleNo());
        }
        if (entity.getImei() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getImei());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAddress());
        }
        if (entity.getLastUpdated() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLastUpdated());
        }
        if (entity.getState() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getState());
        }
        if (entity.getElapsedTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getElapsedTime());
        }
        if (entity.getSimNo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSimNo());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDeviceType());
        }
        if (entity.getSince() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSince());
        }
        if (entity.getCompany() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCompany());
        }
        if (entity.getTransporterUsername() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTransporterUsername());
        }
        if (entity.getVehicleType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVehicleType());
        }
        // todayKm is a primitive int, so it is bound with no null check and a missing value is
        // stored as 0.
        statement.bindLong(24, entity.getTodayKm());
        if (entity.getTodayDu() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getTodayDu());
        }
        if (entity.getPoi() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPoi());
        }
        final int _tmp_2 = entity.isLock() ? 1 : 0;
        statement.bindLong(27, _tmp_2);
        // The enum is stored as the text of its constant name through the helper. For example,
        // VehicleType.Truck is written as "Truck", and a null enum is written as SQL NULL without
        // calling the helper.
        if (entity.getVehicleTypeEnum() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, __VehicleType_enumToString(entity.getVehicleTypeEnum()));
        }
        if (entity.getVehicleStatusEnum() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, __VehicleStatus_enumToString(entity.getVehicleStatusEnum()));
        }
        // odometer is a primitive long and is bound directly at position 30 with no null path.
        statement.bindLong(30, entity.getOdometer());
        if (entity.getDistanceFromLastStop() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDistanceFromLastStop());
        }
        if (entity.getDurationFromLastStop() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getDurationFromLastStop());
        }
        if (entity.getStoppageHaltTime() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getStoppageHaltTime());
        }
        // Four boolean flags in a row, each stored as 1 or 0 at positions 34 to 37. Their order
        // must match lockEnable, acCompatible, lockFromApi and active in the query.
        final int _tmp_3 = entity.isLockEnable() ? 1 : 0;
        statement.bindLong(34, _tmp_3);
        final int _tmp_4 = entity.isAcCompatible() ? 1 : 0;
        statement.bindLong(35, _tmp_4);
        final int _tmp_5 = entity.isLockFromApi() ? 1 : 0;
        statement.bindLong(36, _tmp_5);
        final int _tmp_6 = entity.isActive() ? 1 : 0;
        statement.bindLong(37, _tmp_6);
        // mileage is a primitive double, so a fractional value such as 12.5 is stored exactly as
        // given at position 38.
        statement.bindDouble(38, entity.getMileage());
        if (entity.getRemark() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getRemark());
        }
        if (entity.getExtraRemark() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getExtraRemark());
        }
        if (entity.getLoadingStatus() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getLoadingStatus());
        }
        // overspeed is a primitive int and todayFuelConsumed at 44 is a primitive double. Neither
        // can be NULL in the row this writes.
        statement.bindLong(42, entity.getOverspeed());
        final int _tmp_7 = entity.isAnalog() ? 1 : 0;
        statement.bindLong(43, _tmp_7);
        statement.bindDouble(44, entity.getTodayFuelConsumed());
        final int _tmp_8 = entity.isSetSpeed() ? 1 : 0;
        statement.bindLong(45, _tmp_8);
        // maxTankCapacity is a nullable Integer bound at position 46, where null means no capacity
        // is recorded and stays distinct from 0.
        if (entity.getMaxTankCapacity() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, entity.getMaxTankCapacity());
        }
        // isGettingAddress is a nullable Boolean with three states, mapped as null to NULL, true
        // to 1 and false to 0. The getter is called twice, so it must return the same value both
        // times for the stored value to be consistent.
        final Integer _tmp_9 = entity.isGettingAddress() == null ? null : (entity.isGettingAddress() ? 1 : 0);
        if (_tmp_9 == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, _tmp_9);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vehicle_table";
        return _query;
      }
    };
  }

  // Inserts the whole list as one suspend call. The true flag tells CoroutinesRoom that the work
  // is transactional, and the Callable opens the transaction itself. The call completes with Unit
  // and reports no per-row outcome, so rows skipped by OR IGNORE cannot be seen here.
  @Override
  public Object insertAll(final List<VehicleData> vehicles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All rows go through one transaction, so a failure partway, such as an exception from
        // bind, rolls back every row of this call rather than leaving part of the list stored.
        __db.beginTransaction();
        try {
          // The adapter loops over the list and reuses the same prepared statement for each
          // element. An empty list inserts nothing and still commits an empty transaction.
          __insertionAdapterOfVehicleData.insert(vehicles);
          // Marking success must happen after the insert and before endTransaction. If an
          // exception skips this line, endTransaction rolls the work back instead of committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure so the transaction is never left open, which would
          // otherwise block later writes on this database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads every row of vehicle_table into a new list, in whatever order SQLite returns them, since
  // the query has no ORDER BY. It runs off the caller's thread through CoroutinesRoom, and an
  // empty table yields an empty list rather than null.
  @Override
  public Object getAll(final Continuation<? super List<VehicleData>> $completion) {
    final String _sql = "SELECT * FROM vehicle_table";
    // The query takes no arguments, so the pooled statement is acquired with 0 bind slots. It must
    // be handed back with release once reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom so that cancelling the calling coroutine can cancel
    // the running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that does not need a transaction, so Room does not wrap the query
    // in one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleData>>() {
      @Override
      @NonNull
      public List<VehicleData> call() throws Exception {
        // The cursor is opened inside the Callable so it lives only on the worker thread. The try
        // block that follows guarantees it is closed even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop instead of once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing, so a table
          // without, say, the odometer column fails here before any row is read.
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfOuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ouid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "ignition");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfDriverPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhoneNo");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNo");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
          final int _cursorIndexOfSimNo = CursorUtil.getColumnIndexOrThrow(_cursor, "simNo");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfSince = CursorUtil.getColumnIndexOrThrow(_cursor, "since");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfTransporterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "transporterUsername");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfTodayKm = CursorUtil.getColumnIndexOrThrow(_cursor, "todayKm");
          final int _cursorIndexOfTodayDu = CursorUtil.getColumnIndexOrThrow(_cursor, "todayDu");
          final int _cursorIndexOfPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "poi");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfVehicleTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeEnum");
          final int _cursorIndexOfVehicleStatusEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleStatusEnum");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfDistanceFromLastStop = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromLastStop");
          final int _cursorIndexOfDurationFromLastStop = CursorUtil.getColumnIndexOrThrow(_cursor, "durationFromLastStop");
          final int _cursorIndexOfStoppageHaltTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppageHaltTime");
          final int _cursorIndexOfLockEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "lockEnable");
          final int _cursorIndexOfAcCompatible = CursorUtil.getColumnIndexOrThrow(_cursor, "acCompatible");
          final int _cursorIndexOfLockFromApi = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFromApi");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfExtraRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "extraRemark");
          final int _cursorIndexOfLoadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStatus");
          final int _cursorIndexOfOverspeed = CursorUtil.getColumnIndexOrThrow(_cursor, "overspeed");
          final int _cursorIndexOfAnalog = CursorUtil.getColumnIndexOrThrow(_cursor, "analog");
          final int _cursorIndexOfTodayFuelConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "todayFuelConsumed");
          final int _cursorIndexOfIsSetSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetSpeed");
          final int _cursorIndexOfMaxTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTankCapacity");
          final int _cursorIndexOfIsGettingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isGettingAddress");
          // The list is sized to the cursor's row count up front. For 30 vehicles, 30 slots are
          // reserved and the list never grows while rows are added.
          final List<VehicleData> _result = new ArrayList<VehicleData>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so each row
          // is visited exactly once and a zero-row cursor skips the loop entirely.
          while (_cursor.moveToNext()) {
            final VehicleData _item;
            final String _tmpVehicleId;
            // Each nullable column is checked with isNull before reading. A NULL vehicleId reaches
            // the entity as null rather than as an empty string.
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            // The entity is built with its no-argument constructor and then filled one setter at a
            // time. Any field without a setter call below keeps the default given by VehicleData.
            _item = new VehicleData();
            _item.setVehicleId(_tmpVehicleId);
            final String _tmpOuid;
            if (_cursor.isNull(_cursorIndexOfOuid)) {
              _tmpOuid = null;
            } else {
              _tmpOuid = _cursor.getString(_cursorIndexOfOuid);
            }
            _item.setOuid(_tmpOuid);
            final double _tmpLat;
            // lat, lng and the other primitive columns are read without an isNull check, to match
            // fields that cannot hold null.
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final boolean _tmpIgnition;
            final int _tmp;
            // The stored integer is turned back into a boolean with a nonzero test. A stored 1
            // becomes true, 0 becomes false, and any other nonzero value also reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIgnition);
            _tmpIgnition = _tmp != 0;
            _item.setIgnition(_tmpIgnition);
            final Integer _tmpSpeed;
            // speed keeps its null. A NULL column gives a null Integer, while a stored 72 is read
            // with getInt and boxed.
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            }
            _item.setSpeed(_tmpSpeed);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _item.setAlias(_tmpAlias);
            final boolean _tmpAc;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAc);
            _tmpAc = _tmp_1 != 0;
            _item.setAc(_tmpAc);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            _item.setDriverName(_tmpDriverName);
            final String _tmpDriverPhoneNo;
            if (_cursor.isNull(_cursorIndexOfDriverPhoneNo)) {
              _tmpDriverPhoneNo = null;
            } else {
              _tmpDriverPhoneNo = _cursor.getString(_cursorIndexOfDriverPhoneNo);
            }
            _item.setDriverPhoneNo(_tmpDriverPhoneNo);
            final Integer _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            }
            _item.setDirection(_tmpDirection);
            final String _tmpVehicleNo;
            if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
              _tmpVehicleNo = null;
            } else {
              _tmpVehicleNo = _cursor.getString(_cursorIndexOfVehicleNo);
            }
            _item.setVehicleNo(_tmpVehicleNo);
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _item.setImei(_tmpImei);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            _item.setLastUpdated(_tmpLastUpdated);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpElapsedTime;
            if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
              _tmpElapsedTime = null;
            } else {
              _tmpElapsedTime = _cursor.getString(_cursorIndexOfElapsedTime);
            }
            _item.setElapsedTime(_tmpElapsedTime);
            final String _tmpSimNo;
            if (_cursor.isNull(_cursorIndexOfSimNo)) {
              _tmpSimNo = null;
            } else {
              _tmpSimNo = _cursor.getString(_cursorIndexOfSimNo);
            }
            _item.setSimNo(_tmpSimNo);
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            _item.setDeviceType(_tmpDeviceType);
            final String _tmpSince;
            if (_cursor.isNull(_cursorIndexOfSince)) {
              _tmpSince = null;
            } else {
              _tmpSince = _cursor.getString(_cursorIndexOfSince);
            }
            _item.setSince(_tmpSince);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(_tmpCompany);
            final String _tmpTransporterUsername;
            if (_cursor.isNull(_cursorIndexOfTransporterUsername)) {
              _tmpTransporterUsername = null;
            } else {
              _tmpTransporterUsername = _cursor.getString(_cursorIndexOfTransporterUsername);
            }
            _item.setTransporterUsername(_tmpTransporterUsername);
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            _item.setVehicleType(_tmpVehicleType);
            final int _tmpTodayKm;
            // todayKm is read as a plain int with no null check, the same treatment bind gives it
            // on the way in.
            _tmpTodayKm = _cursor.getInt(_cursorIndexOfTodayKm);
            _item.setTodayKm(_tmpTodayKm);
            final String _tmpTodayDu;
            if (_cursor.isNull(_cursorIndexOfTodayDu)) {
              _tmpTodayDu = null;
            } else {
              _tmpTodayDu = _cursor.getString(_cursorIndexOfTodayDu);
            }
            _item.setTodayDu(_tmpTodayDu);
            final String _tmpPoi;
            if (_cursor.isNull(_cursorIndexOfPoi)) {
              _tmpPoi = null;
            } else {
              _tmpPoi = _cursor.getString(_cursorIndexOfPoi);
            }
            _item.setPoi(_tmpPoi);
            final boolean _tmpLock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLock);
            _tmpLock = _tmp_2 != 0;
            _item.setLock(_tmpLock);
            final VehicleType _tmpVehicleTypeEnum;
            // The stored text is turned back into the enum through the helper. A NULL column gives
            // a null enum, but unrecognised text throws IllegalArgumentException, which escapes
            // call and fails the whole getAll, not just this row.
            if (_cursor.isNull(_cursorIndexOfVehicleTypeEnum)) {
              _tmpVehicleTypeEnum = null;
            } else {
              _tmpVehicleTypeEnum = __VehicleType_stringToEnum(_cursor.getString(_cursorIndexOfVehicleTypeEnum));
            }
            _item.setVehicleTypeEnum(_tmpVehicleTypeEnum);
            final VehicleStatus _tmpVehicleStatusEnum;
            // vehicleStatusEnum follows the same path. For example, a stored "IDLE" becomes
            // VehicleStatus.IDLE, while "idle" in lower case would throw because the match is
            // case-sensitive.
            if (_cursor.isNull(_cursorIndexOfVehicleStatusEnum)) {
              _tmpVehicleStatusEnum = null;
            } else {
              _tmpVehicleStatusEnum = __VehicleStatus_stringToEnum(_cursor.getString(_cursorIndexOfVehicleStatusEnum));
            }
            _item.setVehicleStatusEnum(_tmpVehicleStatusEnum);
            final long _tmpOdometer;
            // odometer is read with getLong so values beyond the int range survive the round trip
            // unchanged.
            _tmpOdometer = _cursor.getLong(_cursorIndexOfOdometer);
            _item.setOdometer(_tmpOdometer);
            final String _tmpDistanceFromLastStop;
            if (_cursor.isNull(_cursorIndexOfDistanceFromLastStop)) {
              _tmpDistanceFromLastStop = null;
            } else {
              _tmpDistanceFromLastStop = _cursor.getString(_cursorIndexOfDistanceFromLastStop);
            }
            _item.setDistanceFromLastStop(_tmpDistanceFromLastStop);
            final String _tmpDurationFromLastStop;
            if (_cursor.isNull(_cursorIndexOfDurationFromLastStop)) {
              _tmpDurationFromLastStop = null;
            } else {
              _tmpDurationFromLastStop = _cursor.getString(_cursorIndexOfDurationFromLastStop);
            }
            _item.setDurationFromLastStop(_tmpDurationFromLastStop);
            final String _tmpStoppageHaltTime;
            if (_cursor.isNull(_cursorIndexOfStoppageHaltTime)) {
              _tmpStoppageHaltTime = null;
            } else {
              _tmpStoppageHaltTime = _cursor.getString(_cursorIndexOfStoppageHaltTime);
            }
            _item.setStoppageHaltTime(_tmpStoppageHaltTime);
            final boolean _tmpLockEnable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLockEnable);
            _tmpLockEnable = _tmp_3 != 0;
            _item.setLockEnable(_tmpLockEnable);
            final boolean _tmpAcCompatible;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAcCompatible);
            _tmpAcCompatible = _tmp_4 != 0;
            _item.setAcCompatible(_tmpAcCompatible);
            final boolean _tmpLockFromApi;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLockFromApi);
            _tmpLockFromApi = _tmp_5 != 0;
            _item.setLockFromApi(_tmpLockFromApi);
            final boolean _tmpActive;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_6 != 0;
            _item.setActive(_tmpActive);
            final double _tmpMileage;
            // mileage and, further down, todayFuelConsumed are read with getDouble, mirroring the
            // bindDouble calls in the insert.
            _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
            _item.setMileage(_tmpMileage);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpExtraRemark;
            if (_cursor.isNull(_cursorIndexOfExtraRemark)) {
              _tmpExtraRemark = null;
            } else {
              _tmpExtraRemark = _cursor.getString(_cursorIndexOfExtraRemark);
            }
            _item.setExtraRemark(_tmpExtraRemark);
            final String _tmpLoadingStatus;
            if (_cursor.isNull(_cursorIndexOfLoadingStatus)) {
              _tmpLoadingStatus = null;
            } else {
              _tmpLoadingStatus = _cursor.getString(_cursorIndexOfLoadingStatus);
            }
            _item.setLoadingStatus(_tmpLoadingStatus);
            final int _tmpOverspeed;
            // overspeed is read as an int with no null path, matching the primitive bind at
            // position 42.
            _tmpOverspeed = _cursor.getInt(_cursorIndexOfOverspeed);
            _item.setOverspeed(_tmpOverspeed);
            final boolean _tmpAnalog;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfAnalog);
            _tmpAnalog = _tmp_7 != 0;
            _item.setAnalog(_tmpAnalog);
            final double _tmpTodayFuelConsumed;
            _tmpTodayFuelConsumed = _cursor.getDouble(_cursorIndexOfTodayFuelConsumed);
            _item.setTodayFuelConsumed(_tmpTodayFuelConsumed);
            final boolean _tmpIsSetSpeed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsSetSpeed);
            _tmpIsSetSpeed = _tmp_8 != 0;
            _item.setIsSetSpeed(_tmpIsSetSpeed);
            final Integer _tmpMaxTankCapacity;
            // maxTankCapacity keeps its null exactly as speed and direction do, so an unset
            // capacity is not read back as 0.
            if (_cursor.isNull(_cursorIndexOfMaxTankCapacity)) {
              _tmpMaxTankCapacity = null;
            } else {
              _tmpMaxTankCapacity = _cursor.getInt(_cursorIndexOfMaxTankCapacity);
            }
            _item.setMaxTankCapacity(_tmpMaxTankCapacity);
            final Boolean _tmpIsGettingAddress;
            final Integer _tmp_9;
            // The three-state flag is rebuilt in two steps. A NULL column gives null, 0 gives
            // false, and any other number gives true, which mirrors the mapping used in bind.
            if (_cursor.isNull(_cursorIndexOfIsGettingAddress)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsGettingAddress);
            }
            if (_tmp_9 == null) {
              _tmpIsGettingAddress = null;
            } else {
              _tmpIsGettingAddress = _tmp_9 != 0;
            }
            _item.setGettingAddress(_tmpIsGettingAddress);
            // The filled entity is appended in cursor order. Each row produces a separate
            // VehicleData object.
            _result.add(_item);
          }
          // The list is returned to the coroutine as a fresh ArrayList that the caller may modify
          // without affecting the database.
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when reading fails. The
          // statement must not be used after release because the pool may hand it to another
          // query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so a caller that tries to add to it gets an
    // UnsupportedOperationException.
    return Collections.emptyList();
  }

  // Writes each status as the exact text of its constant name. For example, AC_ON becomes "AC_ON",
  // which __VehicleStatus_stringToEnum reads back to the same constant. A constant without a case
  // reaches default and throws, which aborts the insert transaction.
  private String __VehicleStatus_enumToString(
      @NonNull final VehicleStatus _value) {
    switch (_value) {
      case RUNNING: return "RUNNING";
      case IDLE: return "IDLE";
      case OVERSPEED: return "OVERSPEED";
      case STOPPED: return "STOPPED";
      case UNREACHABLE: return "UNREACHABLE";
      case NEW: return "NEW";
      case INACTIVE: return "INACTIVE";
      case STARTED: return "STARTED";
      case AC_ON: return "AC_ON";
      case AC_OFF: return "AC_OFF";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Writes each vehicle type as its constant name with the original capitalisation preserved. For
  // example, PersonalCar becomes "PersonalCar" and JCB becomes "JCB". The cases here and in
  // __VehicleType_stringToEnum must list the same set of values for stored rows to read back.
  private String __VehicleType_enumToString(@NonNull final VehicleType _value) {
    switch (_value) {
      case Sonographic: return "Sonographic";
      case Jeep: return "Jeep";
      case Truck: return "Truck";
      case Trailer: return "Trailer";
      case Tempo: return "Tempo";
      case Tractor: return "Tractor";
      case PersonalCar: return "PersonalCar";
      case Taxi: return "Taxi";
      case Bike: return "Bike";
      case SchoolBus: return "SchoolBus";
      case PublicBus: return "PublicBus";
      case Ambulance: return "Ambulance";
      case ThreeWheeler: return "ThreeWheeler";
      case Machinery: return "Machinery";
      case Mobile: return "Mobile";
      case Asset: return "Asset";
      case Tanker: return "Tanker";
      case Pickup: return "Pickup";
      case Garbage: return "Garbage";
      case Dumper: return "Dumper";
      case Mixer: return "Mixer";
      case Crane: return "Crane";
      case Person: return "Person";
      case Pet: return "Pet";
      case MPV: return "MPV";
      case Traveller: return "Traveller";
      case SUV: return "SUV";
      case EBike: return "EBike";
      case BiCycle: return "BiCycle";
      case ALS: return "ALS";
      case CCA: return "CCA";
      case DBV: return "DBV";
      case FR: return "FR";
      case HVV: return "HVV";
      case NNV: return "NNV";
      case Bulldozer: return "Bulldozer";
      case Forklift: return "Forklift";
      case Roller: return "Roller";
      case JCB: return "JCB";
      case VAN: return "VAN";
      case Scooty: return "Scooty";
      case Boat: return "Boat";
      case Harvester: return "Harvester";
      case Locomotive: return "Locomotive";
      case Firetruck: return "Firetruck";
      case E_Lock: return "E_Lock";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matches the stored text exactly and case-sensitively against each constant name. "STOPPED"
  // gives VehicleStatus.STOPPED, while any other spelling, including extra spaces, reaches default
  // and throws IllegalArgumentException.
  private VehicleStatus __VehicleStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "RUNNING": return VehicleStatus.RUNNING;
      case "IDLE": return VehicleStatus.IDLE;
      case "OVERSPEED": return VehicleStatus.OVERSPEED;
      case "STOPPED": return VehicleStatus.STOPPED;
      case "UNREACHABLE": return VehicleStatus.UNREACHABLE;
      case "NEW": return VehicleStatus.NEW;
      case "INACTIVE": return VehicleStatus.INACTIVE;
      case "STARTED": return VehicleStatus.STARTED;
      case "AC_ON": return VehicleStatus.AC_ON;
      case "AC_OFF": return VehicleStatus.AC_OFF;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The reverse of __VehicleType_enumToString, again with exact string matches. A stored "Scooty"
  // gives VehicleType.Scooty, while text written by anything other than that helper, such as
  // "scooty", throws and fails the surrounding getAll.
  private VehicleType __VehicleType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Sonographic": return VehicleType.Sonographic;
      case "Jeep": return VehicleType.Jeep;
      case "Truck": return VehicleType.Truck;
      case "Trailer": return VehicleType.Trailer;
      case "Tempo": return VehicleType.Tempo;
      case "Tractor": return VehicleType.Tractor;
      case "PersonalCar": return VehicleType.PersonalCar;
      case "Taxi": return VehicleType.Taxi;
      case "Bike": return VehicleType.Bike;
      case "SchoolBus": return VehicleType.SchoolBus;
      case "PublicBus": return VehicleType.PublicBus;
      case "Ambulance": return VehicleType.Ambulance;
      case "ThreeWheeler": return VehicleType.ThreeWheeler;
      case "Machinery": return VehicleType.Machinery;
      case "Mobile": return VehicleType.Mobile;
      case "Asset": return VehicleType.Asset;
      case "Tanker": return VehicleType.Tanker;
      case "Pickup": return VehicleType.Pickup;
      case "Garbage": return VehicleType.Garbage;
      case "Dumper": return VehicleType.Dumper;
      case "Mixer": return VehicleType.Mixer;
      case "Crane": return VehicleType.Crane;
      case "Person": return VehicleType.Person;
      case "Pet": return VehicleType.Pet;
      case "MPV": return VehicleType.MPV;
      case "Traveller": return VehicleType.Traveller;
      case "SUV": return VehicleType.SUV;
      case "EBike": return VehicleType.EBike;
      case "BiCycle": return VehicleType.BiCycle;
      case "ALS": return VehicleType.ALS;
      case "CCA": return VehicleType.CCA;
      case "DBV": return VehicleType.DBV;
      case "FR": return VehicleType.FR;
      case "HVV": return VehicleType.HVV;
      case "NNV": return VehicleType.NNV;
      case "Bulldozer": return VehicleType.Bulldozer;
      case "Forklift": return VehicleType.Forklift;
      case "Roller": return VehicleType.Roller;
      case "JCB": return VehicleType.JCB;
      case "VAN": return VehicleType.VAN;
      case "Scooty": return VehicleType.Scooty;
      case "Boat": return VehicleType.Boat;
      case "Harvester": return VehicleType.Harvester;
      case "Locomotive": return VehicleType.Locomotive;
      case "Firetruck": return VehicleType.Firetruck;
      case "E_Lock": return VehicleType.E_Lock;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
