/*
 * Stores and loads growth measurements (height, weight, head circumference, their units, a
 * timestamp and a baby key) in the `log_growth_data` table through Room. The constructor prepares
 * insert, delete and update adapters plus a reusable delete-by-baby statement. Every write method
 * runs inside its own transaction that commits only when the adapter or statement returns without
 * throwing. The two read methods share one mapping scheme: resolve the column indexes by name,
 * then copy each column into the DataGrowth constructor in a fixed argument order. Only the id,
 * the unit strings and updatedTime are nullable; the other columns are always written and read as
 * plain numbers.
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

import com.ixnonor.babycare.models.DataGrowth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GrowthDataDao_Impl implements GrowthDataDao {
  /**
   * Shared by all adapters and queries, and the source of the transaction calls that wrap each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: INSERT OR REPLACE makes a key collision overwrite the stored row instead of
   * raising a conflict.
   */
  private final EntityInsertionAdapter<DataGrowth> __insertionAdapterOfDataGrowth;

  /**
   * Matches rows by id alone, so only the object's id matters for a delete.
   */
  private final EntityDeletionOrUpdateAdapter<DataGrowth> __deletionAdapterOfDataGrowth;

  /**
   * Overwrites all ten columns of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<DataGrowth> __updateAdapterOfDataGrowth;

  /**
   * One compiled statement reused across calls; it must be released after each acquire, or the
   * next caller cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public GrowthDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataGrowth = new EntityInsertionAdapter<DataGrowth>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataGrowth value) {
        // Bind indexes 1 to 10 line up with the column list in createQuery; changing one order
        // without the other stores values in the wrong columns.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // Height and weight take no null branch and are always bound as numbers, widened from
        // float to double.
        statement.bindDouble(2, value.getHeightInCm());
        statement.bindDouble(3, value.getWeightInKg());
        if (value.getWeightUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getWeightUnit());
        }
        if (value.getHeightUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHeightUnit());
        }
        // Each unit string is bound as SQL NULL when absent, so units may be missing while the
        // measurements themselves are still stored.
        if (value.getHeadCircumUnit() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getHeadCircumUnit());
        }
        statement.bindDouble(7, value.getHeadCircumferenceInCm());
        // Timestamp and baby are bound with no null branch, so every stored row carries both.
        statement.bindLong(8, value.getTimestamp());
        statement.bindLong(9, value.getBaby());
        if (value.getUpdatedTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getUpdatedTime());
        }
      }

      @Override
      protected String createQuery() {
        // Ten placeholders, one for each column, in the same order as the bind calls above.
        return "INSERT OR REPLACE INTO `log_growth_data` (`id`,`heightInCm`,`weightInKg`,`weightUnit`,`heightUnit`,`headCircumUnit`,`headCircumferenceInCm`,`timestamp`,`baby`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDataGrowth = new EntityDeletionOrUpdateAdapter<DataGrowth>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataGrowth value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `log_growth_data` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDataGrowth = new EntityDeletionOrUpdateAdapter<DataGrowth>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DataGrowth value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindDouble(2, value.getHeightInCm());
        statement.bindDouble(3, value.getWeightInKg());
        if (value.getWeightUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getWeightUnit());
        }
        if (value.getHeightUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHeightUnit());
        }
        if (value.getHeadCircumUnit() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getHeadCircumUnit());
        }
        statement.bindDouble(7, value.getHeadCircumferenceInCm());
        statement.bindLong(8, value.getTimestamp());
        statement.bindLong(9, value.getBaby());
        if (value.getUpdatedTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getUpdatedTime());
        }
        // Index 11 feeds the WHERE clause, so the id appears both as a SET value and as the match
        // key; a null id matches no row, because `id = NULL` is never true.
        if (value.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT turns a constraint conflict into an exception, so the caller's transaction ends
        // without being marked successful and the change is undone.
        return "UPDATE OR ABORT `log_growth_data` SET `id` = ?,`heightInCm` = ?,`weightInKg` = ?,`weightUnit` = ?,`heightUnit` = ?,`headCircumUnit` = ?,`headCircumferenceInCm` = ?,`timestamp` = ?,`baby` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_growth_data WHERE baby = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertGrowthData(final DataGrowth dataGrowth) {
    // Throws if a suspending Room transaction is already active, because this blocking call starts
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the SQLite row id of the written row; an exception here bypasses
      // setTransactionSuccessful, so the insert is rolled back.
      final long _result = __insertionAdapterOfDataGrowth.insertAndReturnId(dataGrowth);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGrowthData(final DataGrowth dataGrowth) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a missing row produces no error.
      __deletionAdapterOfDataGrowth.handle(dataGrowth);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGrowthData(final DataGrowth dataGrowth) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the delete, no result is returned, so an update that matched nothing looks the
      // same as one that succeeded.
      __updateAdapterOfDataGrowth.handle(dataGrowth);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction starts; the outer finally hands the statement back whether or
    // not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, babyID);
    try {
      __db.beginTransaction();
      try {
        // Deletes all growth rows for the given baby in one statement; a baby with no rows simply
        // affects nothing.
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
  public List<DataGrowth> getGrowthDataAll() {
    // Ascending id order, the reverse of the temperature list: rows with ids 3, 1, 2 come back as
    // 1, 2, 3.
    final String _sql = "SELECT * FROM log_growth_data ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is found by column name once per query; a column missing from the result throws
      // before the loop starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeightInCm = CursorUtil.getColumnIndexOrThrow(_cursor, "heightInCm");
      final int _cursorIndexOfWeightInKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightInKg");
      final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
      final int _cursorIndexOfHeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "heightUnit");
      final int _cursorIndexOfHeadCircumUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "headCircumUnit");
      final int _cursorIndexOfHeadCircumferenceInCm = CursorUtil.getColumnIndexOrThrow(_cursor, "headCircumferenceInCm");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Capacity comes from the cursor's row count; no rows yields an empty list rather than null.
      final List<DataGrowth> _result = new ArrayList<DataGrowth>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataGrowth _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final float _tmpHeightInCm;
        // Measurements are read straight as floats with no isNull check, matching how they are
        // always written.
        _tmpHeightInCm = _cursor.getFloat(_cursorIndexOfHeightInCm);
        final float _tmpWeightInKg;
        _tmpWeightInKg = _cursor.getFloat(_cursorIndexOfWeightInKg);
        final String _tmpWeightUnit;
        if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
          _tmpWeightUnit = null;
        } else {
          _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
        }
        final String _tmpHeightUnit;
        if (_cursor.isNull(_cursorIndexOfHeightUnit)) {
          _tmpHeightUnit = null;
        } else {
          _tmpHeightUnit = _cursor.getString(_cursorIndexOfHeightUnit);
        }
        final String _tmpHeadCircumUnit;
        if (_cursor.isNull(_cursorIndexOfHeadCircumUnit)) {
          _tmpHeadCircumUnit = null;
        } else {
          _tmpHeadCircumUnit = _cursor.getString(_cursorIndexOfHeadCircumUnit);
        }
        final float _tmpHeadCircumferenceInCm;
        _tmpHeadCircumferenceInCm = _cursor.getFloat(_cursorIndexOfHeadCircumferenceInCm);
        final long _tmpTimestamp;
        // Timestamp and baby are read into primitives without a null check, since the writers
        // always bind a value for them.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        // The argument order must match the DataGrowth constructor exactly; several neighbouring
        // arguments share a type, so a swap would still compile.
        _item = new DataGrowth(_tmpId,_tmpHeightInCm,_tmpWeightInKg,_tmpWeightUnit,_tmpHeightUnit,_tmpHeadCircumUnit,_tmpHeadCircumferenceInCm,_tmpTimestamp,_tmpBaby,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the normal and the exception path: the cursor is closed first, then the query
      // is returned to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataGrowth getGrowthDataById(final long id) {
    final String _sql = "SELECT * FROM log_growth_data WHERE id = ?";
    // One bind slot for the single id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeightInCm = CursorUtil.getColumnIndexOrThrow(_cursor, "heightInCm");
      final int _cursorIndexOfWeightInKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightInKg");
      final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
      final int _cursorIndexOfHeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "heightUnit");
      final int _cursorIndexOfHeadCircumUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "headCircumUnit");
      final int _cursorIndexOfHeadCircumferenceInCm = CursorUtil.getColumnIndexOrThrow(_cursor, "headCircumferenceInCm");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final DataGrowth _result;
      // Takes only the first row the cursor returns; if no row has that id, the result is null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final float _tmpHeightInCm;
        _tmpHeightInCm = _cursor.getFloat(_cursorIndexOfHeightInCm);
        final float _tmpWeightInKg;
        _tmpWeightInKg = _cursor.getFloat(_cursorIndexOfWeightInKg);
        final String _tmpWeightUnit;
        if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
          _tmpWeightUnit = null;
        } else {
          _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
        }
        final String _tmpHeightUnit;
        if (_cursor.isNull(_cursorIndexOfHeightUnit)) {
          _tmpHeightUnit = null;
        } else {
          _tmpHeightUnit = _cursor.getString(_cursorIndexOfHeightUnit);
        }
        final String _tmpHeadCircumUnit;
        if (_cursor.isNull(_cursorIndexOfHeadCircumUnit)) {
          _tmpHeadCircumUnit = null;
        } else {
          _tmpHeadCircumUnit = _cursor.getString(_cursorIndexOfHeadCircumUnit);
        }
        final float _tmpHeadCircumferenceInCm;
        _tmpHeadCircumferenceInCm = _cursor.getFloat(_cursorIndexOfHeadCircumferenceInCm);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpBaby;
        _tmpBaby = _cursor.getInt(_cursorIndexOfBaby);
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _result = new DataGrowth(_tmpId,_tmpHeightInCm,_tmpWeightInKg,_tmpWeightUnit,_tmpHeightUnit,_tmpHeadCircumUnit,_tmpHeadCircumferenceInCm,_tmpTimestamp,_tmpBaby,_tmpUpdatedTime);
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
    // No type converters are needed, because every field here is a number or a string.
    return Collections.emptyList();
  }
}
