package com.ixnonor.babycare.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.babycare.models.SolidFood;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of tb_solid_foods, the list of known food names, as SolidFood
 * objects. Each write runs in its own transaction. Each read closes its cursor and releases
 * its query before it returns.
 */
public final class SolidFoodDao_Impl implements SolidFoodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SolidFood> __insertionAdapterOfSolidFood;

  private final EntityDeletionOrUpdateAdapter<SolidFood> __deletionAdapterOfSolidFood;

  private final EntityDeletionOrUpdateAdapter<SolidFood> __updateAdapterOfSolidFood;

  public SolidFoodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolidFood = new EntityInsertionAdapter<SolidFood>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, SolidFood entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFoodName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFoodName());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting a food whose id already exists removes the old row and
        // writes this one in its place instead of failing.
        return "INSERT OR REPLACE INTO `tb_solid_foods` (`id`,`foodName`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfSolidFood = new EntityDeletionOrUpdateAdapter<SolidFood>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, SolidFood entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // A null id binds NULL, which matches no row, so such a food deletes nothing.
        return "DELETE FROM `tb_solid_foods` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfSolidFood = new EntityDeletionOrUpdateAdapter<SolidFood>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, SolidFood entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFoodName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFoodName());
        }
        // Position 3 is the WHERE id and comes from the same getter as position 1, so an update
        // never moves a row to another id.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction is then rolled
        // back. If no row has the key, nothing changes.
        return "UPDATE OR ABORT `tb_solid_foods` SET `id` = ?,`foodName` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insertSolidFoodData(final SolidFood solidFood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when the insert failed without throwing.
      final long _result = __insertionAdapterOfSolidFood.insertAndReturnId(solidFood);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSolidFoodData(final SolidFood solidFood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSolidFood.handle(solidFood);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSolidFoodData(final SolidFood solidFood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSolidFood.handle(solidFood);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SolidFood> getSolidFoodDataAll() {
    // Rows come back in ascending id order. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM tb_solid_foods ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "foodName");
      final List<SolidFood> _result = new ArrayList<SolidFood>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SolidFood _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFoodName;
        if (_cursor.isNull(_cursorIndexOfFoodName)) {
          _tmpFoodName = null;
        } else {
          _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
        }
        _item = new SolidFood(_tmpId,_tmpFoodName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SolidFood getSolidFoodDataById(final long id) {
    final String _sql = "SELECT * FROM tb_solid_foods WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "foodName");
      final SolidFood _result;
      // Only the first row is read. With no matching id the result is null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFoodName;
        if (_cursor.isNull(_cursorIndexOfFoodName)) {
          _tmpFoodName = null;
        } else {
          _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
        }
        _result = new SolidFood(_tmpId,_tmpFoodName);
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
    // Every column maps to a plain SQLite type, so no type converters are needed.
    return Collections.emptyList();
  }
}
