/*
 * Maps BMedicine objects to and from rows of tb_medicine_list through Room. The constructor builds
 * three statement adapters on the shared database handle: insert-or-replace, delete by id, and
 * update by id. Each write method runs a single adapter call inside its own transaction and
 * commits only if that call returns without throwing. The two read methods run a SELECT, resolve
 * column positions by name, and build BMedicine objects from the cursor. Every column except
 * updatedTime maps SQL NULL to Java null. Every method first asserts that it is not running inside
 * a suspending transaction.
 */
package com.ixnonor.babycare.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.babycare.models.BMedicine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BMedicineDao_Impl implements BMedicineDao {
  /**
   * Database handle shared by all three adapters and both queries; every transaction here begins
   * and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means that a row conflicting on a unique or primary key is removed and the
   * new row takes its place, so the insert does not fail.
   */
  private final EntityInsertionAdapter<BMedicine> __insertionAdapterOfBMedicine;

  private final EntityDeletionOrUpdateAdapter<BMedicine> __deletionAdapterOfBMedicine;

  private final EntityDeletionOrUpdateAdapter<BMedicine> __updateAdapterOfBMedicine;

  public BMedicineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBMedicine = new EntityInsertionAdapter<BMedicine>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, BMedicine entity) {
        // Placeholders are 1-based and follow the column order of the INSERT text; a null id is
        // bound as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getMedicine() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMedicine());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUnit());
        }
        // updatedTime comes from a primitive getter, so it is never bound as NULL.
        statement.bindLong(4, entity.getUpdatedTime());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tb_medicine_list` (`id`,`medicine`,`unit`,`updatedTime`) VALUES (?,?,?,?)";
      }
    };
    // Binds only the id. A null id produces WHERE id = NULL, which in SQL matches no row, so
    // nothing is deleted.
    this.__deletionAdapterOfBMedicine = new EntityDeletionOrUpdateAdapter<BMedicine>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, BMedicine entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `tb_medicine_list` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfBMedicine = new EntityDeletionOrUpdateAdapter<BMedicine>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, BMedicine entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getMedicine() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMedicine());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUnit());
        }
        statement.bindLong(4, entity.getUpdatedTime());
        // The id is bound twice, at 1 for the SET list and at 5 for the WHERE clause. Both reads
        // use the same getter, so the row keeps its key. A null id matches no row and nothing
        // changes.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // updateBMedicine and rolls the write back.
        return "UPDATE OR ABORT `tb_medicine_list` SET `id` = ?,`medicine` = ?,`unit` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insertBMedicine(BMedicine bMedicine) {
    // Throws if a suspending transaction currently holds the database, so this blocking call does
    // not run inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for this insert; under REPLACE this is the id of
      // the new row.
      final long _result = __insertionAdapterOfBMedicine.insertAndReturnId(bMedicine);
      // Reached only when the insert did not throw, so endTransaction in the finally block
      // commits; otherwise it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBMedicine(BMedicine bMedicine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting a row that does not exist
      // passes silently.
      __deletionAdapterOfBMedicine.handle(bMedicine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBMedicine(BMedicine bMedicine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBMedicine.handle(bMedicine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BMedicine> getBMedicineAll() {
    // Rows come back sorted by id ascending, e.g. stored ids 3, 1, 2 are returned as 1, 2, 3.
    final String _sql = "SELECT * FROM tb_medicine_list ORDER BY id ASC";
    // Takes a pooled statement with zero arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedicine = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Sized to the row count so the list does not grow while it is being filled.
      final List<BMedicine> _result = new ArrayList<BMedicine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BMedicine _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpMedicine;
        if (_cursor.isNull(_cursorIndexOfMedicine)) {
          _tmpMedicine = null;
        } else {
          _tmpMedicine = _cursor.getString(_cursorIndexOfMedicine);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final long _tmpUpdatedTime;
        // Read without an isNull check because the constructor takes a primitive long here.
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _item = new BMedicine(_tmpId,_tmpMedicine,_tmpUnit,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both a normal return and an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BMedicine getBMedicineDataById(int id) {
    // Binds the int id as the one placeholder and reads at most one row.
    final String _sql = "SELECT * FROM tb_medicine_list WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedicine = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final BMedicine _result;
      // When no row has this id, the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpMedicine;
        if (_cursor.isNull(_cursorIndexOfMedicine)) {
          _tmpMedicine = null;
        } else {
          _tmpMedicine = _cursor.getString(_cursorIndexOfMedicine);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _result = new BMedicine(_tmpId,_tmpMedicine,_tmpUnit,_tmpUpdatedTime);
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
   * Returns an empty list because every column maps directly to a number or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
