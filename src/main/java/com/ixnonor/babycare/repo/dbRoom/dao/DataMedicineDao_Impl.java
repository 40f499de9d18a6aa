/*
 * Maps DataMedicine objects to and from rows of log_medicine_data through the given RoomDatabase.
 * The constructor builds three entity adapters (insert, delete, update) and one shared
 * delete-by-baby statement. The write methods drive these objects, and the two reads build a fresh
 * pooled query on each call and turn each cursor row into a new DataMedicine. Every method blocks
 * the calling thread and first asserts that it is not running inside a suspending transaction.
 */
package com.ixnonor.babycare.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.babycare.models.DataMedicine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of log_medicine_data as DataMedicine objects. Each write runs in its
 * own transaction. Each read closes its cursor and releases its query before it returns.
 */
public final class DataMedicineDao_Impl implements DataMedicineDao {
  /**
   * The database that every statement and transaction in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Binds all seven columns, id included, in the column order of its INSERT.
   */
  private final EntityInsertionAdapter<DataMedicine> __insertionAdapterOfDataMedicine;

  /**
   * Binds only the id, which is the key of the DELETE.
   */
  private final EntityDeletionOrUpdateAdapter<DataMedicine> __deletionAdapterOfDataMedicine;

  /**
   * Binds the seven SET values and then the id again as the WHERE key, eight positions in all.
   */
  private final EntityDeletionOrUpdateAdapter<DataMedicine> __updateAdapterOfDataMedicine;

  /**
   * A single compiled statement, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public DataMedicineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataMedicine = new EntityInsertionAdapter<DataMedicine>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataMedicine entity) {
        // The id is a nullable Integer, so null is bound as SQL NULL. Unboxing it for bindLong
        // would throw NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The int medicine value widens losslessly to the long that bindLong takes.
        statement.bindLong(2, entity.getMedicine());
        // A null unit is bound explicitly as NULL, and bindString only ever receives a non-null
        // string.
        if (entity.getUnit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUnit());
        }
        // The float amount widens to double here and is read back with getFloat, so the value
        // round-trips unchanged.
        statement.bindDouble(4, entity.getAmount());
        statement.bindLong(5, entity.getBaby());
        statement.bindLong(6, entity.getTimestamp());
        // updatedTime is a primitive long, so it is always bound. The column is NOT NULL in this
        // table.
        statement.bindLong(7, entity.getUpdatedTime());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting an entry whose id already exists removes the old row and
        // writes this one in its place instead of failing.
        return "INSERT OR REPLACE INTO `log_medicine_data` (`id`,`medicine`,`unit`,`amount`,`baby`,`timestamp`,`updatedTime`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDataMedicine = new EntityDeletionOrUpdateAdapter<DataMedicine>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataMedicine entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // A null id binds NULL, which matches no row, so such an entry deletes nothing.
        return "DELETE FROM `log_medicine_data` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDataMedicine = new EntityDeletionOrUpdateAdapter<DataMedicine>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataMedicine entity) {
        // The same null handling as the insert, so a null id never gets unboxed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getMedicine());
        if (entity.getUnit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUnit());
        }
        statement.bindDouble(4, entity.getAmount());
        statement.bindLong(5, entity.getBaby());
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getUpdatedTime());
        // Position 8 is the WHERE id and comes from the same getter as position 1, so an update
        // never moves a row to another id.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction is then rolled
        // back. If no row has the key, nothing changes.
        return "UPDATE OR ABORT `log_medicine_data` SET `id` = ?,`medicine` = ?,`unit` = ?,`amount` = ?,`baby` = ?,`timestamp` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every log row of one baby, whatever its medicine.
        final String _query = "DELETE FROM log_medicine_data WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertDataMedicine(final DataMedicine dataMedicine) {
    // Throws IllegalStateException if this blocking method runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when the insert failed without throwing.
      final long _result = __insertionAdapterOfDataMedicine.insertAndReturnId(dataMedicine);
      // Reached only when the insert did not throw; without it, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when the transaction was marked successful, and rolls back otherwise, e.g. when
      // the insert threw.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataMedicine(final DataMedicine dataMedicine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE with this entry's id. No row count comes back to the caller, so
      // deleting an absent id passes silently.
      __deletionAdapterOfDataMedicine.handle(dataMedicine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDataMedicine(final DataMedicine dataMedicine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is not returned, so a caller cannot tell whether the id existed.
      __updateAdapterOfDataMedicine.handle(dataMedicine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, so the outer finally hands it back even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    int _argIndex = 1;
    // Binds the single placeholder, at 1-based index 1.
    _stmt.bindLong(_argIndex, babyID);
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is discarded, and a baby with no rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDataByBabyId.release(_stmt);
    }
  }

  @Override
  public List<DataMedicine> getDataMedicineAll() {
    // Rows come back in ascending id order, e.g. ids 3, 1, 2 are returned as 1, 2, 3.
    final String _sql = "SELECT * FROM log_medicine_data ORDER BY id ASC";
    // Takes a pooled query with 0 arguments; release in the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, so SELECT * works whatever the column
      // order is. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedicine = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // An empty table gives an empty list, never null.
      final List<DataMedicine> _result = new ArrayList<DataMedicine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataMedicine _item;
        final Integer _tmpId;
        // isNull is checked first so that a NULL id maps to a null Integer rather than to a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpMedicine;
        // medicine, baby, timestamp and updatedTime are read without isNull checks because the
        // model takes primitives for them.
        _tmpMedicine = _cursor.getInt(_cursorIndexOfMedicine);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final float _tmpAmount;
        // Reads the stored double back as float, matching the float that was bound on write.
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        // The arguments must follow the model constructor's order: id, medicine, unit, amount,
        // baby, timestamp, updatedTime.
        _item = new DataMedicine(_tmpId,_tmpMedicine,_tmpUnit,_tmpAmount,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataMedicine getDataMedicineById(final long id) {
    // The long id is bound with bindLong, while the id column is read back as int.
    final String _sql = "SELECT * FROM log_medicine_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedicine = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataMedicine _result;
      // Only the first matching row is mapped, and moveToFirst is false when the id is unknown.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpMedicine;
        _tmpMedicine = _cursor.getInt(_cursorIndexOfMedicine);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _result = new DataMedicine(_tmpId,_tmpMedicine,_tmpUnit,_tmpAmount,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
      } else {
        // An unknown id yields null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and the pooled query even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a plain SQLite type, so no type converters are needed.
    return Collections.emptyList();
  }
}
