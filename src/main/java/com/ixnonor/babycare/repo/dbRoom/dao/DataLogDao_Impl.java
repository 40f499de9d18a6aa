/*
 * Implements DataLogDao on top of a RoomDatabase. Three adapters, built once in the constructor,
 * bind a DataLog's fields to the insert, delete and update statements, and each write method runs
 * one adapter call inside begin, mark-successful and end transaction steps. Each read acquires a
 * RoomSQLiteQuery, binds its arguments, runs it through DBUtil.query, and maps each row to a new
 * DataLog using column indexes looked up by name. Only id and updatedTime are checked for NULL on
 * read, matching the nullable getters the adapters test when binding. Every DAO method asserts it
 * is not inside a suspending transaction before it touches the database.
 */
package com.ixnonor.babycare.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.babycare.models.DataLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of log_data_main as DataLog objects. Each write runs in its own
 * transaction. The filter queries expand each id list into one placeholder per item, so an
 * empty list matches no rows.
 */
public final class DataLogDao_Impl implements DataLogDao {
  /**
   * All adapters and queries run against this database, which the caller passes in and keeps
   * owning.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertDataLog call, so the INSERT text is built by createQuery rather than per
   * call.
   */
  private final EntityInsertionAdapter<DataLog> __insertionAdapterOfDataLog;

  /**
   * Binds only the id, the single key the DELETE below matches on.
   */
  private final EntityDeletionOrUpdateAdapter<DataLog> __deletionAdapterOfDataLog;

  /**
   * Binds the six column values and then the id a second time for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DataLog> __updateAdapterOfDataLog;

  public DataLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataLog = new EntityInsertionAdapter<DataLog>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataLog entity) {
        // Positions follow the column list in the INSERT text: 1 id, 2 tId, 3 type, 4 baby, 5
        // timestamp, 6 updatedTime. A null id binds SQL NULL instead of failing on unboxing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // tId, type, baby and timestamp come from primitive getters, so they are always bound with
        // a value; the int ones are widened to long by bindLong.
        statement.bindLong(2, entity.getTId());
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getBaby());
        statement.bindLong(5, entity.getTimestamp());
        // A null updatedTime is stored as NULL, and the read methods turn NULL back into null
        // through their isNull checks.
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUpdatedTime());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting a log whose id already exists removes the old row and
        // writes this one in its place instead of failing.
        return "INSERT OR REPLACE INTO `log_data_main` (`id`,`tId`,`type`,`baby`,`timestamp`,`updatedTime`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Only the id matters for a delete, so the other fields of the passed DataLog are ignored.
    this.__deletionAdapterOfDataLog = new EntityDeletionOrUpdateAdapter<DataLog>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataLog entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a log deletes nothing.
        return "DELETE FROM `log_data_main` WHERE `id` = ?";
      }
    };
    // The update writes every column, so any field left unset on the passed DataLog overwrites the
    // stored value.
    this.__updateAdapterOfDataLog = new EntityDeletionOrUpdateAdapter<DataLog>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataLog entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getTId());
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getBaby());
        statement.bindLong(5, entity.getTimestamp());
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
        return "UPDATE OR ABORT `log_data_main` SET `id` = ?,`tId` = ?,`type` = ?,`baby` = ?,`timestamp` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * addNewPumpingDataSuspend calls this after it inserts a pumping row and ignores the id returned
   * here.
   */
  @Override
  public long insertDataLog(final DataLog dataLog) {
    // Room's check throws if this thread is inside a suspending transaction, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when the insert failed without throwing.
      final long _result = __insertionAdapterOfDataLog.insertAndReturnId(dataLog);
      // Marking success before endTransaction makes the insert commit; if the insert throws, this
      // line is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataLog(final DataLog dataLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an id that
      // is not stored is silent.
      __deletionAdapterOfDataLog.handle(dataLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDataLog(final DataLog dataLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is dropped too, so updating a log whose id has no row neither fails
      // nor reports anything.
      __updateAdapterOfDataLog.handle(dataLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DataLog> getDataLogAll() {
    // Rows come back in ascending id order. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM log_data_main ORDER BY id ASC";
    // The query has no placeholders, hence zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // The row count only sizes the list up front; moveToNext below decides how many items are
      // actually added.
      final List<DataLog> _result = new ArrayList<DataLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataLog _item;
        final Integer _tmpId;
        // The isNull check keeps a NULL id as null; reading it with getInt alone would give a
        // number instead.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // tId, type, baby and timestamp are read with no NULL check because DataLog takes
        // primitives for them.
        final long _tmpTId;
        _tmpTId = _cursor.getLong(_cursorIndexOfTId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        // Constructor arguments are in the same order as the columns: id, tId, type, baby,
        // timestamp, updatedTime.
        _item = new DataLog(_tmpId,_tmpTId,_tmpType,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps are in finally, so the cursor is closed and the query released even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataLog> getDataLogAllByDateRange(final long startTime, final long endTime) {
    // BETWEEN includes both ends. Newest timestamp first.
    final String _sql = "SELECT * FROM log_data_main WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    // Two arguments: the range start at position 1 and its end at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With startTime greater than endTime, for example 2000 and 1000, the BETWEEN test is false
    // for every row and the list comes back empty.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getDataLogAll, and the row mapping below is identical.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final List<DataLog> _result = new ArrayList<DataLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataLog _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpTId;
        _tmpTId = _cursor.getLong(_cursorIndexOfTId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _item = new DataLog(_tmpId,_tmpTId,_tmpType,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataLog> getDataLogAllByFilter(final List<Integer> babyIds,
      final List<Integer> categoryIds) {
    // The SQL is built per call because the number of placeholders depends on the list sizes.
    // babyIds match the baby column and categoryIds the type column.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM log_data_main WHERE baby IN (");
    // Example: babyIds [1, 2] and categoryIds [104] build "baby IN (?,?) AND type IN (?)" with
    // three arguments.
    final int _inputSize = babyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND type IN (");
    final int _inputSize_1 = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY timestamp DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count has to equal the number of placeholders written above, or binding goes
    // out of range.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : babyIds) {
      // A null item binds NULL, which equals no stored baby value, so it adds no matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Category ids start right after the last baby id; with two baby ids they begin at position 3.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : categoryIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The row mapping below is the same as in the other reads, only the variable is named _item_2
    // because _item is already taken by the bind loop.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final List<DataLog> _result = new ArrayList<DataLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataLog _item_2;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpTId;
        _tmpTId = _cursor.getLong(_cursorIndexOfTId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _item_2 = new DataLog(_tmpId,_tmpTId,_tmpType,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataLog> getDataLogAllByFilterWithDate(final long startDate, final long endDate,
      final List<Integer> babyIds, final List<Integer> categoryIds) {
    // Arguments 1 and 2 are the inclusive date range. The baby ids follow from position 3 and the
    // category ids after them.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The two date placeholders are written in fixed positions ahead of the lists, which is why
    // baby ids start at position 3.
    _stringBuilder.append("SELECT * FROM log_data_main WHERE timestamp BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND baby IN (");
    final int _inputSize = babyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND type IN (");
    final int _inputSize_1 = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY timestamp DESC");
    final String _sql = _stringBuilder.toString();
    // Example: babyIds [5] and categoryIds [101, 104] give 5 arguments, bound as start, end, 5,
    // 101, 104 at positions 1 to 5.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    for (Integer _item : babyIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // With one baby id, the first category id goes to position 4.
    _argIndex = 3 + _inputSize;
    for (Integer _item_1 : categoryIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Rows are mapped exactly as in getDataLogAllByFilter; only the WHERE clause differs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final List<DataLog> _result = new ArrayList<DataLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataLog _item_2;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpTId;
        _tmpTId = _cursor.getLong(_cursorIndexOfTId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _item_2 = new DataLog(_tmpId,_tmpTId,_tmpType,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a plain SQLite type, so no type converters are needed.
    return Collections.emptyList();
  }
}
