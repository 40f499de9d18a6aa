/*
 * Stores and reads feeding log rows in the log_feeding_data table through a Room database. The
 * constructor builds four statement helpers on the shared database: insert-or-replace, delete by
 * id, update by id, and delete by baby. Each helper binds a DataFeeding, or a baby id, to
 * positional SQL parameters. The write methods run these helpers inside a transaction that commits
 * only if no exception escapes. The two queries rebuild DataFeeding objects from cursor columns
 * found by name. Every database method calls assertNotSuspendingTransaction before it touches the
 * database.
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

import com.ixnonor.babycare.models.DataFeeding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DataFeedingDao_Impl implements DataFeedingDao {
  /**
   * Database shared by every adapter and statement below; all transactions begin and end on this
   * instance.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a row whose id already exists replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter<DataFeeding> __insertionAdapterOfDataFeeding;

  /**
   * Deletes by the entity's id alone; all other fields of the passed object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DataFeeding> __deletionAdapterOfDataFeeding;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<DataFeeding> __updateAdapterOfDataFeeding;

  /**
   * One reusable statement for deleting by baby. deleteDataByBabyId must acquire it before use and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  /**
   * Builds the helpers only; no SQL is executed here.
   */
  public DataFeedingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataFeeding = new EntityInsertionAdapter<DataFeeding>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the parameter indices 1 to 11 used in bind, so reordering columns
        // here requires renumbering the bind calls below.
        return "INSERT OR REPLACE INTO `log_feeding_data` (`id`,`starttime`,`feedingType`,`unit`,`amount`,`leftTimeInSeconds`,`rightTimeInSeconds`,`endTime`,`baby`,`timestamp`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataFeeding entity) {
        // A null boxed id is bound as SQL NULL instead of being unboxed, which would throw a
        // NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // starttime has no null check, so it is bound directly as a long.
        statement.bindLong(2, entity.getStarttime());
        if (entity.getFeedingType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFeedingType());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUnit());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(5);
        } else {
          // amount is bound as a double but read back through getFloat into a Float, so stored
          // values come back with float precision.
          statement.bindDouble(5, entity.getAmount());
        }
        if (entity.getLeftTimeInSeconds() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLeftTimeInSeconds());
        }
        if (entity.getRightTimeInSeconds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRightTimeInSeconds());
        }
        // endTime, baby and timestamp are bound without null checks, like starttime.
        statement.bindLong(8, entity.getEndTime());
        statement.bindLong(9, entity.getBaby());
        statement.bindLong(10, entity.getTimestamp());
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUpdatedTime());
        }
      }
    };
    this.__deletionAdapterOfDataFeeding = new EntityDeletionOrUpdateAdapter<DataFeeding>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id parameter is bound, so the delete affects at most the rows with that id.
        return "DELETE FROM `log_feeding_data` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataFeeding entity) {
        // With a null id the WHERE clause becomes id = NULL, which matches no row in SQL, so
        // nothing is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfDataFeeding = new EntityDeletionOrUpdateAdapter<DataFeeding>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameters 1 to 11 set the columns in the same order as the insert; parameter 12 is the
        // WHERE id. OR ABORT stops the statement if a constraint fails.
        return "UPDATE OR ABORT `log_feeding_data` SET `id` = ?,`starttime` = ?,`feedingType` = ?,`unit` = ?,`amount` = ?,`leftTimeInSeconds` = ?,`rightTimeInSeconds` = ?,`endTime` = ?,`baby` = ?,`timestamp` = ?,`updatedTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataFeeding entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getStarttime());
        if (entity.getFeedingType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFeedingType());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUnit());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getAmount());
        }
        if (entity.getLeftTimeInSeconds() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLeftTimeInSeconds());
        }
        if (entity.getRightTimeInSeconds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRightTimeInSeconds());
        }
        statement.bindLong(8, entity.getEndTime());
        statement.bindLong(9, entity.getBaby());
        statement.bindLong(10, entity.getTimestamp());
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUpdatedTime());
        }
        // Parameter 12 binds the same id as parameter 1, so the row's key stays unchanged; a null
        // id matches no row.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row whose baby column equals the bound value, however many there are.
        final String _query = "DELETE FROM log_feeding_data WHERE baby = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the written row; with REPLACE this also
   * covers overwriting an existing id.
   */
  @Override
  public long insertDataFeeding(final DataFeeding dataFeeding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDataFeeding.insertAndReturnId(dataFeeding);
      // Marking success before endTransaction makes the finally block commit; if the adapter
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataFeeding(final DataFeeding dataFeeding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but it is discarded here, so callers get no
      // signal when no row matched.
      __deletionAdapterOfDataFeeding.handle(dataFeeding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDataFeeding(final DataFeeding dataFeeding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded, so updating an id that does not exist
      // completes silently.
      __updateAdapterOfDataFeeding.handle(dataFeeding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement; the outer finally releases it even if binding, execution or
    // the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    int _argIndex = 1;
    // The int babyID is widened to a long for binding; for example, 7 binds as 7L.
    _stmt.bindLong(_argIndex, babyID);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of removed rows; it is not used, so deleting for
        // a baby with no rows does nothing and reports nothing.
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
  public List<DataFeeding> getDataFeedingAll() {
    // Rows are ordered by ascending id, so the list order is stable across calls.
    final String _sql = "SELECT * FROM log_feeding_data ORDER BY id ASC";
    // 0 declares that this query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and the null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the column order of SELECT * does not
      // matter; a missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
      final int _cursorIndexOfFeedingType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedingType");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfLeftTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTimeInSeconds");
      final int _cursorIndexOfRightTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "rightTimeInSeconds");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // The list is presized to the cursor's row count; an empty table returns an empty list, not
      // null.
      final List<DataFeeding> _result = new ArrayList<DataFeeding>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataFeeding _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // id is read back as a 32-bit Integer, while the write side binds it as a long.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpStarttime;
        // starttime, endTime, baby and timestamp are read without isNull checks because their
        // fields are primitives.
        _tmpStarttime = _cursor.getLong(_cursorIndexOfStarttime);
        final String _tmpFeedingType;
        if (_cursor.isNull(_cursorIndexOfFeedingType)) {
          _tmpFeedingType = null;
        } else {
          _tmpFeedingType = _cursor.getString(_cursorIndexOfFeedingType);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          // Read through getFloat to match the Float field, narrowing the double that bind stored.
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        final Long _tmpLeftTimeInSeconds;
        if (_cursor.isNull(_cursorIndexOfLeftTimeInSeconds)) {
          _tmpLeftTimeInSeconds = null;
        } else {
          _tmpLeftTimeInSeconds = _cursor.getLong(_cursorIndexOfLeftTimeInSeconds);
        }
        final Long _tmpRightTimeInSeconds;
        if (_cursor.isNull(_cursorIndexOfRightTimeInSeconds)) {
          _tmpRightTimeInSeconds = null;
        } else {
          _tmpRightTimeInSeconds = _cursor.getLong(_cursorIndexOfRightTimeInSeconds);
        }
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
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
        // The constructor arguments must follow the DataFeeding constructor's parameter order;
        // swapping two values of the same type would compile but store fields in the wrong place.
        _item = new DataFeeding(_tmpId,_tmpStarttime,_tmpFeedingType,_tmpUnit,_tmpAmount,_tmpLeftTimeInSeconds,_tmpRightTimeInSeconds,_tmpEndTime,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so both run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataFeeding getFeedingDataById(final long id) {
    // Selects by id, so this query matches at most one row.
    final String _sql = "SELECT * FROM log_feeding_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id fills the only placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
      final int _cursorIndexOfFeedingType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedingType");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfLeftTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTimeInSeconds");
      final int _cursorIndexOfRightTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "rightTimeInSeconds");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataFeeding _result;
      // Only the first row is mapped; any further rows would be ignored.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpStarttime;
        _tmpStarttime = _cursor.getLong(_cursorIndexOfStarttime);
        final String _tmpFeedingType;
        if (_cursor.isNull(_cursorIndexOfFeedingType)) {
          _tmpFeedingType = null;
        } else {
          _tmpFeedingType = _cursor.getString(_cursorIndexOfFeedingType);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final Float _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        }
        final Long _tmpLeftTimeInSeconds;
        if (_cursor.isNull(_cursorIndexOfLeftTimeInSeconds)) {
          _tmpLeftTimeInSeconds = null;
        } else {
          _tmpLeftTimeInSeconds = _cursor.getLong(_cursorIndexOfLeftTimeInSeconds);
        }
        final Long _tmpRightTimeInSeconds;
        if (_cursor.isNull(_cursorIndexOfRightTimeInSeconds)) {
          _tmpRightTimeInSeconds = null;
        } else {
          _tmpRightTimeInSeconds = _cursor.getLong(_cursorIndexOfRightTimeInSeconds);
        }
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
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
        _result = new DataFeeding(_tmpId,_tmpStarttime,_tmpFeedingType,_tmpUnit,_tmpAmount,_tmpLeftTimeInSeconds,_tmpRightTimeInSeconds,_tmpEndTime,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
      } else {
        // An id with no matching row gives null instead of throwing, so callers must check for
        // null.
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
    // Returns an empty list because every column maps directly to a number, string or boxed
    // number, so no type converters are needed.
    return Collections.emptyList();
  }
}
