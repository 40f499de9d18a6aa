/*
 * Stores ActiveTimer rows in the log_active_timers table through Room. Insert, update and delete
 * each use a statement built in the constructor and run inside their own transaction on the shared
 * RoomDatabase. That transaction is marked successful only after the statement returns, so a
 * thrown error rolls it back. Reads bind their arguments to a pooled RoomSQLiteQuery and copy each
 * cursor row into a new ActiveTimer, keeping NULL columns as null in the boxed fields. The cursor
 * is always closed and the query released afterwards, and the baby-wide delete reuses one shared
 * statement that is acquired and released on each call.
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

import com.ixnonor.babycare.models.ActiveTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActiveTimerDao_Impl implements ActiveTimerDao {
  /**
   * Database that every adapter and query here is bound to; each public method begins and ends its
   * own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so inserting a timer whose id already exists overwrites that
   * row instead of failing on the key.
   */
  private final EntityInsertionAdapter<ActiveTimer> __insertionAdapterOfActiveTimer;

  private final EntityDeletionOrUpdateAdapter<ActiveTimer> __deletionAdapterOfActiveTimer;

  /**
   * Binds seven slots: the six columns to set, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ActiveTimer> __updateAdapterOfActiveTimer;

  /**
   * One reusable statement that deletes every timer of a baby; each use must acquire it, bind the
   * baby id and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public ActiveTimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveTimer = new EntityInsertionAdapter<ActiveTimer>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `log_active_timers` (`id`,`baby`,`module`,`startTime`,`pauseTime`,`updatedTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActiveTimer value) {
        // Boxed fields (id, module, pauseTime, updatedTime) are checked and bound as SQL NULL when
        // null, while baby and startTime are primitives and are always bound as numbers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getBaby());
        if (value.getModule() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getModule());
        }
        stmt.bindLong(4, value.getStartTime());
        if (value.getPauseTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPauseTime());
        }
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdatedTime());
        }
      }
    };
    this.__deletionAdapterOfActiveTimer = new EntityDeletionOrUpdateAdapter<ActiveTimer>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `log_active_timers` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActiveTimer value) {
        // A null id binds NULL, and because "id = NULL" is never true in SQL, such a record
        // deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfActiveTimer = new EntityDeletionOrUpdateAdapter<ActiveTimer>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, so the surrounding
        // transaction is not marked successful and rolls back.
        return "UPDATE OR ABORT `log_active_timers` SET `id` = ?,`baby` = ?,`module` = ?,`startTime` = ?,`pauseTime` = ?,`updatedTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActiveTimer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getBaby());
        if (value.getModule() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getModule());
        }
        stmt.bindLong(4, value.getStartTime());
        if (value.getPauseTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPauseTime());
        }
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdatedTime());
        }
        // Example: a timer with id 7 binds 7 at slot 1 and at slot 7, giving SET id = 7 ... WHERE
        // id = 7, so the row keeps its key; with a null id the WHERE matches nothing and no row
        // changes.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_active_timers WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertActiveTimer(final ActiveTimer hRecord) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, or -1 if SQLite reports the insert failed.
      final long _result = __insertionAdapterOfActiveTimer.insertAndReturnId(hRecord);
      // Reached only when the insert did not throw; without it endTransaction would roll the write
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if marked successful, otherwise rolls back; runs even when the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActiveTimer(final ActiveTimer hRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a record that is not in the
      // table passes silently.
      __deletionAdapterOfActiveTimer.handle(hRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateActiveTimer(final ActiveTimer hRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose id matches no row changes nothing and raises no error.
      __updateAdapterOfActiveTimer.handle(hRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts and returned in the outer
    // finally, so the next caller can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    _stmt.bindLong(1, babyID);
    try {
      __db.beginTransaction();
      try {
        // Removes every timer row of the baby; zero matching rows is not an error.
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
  public List<ActiveTimer> getActiveTimerAll() {
    final String _sql = "SELECT * FROM log_active_timers ORDER BY id ASC";
    // The 0 is the number of arguments to bind, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of during mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Presized to the row count; an empty table yields an empty list.
      final List<ActiveTimer> _result = new ArrayList<ActiveTimer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveTimer _item;
        final Integer _tmpId;
        // Nullable columns are tested with isNull first so a NULL stays null instead of being read
        // as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final Integer _tmpModule;
        if (_cursor.isNull(_cursorIndexOfModule)) {
          _tmpModule = null;
        } else {
          _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final Long _tmpPauseTime;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmpPauseTime = null;
        } else {
          _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _item = new ActiveTimer(_tmpId,_tmpBaby,_tmpModule,_tmpStartTime,_tmpPauseTime,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup calls run even if mapping a row throws; releasing hands the query object back
      // to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ActiveTimer getActiveTimerByBabyId(final int id) {
    // If several rows share the baby, only the first row, the one with the newest start time, is
    // used. Returns null when no row matches.
    final String _sql = "SELECT * FROM log_active_timers WHERE baby = ? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The baby id fills the single placeholder at position 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final ActiveTimer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final Integer _tmpModule;
        if (_cursor.isNull(_cursorIndexOfModule)) {
          _tmpModule = null;
        } else {
          _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final Long _tmpPauseTime;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmpPauseTime = null;
        } else {
          _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _result = new ActiveTimer(_tmpId,_tmpBaby,_tmpModule,_tmpStartTime,_tmpPauseTime,_tmpUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required because every column maps to a number or a boxed number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
