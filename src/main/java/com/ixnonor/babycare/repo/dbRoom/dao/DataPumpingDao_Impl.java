/*
 * Maps DataPumping objects to rows of log_pumping_data for Room and back. The constructor builds
 * three statement adapters once, for insert, delete and update, and each holds its SQL plus the
 * code that binds an entity's fields to its placeholders. The write methods hand the entity to the
 * matching adapter between beginTransaction and endTransaction. The read methods bind their
 * arguments into a pooled RoomSQLiteQuery, find each column by name, and build DataPumping objects
 * with the eight-value constructor in column order. Every database call is preceded by
 * assertNotSuspendingTransaction.
 */
package com.ixnonor.babycare.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.babycare.models.DataPumping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of log_pumping_data as DataPumping objects. Each write runs in its
 * own transaction. Each read closes its cursor and releases its query before it returns.
 */
public final class DataPumpingDao_Impl implements DataPumpingDao {
  /**
   * The one database every adapter and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert, so the binding and the column list in createQuery must
   * stay in step.
   */
  private final EntityInsertionAdapter<DataPumping> __insertionAdapterOfDataPumping;

  private final EntityDeletionOrUpdateAdapter<DataPumping> __deletionAdapterOfDataPumping;

  private final EntityDeletionOrUpdateAdapter<DataPumping> __updateAdapterOfDataPumping;

  public DataPumpingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataPumping = new EntityInsertionAdapter<DataPumping>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataPumping entity) {
        // A null id is bound as NULL, which leaves the choice of key to the database's own rules
        // for the id column.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Positions 2 to 8 follow the column order written in createQuery. Change both together or
        // values land in the wrong columns.
        statement.bindLong(2, entity.getStarttime());
        statement.bindLong(3, entity.getDuration());
        // The float amount widens to double here and is read back with getFloat, so the value
        // round-trips unchanged.
        statement.bindDouble(4, entity.getAmount());
        if (entity.getUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnit());
        }
        statement.bindLong(6, entity.getBaby());
        statement.bindLong(7, entity.getTimestamp());
        // updatedTime is a primitive long, so it is always bound. The column is NOT NULL in this
        // table.
        statement.bindLong(8, entity.getUpdatedTime());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting a session whose id already exists removes the old row and
        // writes this one in its place instead of failing.
        return "INSERT OR REPLACE INTO `log_pumping_data` (`id`,`starttime`,`duration`,`amount`,`unit`,`baby`,`timestamp`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Only the id is bound, so the other fields of the passed session have no effect on which row
    // is deleted.
    this.__deletionAdapterOfDataPumping = new EntityDeletionOrUpdateAdapter<DataPumping>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataPumping entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // A null id binds NULL, which matches no row, so such a session deletes nothing.
        return "DELETE FROM `log_pumping_data` WHERE `id` = ?";
      }
    };
    // Binds nine placeholders: eight SET values in column order, then the id again for the WHERE
    // clause.
    this.__updateAdapterOfDataPumping = new EntityDeletionOrUpdateAdapter<DataPumping>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataPumping entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getStarttime());
        statement.bindLong(3, entity.getDuration());
        statement.bindDouble(4, entity.getAmount());
        if (entity.getUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnit());
        }
        statement.bindLong(6, entity.getBaby());
        statement.bindLong(7, entity.getTimestamp());
        statement.bindLong(8, entity.getUpdatedTime());
        // Position 9 is the WHERE id and comes from the same getter as position 1, so an update
        // never moves a row to another id.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction is then rolled
        // back. If no row has the key, nothing changes.
        return "UPDATE OR ABORT `log_pumping_data` SET `id` = ?,`starttime` = ?,`duration` = ?,`amount` = ?,`unit` = ?,`baby` = ?,`timestamp` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insertDataPumping(final DataPumping dataPumping) {
    // Room's guard that throws if this blocking call is made while the thread is inside a
    // coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when the insert failed without throwing.
      final long _result = __insertionAdapterOfDataPumping.insertAndReturnId(dataPumping);
      // Marks the work for commit at endTransaction. If the insert throws, this line is skipped
      // and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataPumping(final DataPumping dataPumping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but the count is dropped, so a caller cannot
      // tell whether any row matched.
      __deletionAdapterOfDataPumping.handle(dataPumping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDataPumping(final DataPumping dataPumping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated row count is dropped as well, so updating a session that has no stored row
      // finishes silently.
      __updateAdapterOfDataPumping.handle(dataPumping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DataPumping> getDataPumpingAll() {
    // Rows come back sorted by id, lowest first. An empty table yields an empty list, not null.
    final String _sql = "SELECT * FROM log_pumping_data ORDER BY id ASC";
    // Takes a query object from Room's pool with zero arguments. It must go back through release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly instead of being copied into memory first, and null
    // means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A missing
      // column throws instead of giving a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // The row count only sets the list's starting capacity. Rows are still added one by one as
      // the cursor advances.
      final List<DataPumping> _result = new ArrayList<DataPumping>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataPumping _item;
        final Integer _tmpId;
        // A NULL id is kept as a null Integer instead of being read as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpStarttime;
        _tmpStarttime = _cursor.getLong(_cursorIndexOfStarttime);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final String _tmpUnit;
        // The unit column may hold NULL, so it is checked first and kept as null rather than read
        // as a string.
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        // Values are passed in the constructor's parameter order: id, starttime, duration, amount,
        // unit, baby, timestamp, updatedTime.
        _item = new DataPumping(_tmpId,_tmpStarttime,_tmpDuration,_tmpAmount,_tmpUnit,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataPumping getPumpingDataById(final long id) {
    final String _sql = "SELECT * FROM log_pumping_data WHERE id = ?";
    // The second argument, 1, is the number of placeholders, which here is the single id in the
    // WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, so the id fills the only ? in the query.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataPumping _result;
      // Only the first row is mapped. If no row has this id, the cursor is empty and the method
      // falls through to return null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpStarttime;
        _tmpStarttime = _cursor.getLong(_cursorIndexOfStarttime);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _result = new DataPumping(_tmpId,_tmpStarttime,_tmpDuration,_tmpAmount,_tmpUnit,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
      } else {
        // Callers must be ready for null. For example, getPumpingDataById(42) with no row whose id
        // is 42 returns null and does not throw.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query back to the pool happens even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a plain SQLite type, so no type converters are needed.
    return Collections.emptyList();
  }
}
