/*
 * Maps DataSolidFood objects to and from the log_solidfood_data table through Room. The
 * constructor builds four statement holders once: insert, delete-by-id and update adapters that
 * bind an entity's fields by position, and a shared statement that deletes by baby. Each write
 * method checks that it is not inside a suspending transaction, then opens a transaction, runs one
 * holder, marks success and ends the transaction, so a failure undoes its work. The two reads take
 * a pooled query, resolve columns by name, convert rows into DataSolidFood objects, and return
 * them.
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

import com.ixnonor.babycare.models.DataSolidFood;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of log_solidfood_data as DataSolidFood objects. Each write runs in
 * its own transaction. Each read closes its cursor and releases its query before it returns.
 */
public final class DataSolidFoodDao_Impl implements DataSolidFoodDao {
  /**
   * The database that every adapter, shared statement and query here is created on. All begin,
   * success and end calls go to it.
   */
  private final RoomDatabase __db;

  /**
   * Pairs the INSERT OR REPLACE text with its bind step. insertSolidFoodData passes it one record
   * per call.
   */
  private final EntityInsertionAdapter<DataSolidFood> __insertionAdapterOfDataSolidFood;

  /**
   * Matches rows on id alone, so the record's other fields play no part in the delete.
   */
  private final EntityDeletionOrUpdateAdapter<DataSolidFood> __deletionAdapterOfDataSolidFood;

  /**
   * Overwrites every column of the row whose id equals the record's id.
   */
  private final EntityDeletionOrUpdateAdapter<DataSolidFood> __updateAdapterOfDataSolidFood;

  /**
   * Removes every row for one baby. It binds a plain int where the adapters bind an entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  /**
   * Creating the holders runs no SQL, because Room prepares each statement the first time it is
   * acquired.
   */
  public DataSolidFoodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataSolidFood = new EntityInsertionAdapter<DataSolidFood>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataSolidFood entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFood() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFood());
        }
        if (entity.getFoodQuantity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFoodQuantity());
        }
        if (entity.getReaction() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getReaction());
        }
        // baby comes from a primitive, so it has no null branch and always binds a number.
        statement.bindLong(5, entity.getBaby());
        // timestamp is nullable here, unlike baby, so a missing time is stored as NULL.
        if (entity.getTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTimestamp());
        }
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedTime());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting an entry whose id already exists removes the old row and
        // writes this one in its place instead of failing.
        return "INSERT OR REPLACE INTO `log_solidfood_data` (`id`,`food`,`foodQuantity`,`reaction`,`baby`,`timestamp`,`updatedTime`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDataSolidFood = new EntityDeletionOrUpdateAdapter<DataSolidFood>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataSolidFood entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // A null id binds NULL, which matches no row, so such an entry deletes nothing.
        return "DELETE FROM `log_solidfood_data` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDataSolidFood = new EntityDeletionOrUpdateAdapter<DataSolidFood>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataSolidFood entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFood() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFood());
        }
        if (entity.getFoodQuantity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFoodQuantity());
        }
        if (entity.getReaction() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getReaction());
        }
        // baby is bound without a null check, as in the insert.
        statement.bindLong(5, entity.getBaby());
        if (entity.getTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTimestamp());
        }
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedTime());
        }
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
        return "UPDATE OR ABORT `log_solidfood_data` SET `id` = ?,`food` = ?,`foodQuantity` = ?,`reaction` = ?,`baby` = ?,`timestamp` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_solidfood_data WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertSolidFoodData(final DataSolidFood hRecord) {
    // Room throws here when this blocking call is made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when the insert failed without throwing.
      final long _result = __insertionAdapterOfDataSolidFood.insertAndReturnId(hRecord);
      // Without this mark, endTransaction rolls back. A throwing insert never reaches it, so
      // nothing it wrote is kept.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSolidFoodData(final DataSolidFood hRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows went, and this method discards it, so a missing id looks the
      // same as a successful delete.
      __deletionAdapterOfDataSolidFood.handle(hRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSolidFoodData(final DataSolidFood hRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count is also discarded, so a record whose id has no row changes nothing
      // and reports nothing.
      __updateAdapterOfDataSolidFood.handle(hRecord);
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
    // babyID is widened from int to long. For example, babyID 5 deletes every row with baby 5, and
    // deletes nothing if there are none.
    _stmt.bindLong(_argIndex, babyID);
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is not used.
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
  public List<DataSolidFood> getSolidFoodDataAll() {
    // Rows come back in ascending id order. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM log_solidfood_data ORDER BY id ASC";
    // The 0 is the bind-argument count. The query object is pooled and is returned to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor unchanged instead of copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column positions are resolved by name once, before the loop, and the lookup throws if
      // a column is missing. This keeps SELECT * mapping correct whatever the column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFood = CursorUtil.getColumnIndexOrThrow(_cursor, "food");
      final int _cursorIndexOfFoodQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "foodQuantity");
      final int _cursorIndexOfReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Sized to the row count in advance, so additions never force a resize.
      final List<DataSolidFood> _result = new ArrayList<DataSolidFood>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataSolidFood _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read as an int into an Integer, and NULL is kept as null instead of turning
          // into 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFood;
        if (_cursor.isNull(_cursorIndexOfFood)) {
          _tmpFood = null;
        } else {
          _tmpFood = _cursor.getString(_cursorIndexOfFood);
        }
        final String _tmpFoodQuantity;
        if (_cursor.isNull(_cursorIndexOfFoodQuantity)) {
          _tmpFoodQuantity = null;
        } else {
          _tmpFoodQuantity = _cursor.getString(_cursorIndexOfFoodQuantity);
        }
        final String _tmpReaction;
        if (_cursor.isNull(_cursorIndexOfReaction)) {
          _tmpReaction = null;
        } else {
          _tmpReaction = _cursor.getString(_cursorIndexOfReaction);
        }
        final int _tmpBaby;
        // baby has no null check because DataSolidFood takes it as a primitive int.
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          // timestamp keeps NULL as null, matching the nullable binding on insert.
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        // The argument order must match DataSolidFood's constructor: id, food, foodQuantity,
        // reaction, baby, timestamp, updatedTime.
        _item = new DataSolidFood(_tmpId,_tmpFood,_tmpFoodQuantity,_tmpReaction,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSolidFood getSolidFoodDataById(final long id) {
    final String _sql = "SELECT * FROM log_solidfood_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long. For example, id 40 selects only the row whose id is 40.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFood = CursorUtil.getColumnIndexOrThrow(_cursor, "food");
      final int _cursorIndexOfFoodQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "foodQuantity");
      final int _cursorIndexOfReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataSolidFood _result;
      // Only the first row is read. With no matching id the result is null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFood;
        if (_cursor.isNull(_cursorIndexOfFood)) {
          _tmpFood = null;
        } else {
          _tmpFood = _cursor.getString(_cursorIndexOfFood);
        }
        final String _tmpFoodQuantity;
        if (_cursor.isNull(_cursorIndexOfFoodQuantity)) {
          _tmpFoodQuantity = null;
        } else {
          _tmpFoodQuantity = _cursor.getString(_cursorIndexOfFoodQuantity);
        }
        final String _tmpReaction;
        if (_cursor.isNull(_cursorIndexOfReaction)) {
          _tmpReaction = null;
        } else {
          _tmpReaction = _cursor.getString(_cursorIndexOfReaction);
        }
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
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
        // Uses the same column-to-field mapping as getSolidFoodDataAll.
        _result = new DataSolidFood(_tmpId,_tmpFood,_tmpFoodQuantity,_tmpReaction,_tmpBaby,_tmpTimestamp,_tmpUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a row matched or not, and also if resolving a column threw.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a plain SQLite type, so no type converters are needed.
    return Collections.emptyList();
  }
}
