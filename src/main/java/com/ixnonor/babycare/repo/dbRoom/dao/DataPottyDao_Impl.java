/*
 * Maps DataPotty objects to and from the log_potty_data table through Room. The constructor builds
 * four statement holders once from the given database: insert, delete-by-id and update adapters
 * that bind an entity's fields by position, and a shared delete-by-baby statement. Each write
 * method asserts it is not inside a suspending transaction, then opens a transaction, runs one
 * holder, marks success and ends the transaction, so a throw leaves the table unchanged. The two
 * reads build a pooled query, find each column by name, and turn rows into new DataPotty objects.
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

import com.ixnonor.babycare.models.DataPotty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of log_potty_data as DataPotty objects. Each write runs in its own
 * transaction. Each read closes its cursor and releases its query before it returns.
 */
public final class DataPottyDao_Impl implements DataPottyDao {
  /**
   * The database that every adapter, shared statement and query in this class is built on. All
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its bind step. insertPottyData passes it one entity
   * per call.
   */
  private final EntityInsertionAdapter<DataPotty> __insertionAdapterOfDataPotty;

  /**
   * Deletes by id only, so the other fields of the passed entity have no effect.
   */
  private final EntityDeletionOrUpdateAdapter<DataPotty> __deletionAdapterOfDataPotty;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<DataPotty> __updateAdapterOfDataPotty;

  /**
   * Deletes all rows for one baby. Unlike the adapters, it binds a plain int instead of an entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  /**
   * Building the holders runs no SQL. Room prepares each statement when it is first acquired.
   */
  public DataPottyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataPotty = new EntityInsertionAdapter<DataPotty>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataPotty entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // time comes from a primitive, so it has no null branch and always binds a number.
        statement.bindLong(2, entity.getTime());
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getFill() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFill());
        }
        if (entity.getBaby() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBaby());
        }
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUpdatedTime());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting an entry whose id already exists removes the old row and
        // writes this one in its place instead of failing.
        return "INSERT OR REPLACE INTO `log_potty_data` (`id`,`time`,`type`,`fill`,`baby`,`updatedTime`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDataPotty = new EntityDeletionOrUpdateAdapter<DataPotty>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataPotty entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // A null id binds NULL, which matches no row, so such an entry deletes nothing.
        return "DELETE FROM `log_potty_data` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDataPotty = new EntityDeletionOrUpdateAdapter<DataPotty>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataPotty entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getTime());
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getFill() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFill());
        }
        if (entity.getBaby() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBaby());
        }
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUpdatedTime());
        }
        // Position 7 is the WHERE id and comes from the same getter as position 1, so an update
        // never moves a row to another id.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction is then rolled
        // back. If no row has the key, nothing changes.
        return "UPDATE OR ABORT `log_potty_data` SET `id` = ?,`time` = ?,`type` = ?,`fill` = ?,`baby` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_potty_data WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertPottyData(final DataPotty dataPotty) {
    // Room throws here when this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when the insert failed without throwing.
      final long _result = __insertionAdapterOfDataPotty.insertAndReturnId(dataPotty);
      // Without this mark, endTransaction rolls back. An insert that throws never reaches it, so
      // its partial work is discarded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and throw, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void deletePottyData(final DataPotty dataPotty) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, and this method drops it, so a caller cannot
      // tell whether the id existed.
      __deletionAdapterOfDataPotty.handle(dataPotty);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePottyData(final DataPotty dataPotty) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count is dropped here too, so an id with no row is a silent no-op.
      __updateAdapterOfDataPotty.handle(dataPotty);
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
    // The int babyID widens to long for binding. For example, babyID 3 removes every row whose
    // baby column is 3, and removes none when no row has it.
    _stmt.bindLong(_argIndex, babyID);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count this returns is ignored.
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
  public List<DataPotty> getPottyDataAll() {
    // Rows come back in ascending id order. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM log_potty_data ORDER BY id ASC";
    // The 0 is the number of bind arguments. The query object comes from a pool, and the finally
    // block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it is instead of copying it, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once, before the loop, and the lookup throws if a column
      // is absent. This means SELECT * maps correctly whatever the column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // The list is presized to the row count, so adding rows does not make it grow.
      final List<DataPotty> _result = new ArrayList<DataPotty>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataPotty _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read as an int into an Integer, and a NULL id stays null instead of becoming
          // 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpTime;
        // time has no null check because DataPotty takes it as a primitive long.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFill;
        if (_cursor.isNull(_cursorIndexOfFill)) {
          _tmpFill = null;
        } else {
          _tmpFill = _cursor.getString(_cursorIndexOfFill);
        }
        final Integer _tmpBaby;
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _tmpBaby = null;
        } else {
          _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        // The argument order must match DataPotty's constructor: id, time, type, fill, baby,
        // updatedTime.
        _item = new DataPotty(_tmpId,_tmpTime,_tmpType,_tmpFill,_tmpBaby,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataPotty getPottyDataById(final long id) {
    final String _sql = "SELECT * FROM log_potty_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long. For example, id 12 selects the row whose id is 12.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataPotty _result;
      // Only the first row is read. With no matching id the result is null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpFill;
        if (_cursor.isNull(_cursorIndexOfFill)) {
          _tmpFill = null;
        } else {
          _tmpFill = _cursor.getString(_cursorIndexOfFill);
        }
        final Integer _tmpBaby;
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _tmpBaby = null;
        } else {
          _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        // Uses the same column-to-field mapping as getPottyDataAll.
        _result = new DataPotty(_tmpId,_tmpTime,_tmpType,_tmpFill,_tmpBaby,_tmpUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not a row was found, and also when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a plain SQLite type, so no type converters are needed.
    return Collections.emptyList();
  }
}
