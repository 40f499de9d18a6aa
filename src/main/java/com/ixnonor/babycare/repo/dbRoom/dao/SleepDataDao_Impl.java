/*
 * Stores DataSleep records, each with a start time, end time, baby and updated time, as rows of
 * table log_sleep_data and reads them back through the RoomDatabase passed to the constructor.
 * Insert, delete and update each go through an adapter built in the constructor and run inside a
 * transaction that commits only if the adapter call returns normally. Insert also hands back the
 * row id that the insert produced. Reads take a pooled query, copy each column into a boxed field
 * with NULL kept as null, and release the cursor and query in finally.
 */
package com.ixnonor.babycare.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.babycare.models.DataSleep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SleepDataDao_Impl implements SleepDataDao {
  /**
   * Database on which every adapter is built and every transaction below begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Binds id, starttime, endTime, baby and updatedTime to placeholders 1 to 5 in that order,
   * matching the column list of its INSERT.
   */
  private final EntityInsertionAdapter<DataSleep> __insertionAdapterOfDataSleep;

  private final EntityDeletionOrUpdateAdapter<DataSleep> __deletionAdapterOfDataSleep;

  private final EntityDeletionOrUpdateAdapter<DataSleep> __updateAdapterOfDataSleep;

  /**
   * A compiled DELETE keyed on the baby column, shared across calls to deleteDataByBabyId through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public SleepDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataSleep = new EntityInsertionAdapter<DataSleep>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataSleep value) {
        // The null check routes an absent value to bindNull, since unboxing a null Long for
        // bindLong would throw.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getStarttime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getStarttime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getEndTime());
        }
        if (value.getBaby() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getBaby());
        }
        if (value.getUpdatedTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getUpdatedTime());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a unique constraint
        // replaces it rather than failing the insert.
        return "INSERT OR REPLACE INTO `log_sleep_data` (`id`,`starttime`,`endTime`,`baby`,`updatedTime`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDataSleep = new EntityDeletionOrUpdateAdapter<DataSleep>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataSleep value) {
        // Deletion binds only the id; a null id compares against NULL in SQL, which never matches,
        // so nothing is removed.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `log_sleep_data` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDataSleep = new EntityDeletionOrUpdateAdapter<DataSleep>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataSleep value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getStarttime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getStarttime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getEndTime());
        }
        if (value.getBaby() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getBaby());
        }
        if (value.getUpdatedTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getUpdatedTime());
        }
        // Placeholder 6 is the WHERE id, read from the same getter as placeholder 1, so the row
        // keeps its id while the other four columns are overwritten.
        if (value.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint failure throws out of handle, skipping
        // setTransactionSuccessful so updateDataSleep rolls back.
        return "UPDATE OR ABORT `log_sleep_data` SET `id` = ?,`starttime` = ?,`endTime` = ?,`baby` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on the baby column, so one call removes every sleep record of that baby.
        final String _query = "DELETE FROM log_sleep_data WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertDataSleep(@NonNull final DataSleep dataSleep) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the row just written; it is captured before the
      // commit flag is set and returned only after endTransaction runs in finally.
      final long _result = __insertionAdapterOfDataSleep.insertAndReturnId(dataSleep);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataSleep(@NonNull final DataSleep dataSleep) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted is not checked, so deleting an unsaved record does nothing and
      // raises no error.
      __deletionAdapterOfDataSleep.handle(dataSleep);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDataSleep(@NonNull final DataSleep dataSleep) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row carries this id, the update touches nothing and returns without error.
      __updateAdapterOfDataSleep.handle(dataSleep);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one if it is busy; the int babyID is
    // widened to long when bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, babyID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Outer finally returns the statement whether the DELETE succeeds or throws.
      __preparedStmtOfDeleteDataByBabyId.release(_stmt);
    }
  }

  @Override
  @NonNull
  public List<DataSleep> getDataSleepAll() {
    // Rows come back in descending id order. An empty table yields an empty list, not null.
    final String _sql = "SELECT * FROM log_sleep_data ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by column name once; a renamed or missing column throws here
      // instead of mapping the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Presized to the cursor's row count; an empty table yields capacity 0.
      final List<DataSleep> _result = new ArrayList<DataSleep>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataSleep _item;
        final Integer _tmpId;
        // Reading only after isNull keeps SQL NULL as Java null rather than a primitive default.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpStarttime;
        if (_cursor.isNull(_cursorIndexOfStarttime)) {
          _tmpStarttime = null;
        } else {
          _tmpStarttime = _cursor.getLong(_cursorIndexOfStarttime);
        }
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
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
        _item = new DataSleep(_tmpId,_tmpStarttime,_tmpEndTime,_tmpBaby,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @Nullable
  public DataSleep getSleepDataById(final long id) {
    // Looks up one row by its id; the long argument fills the single placeholder.
    final String _sql = "SELECT * FROM log_sleep_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataSleep _result;
      // moveToFirst is false when no row has this id, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpStarttime;
        if (_cursor.isNull(_cursorIndexOfStarttime)) {
          _tmpStarttime = null;
        } else {
          _tmpStarttime = _cursor.getLong(_cursorIndexOfStarttime);
        }
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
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
        _result = new DataSleep(_tmpId,_tmpStarttime,_tmpEndTime,_tmpBaby,_tmpUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is freed whether mapping succeeds or throws, and the query
      // is then released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to Integer or Long, so no type converters are
    // needed.
    return Collections.emptyList();
  }
}
