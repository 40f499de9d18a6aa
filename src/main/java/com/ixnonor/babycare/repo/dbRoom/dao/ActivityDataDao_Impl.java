/*
 * Stores DataActivity rows in the log_activity_data table through Room. Write statements are built
 * in the constructor, and each insert, update or delete runs inside its own transaction on the
 * shared RoomDatabase, committed only when the statement returns without throwing. Reads bind
 * their arguments to a pooled RoomSQLiteQuery and map each cursor row into a new DataActivity,
 * keeping NULL as null for the boxed id, activity and updatedTime. The cursor is closed and the
 * query released in a finally block, and deleting all of a baby's rows reuses one shared statement
 * that is acquired and released on each call.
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

import com.ixnonor.babycare.models.DataActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityDataDao_Impl implements ActivityDataDao {
  /**
   * Shared database for every statement here; each call begins and ends its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an activity whose id matches an existing row replaces that row
   * instead of failing on the key.
   */
  private final EntityInsertionAdapter<DataActivity> __insertionAdapterOfDataActivity;

  private final EntityDeletionOrUpdateAdapter<DataActivity> __deletionAdapterOfDataActivity;

  /**
   * Binds seven slots: the six SET columns, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DataActivity> __updateAdapterOfDataActivity;

  /**
   * Reused delete-by-baby statement; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public ActivityDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataActivity = new EntityInsertionAdapter<DataActivity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `log_activity_data` (`id`,`activity`,`starttime`,`endtime`,`baby`,`updatedTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataActivity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // activity is the only text column and goes through bindString, with null becoming SQL
        // NULL; starttime, endtime and baby are primitives and are always bound.
        if (value.getActivity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivity());
        }
        stmt.bindLong(3, value.getStarttime());
        stmt.bindLong(4, value.getEndtime());
        stmt.bindLong(5, value.getBaby());
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdatedTime());
        }
      }
    };
    this.__deletionAdapterOfDataActivity = new EntityDeletionOrUpdateAdapter<DataActivity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `log_activity_data` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataActivity value) {
        // A null id binds NULL, and since "id = NULL" is never true, no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDataActivity = new EntityDeletionOrUpdateAdapter<DataActivity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw out of handle, skipping
        // setTransactionSuccessful so that endTransaction rolls back.
        return "UPDATE OR ABORT `log_activity_data` SET `id` = ?,`activity` = ?,`starttime` = ?,`endtime` = ?,`baby` = ?,`updatedTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DataActivity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivity());
        }
        stmt.bindLong(3, value.getStarttime());
        stmt.bindLong(4, value.getEndtime());
        stmt.bindLong(5, value.getBaby());
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdatedTime());
        }
        // Example: an activity with id 12 binds 12 at slot 1 and at slot 7, so the row keeps its
        // key; with a null id the WHERE matches nothing and no row changes.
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
        final String _query = "DELETE FROM log_activity_data WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertActivityData(final DataActivity hRecord) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the written row, or -1 if SQLite reports the insert failed.
      final long _result = __insertionAdapterOfDataActivity.insertAndReturnId(hRecord);
      // Reached only when the insert did not throw; without it endTransaction would roll the write
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActivityData(final DataActivity hRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting a record that is absent from the table
      // passes silently.
      __deletionAdapterOfDataActivity.handle(hRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateActivityData(final DataActivity hRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose id matches no row changes nothing and raises no error.
      __updateAdapterOfDataActivity.handle(hRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction begins and returned in the outer finally, so the statement is
    // released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    _stmt.bindLong(1, babyID);
    try {
      __db.beginTransaction();
      try {
        // Removes every activity row of the baby; zero matches is not an error.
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
  public List<DataActivity> getActivityDataAll() {
    // Rows come back in descending id order. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM log_activity_data ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
      final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<DataActivity> _result = new ArrayList<DataActivity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataActivity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpActivity;
        // Nullable columns are checked with isNull first so a NULL stays null instead of being
        // read as a value.
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        }
        final long _tmpStarttime;
        _tmpStarttime = _cursor.getLong(_cursorIndexOfStarttime);
        final long _tmpEndtime;
        // starttime, endtime and baby are read with no null check because they map to primitive
        // fields.
        _tmpEndtime = _cursor.getLong(_cursorIndexOfEndtime);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _item = new DataActivity(_tmpId,_tmpActivity,_tmpStarttime,_tmpEndtime,_tmpBaby,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataActivity getActivityDataById(final long id) {
    // Takes a long id and binds it as one, while the mapped id is an Integer.
    final String _sql = "SELECT * FROM log_activity_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
      final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataActivity _result;
      // Only the first matching row is read; when nothing matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        }
        final long _tmpStarttime;
        _tmpStarttime = _cursor.getLong(_cursorIndexOfStarttime);
        final long _tmpEndtime;
        _tmpEndtime = _cursor.getLong(_cursorIndexOfEndtime);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _result = new DataActivity(_tmpId,_tmpActivity,_tmpStarttime,_tmpEndtime,_tmpBaby,_tmpUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws; releasing returns the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to a number, a boxed number or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
