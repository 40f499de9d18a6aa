/*
 * Maps DataDiaperChange objects to rows of the log_diaper_change_data table and back, using one
 * RoomDatabase. It follows the same plan as the schedule DAO: adapters and a shared delete-by-baby
 * statement are built once in the constructor, each write runs inside its own transaction, and
 * each read closes its cursor and releases its query in a finally block. changingTime is a
 * primitive long, so it is bound and read with no null check, while id, type, fill, diaperRash,
 * baby and updatedTime are all nullable. Inserting returns the new row's id, and the two reads
 * give either all rows, newest id first, or a single row looked up by id.
 */
package com.ixnonor.babycare.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.babycare.models.DataDiaperChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings(value = { "rawtypes", "unchecked" })
public final class DataDiaperChangeDao_Impl implements DataDiaperChangeDao {
  // The database used by every adapter, statement and query in this class.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE. Inserting an entity whose row conflicts with an existing one
  // overwrites that row.
  private final EntityInsertionAdapter<DataDiaperChange> __insertionAdapterOfDataDiaperChange;

  // Deletes by id alone. An entity with a null id binds NULL and so matches no row.
  private final EntityDeletionOrUpdateAdapter<DataDiaperChange> __deletionAdapterOfDataDiaperChange;

  // Overwrites all seven columns of the row matched by id.
  private final EntityDeletionOrUpdateAdapter<DataDiaperChange> __updateAdapterOfDataDiaperChange;

  // A reusable compiled DELETE keyed on the baby column. It is acquired and released around each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public DataDiaperChangeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataDiaperChange = new EntityInsertionAdapter<DataDiaperChange>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DataDiaperChange entity) {
        // The bind indexes 1 to 7 follow the column list in the INSERT text. A nullable field
        // binds NULL when its getter returns null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // changingTime is a primitive long, so it can never be null and is bound directly.
        statement.bindLong(2, entity.getChangingTime());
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
        if (entity.getDiaperRash() == null) {
          statement.bindNull(5);
        } else {
          // diaperRash is bound with bindLong, so it is stored as an integer column value.
          statement.bindLong(5, entity.getDiaperRash());
        }
        if (entity.getBaby() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBaby());
        }
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedTime());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `log_diaper_change_data` (`id`,`changingTime`,`type`,`fill`,`diaperRash`,`baby`,`updatedTime`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDataDiaperChange = new EntityDeletionOrUpdateAdapter<DataDiaperChange>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DataDiaperChange entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `log_diaper_change_data` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDataDiaperChange = new EntityDeletionOrUpdateAdapter<DataDiaperChange>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DataDiaperChange entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getChangingTime());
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
        if (entity.getDiaperRash() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDiaperRash());
        }
        if (entity.getBaby() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBaby());
        }
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedTime());
        }
        // Placeholder 8 is the WHERE id, which repeats the id from placeholder 1 so that the
        // matched row keeps its key.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an error instead of
        // replacing another row.
        return "UPDATE OR ABORT `log_diaper_change_data` SET `id` = ?,`changingTime` = ?,`type` = ?,`fill` = ?,`diaperRash` = ?,`baby` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM log_diaper_change_data WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertDiaperChangeData(final DataDiaperChange data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the inserted row. The value is kept until after
      // the success mark, and the finally block then commits.
      final long _result = __insertionAdapterOfDataDiaperChange.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDiaperChangeData(final DataDiaperChange data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of affected rows is dropped, so deleting a row that is not there passes
      // silently.
      __deletionAdapterOfDataDiaperChange.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDiaperChangeData(final DataDiaperChange data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that matches no id changes nothing, and this method gives no sign of it.
      __updateAdapterOfDataDiaperChange.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it is handed back even when the
    // delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    int _argIndex = 1;
    // The int baby id is widened to long and bound to the only placeholder.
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
      __preparedStmtOfDeleteDataByBabyId.release(_stmt);
    }
  }

  @Override
  public List<DataDiaperChange> getDiaperChangeDataAll() {
    // Rows come back ordered by id descending. An empty table yields an empty list, not null.
    final String _sql = "SELECT * FROM log_diaper_change_data ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, without a copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All seven column positions are resolved by name before any row is read. A column missing
      // from the result throws right away.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChangingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changingTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
      final int _cursorIndexOfDiaperRash = CursorUtil.getColumnIndexOrThrow(_cursor, "diaperRash");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final List<DataDiaperChange> _result = new ArrayList<DataDiaperChange>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataDiaperChange _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // id is read as int even though getDiaperChangeDataById takes a long.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpChangingTime;
        // changingTime is read with getLong and no isNull check, matching its non-null Java type.
        _tmpChangingTime = _cursor.getLong(_cursorIndexOfChangingTime);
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
        final Integer _tmpDiaperRash;
        if (_cursor.isNull(_cursorIndexOfDiaperRash)) {
          _tmpDiaperRash = null;
        } else {
          _tmpDiaperRash = _cursor.getInt(_cursorIndexOfDiaperRash);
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
          // updatedTime is the only nullable long column. NULL is kept as null instead of being
          // read as a number.
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        // The constructor's argument order matches the table's column order: id, changingTime,
        // type, fill, diaperRash, baby, updatedTime.
        _item = new DataDiaperChange(_tmpId,_tmpChangingTime,_tmpType,_tmpFill,_tmpDiaperRash,_tmpBaby,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataDiaperChange getDiaperChangeDataById(final long id) {
    final String _sql = "SELECT * FROM log_diaper_change_data WHERE id = ?";
    // One argument slot is reserved for the id placeholder, which is filled in on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChangingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changingTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
      final int _cursorIndexOfDiaperRash = CursorUtil.getColumnIndexOrThrow(_cursor, "diaperRash");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataDiaperChange _result;
      // Only the first matching row is turned into an object, and null is returned when the id is
      // not found.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpChangingTime;
        _tmpChangingTime = _cursor.getLong(_cursorIndexOfChangingTime);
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
        final Integer _tmpDiaperRash;
        if (_cursor.isNull(_cursorIndexOfDiaperRash)) {
          _tmpDiaperRash = null;
        } else {
          _tmpDiaperRash = _cursor.getInt(_cursorIndexOfDiaperRash);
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
        _result = new DataDiaperChange(_tmpId,_tmpChangingTime,_tmpType,_tmpFill,_tmpDiaperRash,_tmpBaby,_tmpUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
