/*
 * Implements the temperature-log data access for the `log_temperature_data` table on top of Room.
 * The constructor builds three entity adapters (insert, delete, update) and one shared
 * delete-by-baby statement, all tied to the same RoomDatabase. Each write method wraps its adapter
 * or statement in a begin/setTransactionSuccessful/end sequence, so an exception rolls the change
 * back. Reads bind a pooled RoomSQLiteQuery, map each cursor row column by column into a
 * DataTemperature, and close the cursor and release the query in finally blocks. Boxed fields are
 * written and read as SQL NULL when null.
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

import com.ixnonor.babycare.models.DataTemperature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataTemperatureDao_Impl implements DataTemperatureDao {
  /**
   * Database that every adapter and query here runs against; it also supplies the transaction
   * calls.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DataTemperature as one row; because the SQL is INSERT OR REPLACE, a row whose
   * key collides with an existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<DataTemperature> __insertionAdapterOfDataTemperature;

  /**
   * Deletes by primary key only; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DataTemperature> __deletionAdapterOfDataTemperature;

  private final EntityDeletionOrUpdateAdapter<DataTemperature> __updateAdapterOfDataTemperature;

  /**
   * Compiled once and reused across calls; each acquire must be paired with a release so the
   * cached statement goes back to its slot.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public DataTemperatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataTemperature = new EntityInsertionAdapter<DataTemperature>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataTemperature value) {
        // Parameter positions 1 to 6 must follow the column order in createQuery; a null boxed
        // value is bound as SQL NULL rather than unboxed.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getUnit() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUnit());
        }
        // Temperature has no null branch, so it is always bound as a number, widened from float to
        // double.
        statement.bindDouble(3, value.getTemperature());
        if (value.getBaby() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getBaby());
        }
        if (value.getTimestamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getTimestamp());
        }
        if (value.getUpdatedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getUpdatedTime());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `log_temperature_data` (`id`,`unit`,`temperature`,`baby`,`timestamp`,`updatedTime`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDataTemperature = new EntityDeletionOrUpdateAdapter<DataTemperature>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataTemperature value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `log_temperature_data` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDataTemperature = new EntityDeletionOrUpdateAdapter<DataTemperature>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataTemperature value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getUnit() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUnit());
        }
        statement.bindDouble(3, value.getTemperature());
        if (value.getBaby() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getBaby());
        }
        if (value.getTimestamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getTimestamp());
        }
        if (value.getUpdatedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getUpdatedTime());
        }
        // Position 7 is the WHERE key, so the id is bound a second time; with a null id, `id =
        // NULL` is never true in SQL, so no row changes.
        if (value.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in the
        // caller and rolls the update back.
        return "UPDATE OR ABORT `log_temperature_data` SET `id` = ?,`unit` = ?,`temperature` = ?,`baby` = ?,`timestamp` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_temperature_data WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertDataTemperature(final DataTemperature dataTemperature) {
    // Fails fast when called while a suspending Room transaction is in progress, since this
    // blocking method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the SQLite row id of the written row; setTransactionSuccessful is reached only if
      // this returns, so endTransaction commits on success and rolls back otherwise.
      final long _result = __insertionAdapterOfDataTemperature.insertAndReturnId(dataTemperature);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataTemperature(final DataTemperature dataTemperature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but the count is discarded, so deleting a row
      // that does not exist is silent.
      __deletionAdapterOfDataTemperature.handle(dataTemperature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDataTemperature(final DataTemperature dataTemperature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataTemperature.handle(dataTemperature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even if the transaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, babyID);
    try {
      __db.beginTransaction();
      try {
        // Removes every temperature row for that baby; zero matches is not an error.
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
  public List<DataTemperature> getDataTemperatureAll() {
    // Descending id order puts the highest id first: rows with ids 1, 2, 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM log_temperature_data ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without an explicit transaction and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query so the loop can read by index; a
      // missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<DataTemperature> _result = new ArrayList<DataTemperature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataTemperature _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final float _tmpTemperature;
        // Read with no isNull check, unlike the boxed columns around it.
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        final Integer _tmpBaby;
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _tmpBaby = null;
        } else {
          _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _item = new DataTemperature(_tmpId,_tmpUnit,_tmpTemperature,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released to Room's pool; both steps run even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataTemperature getDataTemperatureById(final long id) {
    final String _sql = "SELECT * FROM log_temperature_data WHERE id = ?";
    // The second argument is the number of bind slots, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataTemperature _result;
      // Only the first matching row is used; when nothing matches, the method returns null, so
      // callers must check for it.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        final Integer _tmpBaby;
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _tmpBaby = null;
        } else {
          _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _result = new DataTemperature(_tmpId,_tmpUnit,_tmpTemperature,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a number or a string.
    return Collections.emptyList();
  }
}
