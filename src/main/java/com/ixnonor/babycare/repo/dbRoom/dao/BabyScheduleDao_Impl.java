/*
 * Maps BabySchedule objects to rows of the tb_schedule table and back, using one RoomDatabase. The
 * constructor builds three entity adapters (insert-or-replace, delete by id, update by id) and a
 * shared delete-by-baby statement, all bound to that same database. Each write method runs its
 * statement inside a database transaction that is committed only if setTransactionSuccessful is
 * reached. Each read binds its arguments into a pooled RoomSQLiteQuery, walks the cursor by column
 * name, turns SQL NULL into Java null, and closes the cursor and releases the query in a finally
 * block. repeatDaily is stored as the integer 1 or 0 and read back as true for any nonzero value.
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

import com.ixnonor.babycare.ui.scheduler.BabySchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings(value = { "rawtypes", "unchecked" })
public final class BabyScheduleDao_Impl implements BabyScheduleDao {
  // The database shared by every adapter, statement and query below; the write methods open and
  // close their transactions on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts with an existing one replaces it instead of
  // failing the insert.
  private final EntityInsertionAdapter<BabySchedule> __insertionAdapterOfBabySchedule;

  // Deletes by matching only the entity's id. The other fields play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<BabySchedule> __deletionAdapterOfBabySchedule;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<BabySchedule> __updateAdapterOfBabySchedule;

  // A compiled DELETE that is reused across calls. Callers must acquire it, bind it and release it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public BabyScheduleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBabySchedule = new EntityInsertionAdapter<BabySchedule>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final BabySchedule entity) {
        // Each nullable getter is bound as SQL NULL when it returns null. The indexes 1 to 4
        // follow the column order in the INSERT text below.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBabyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBabyId());
        }
        if (entity.getListSchedule() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getListSchedule());
        }
        // The nullable Boolean becomes 1 for true and 0 for false, and null stays NULL. For
        // example, repeatDaily true is bound as 1.
        final Integer _tmp;
        if (entity.getRepeatDaily() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRepeatDaily() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tb_schedule` (`id`,`babyId`,`listSchedule`,`repeatDaily`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfBabySchedule = new EntityDeletionOrUpdateAdapter<BabySchedule>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final BabySchedule entity) {
        // In SQL, `id = NULL` is never true, so an entity whose id is null deletes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_schedule` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfBabySchedule = new EntityDeletionOrUpdateAdapter<BabySchedule>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final BabySchedule entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBabyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBabyId());
        }
        if (entity.getListSchedule() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getListSchedule());
        }
        final Integer _tmp;
        if (entity.getRepeatDaily() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRepeatDaily() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Placeholder 5 is the WHERE id. It takes the same id as the SET clause, so the row keeps
        // its key while its other columns are overwritten.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint conflict aborts this statement and raises an error instead
        // of replacing a row.
        return "UPDATE OR ABORT `tb_schedule` SET `id` = ?,`babyId` = ?,`listSchedule` = ?,`repeatDaily` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tb_schedule WHERE babyId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBabySchedule(final BabySchedule babySchedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBabySchedule.insert(babySchedule);
      // This only marks the transaction as successful. endTransaction in the finally block commits
      // if the mark was set, and rolls back if insert threw first.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBabySchedule(final BabySchedule babySchedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is ignored here. A missing row changes
      // nothing and raises no error.
      __deletionAdapterOfBabySchedule.handle(babySchedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBabySchedule(final BabySchedule babySchedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBabySchedule.handle(babySchedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally releases it even when the delete
    // throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    int _argIndex = 1;
    // The int baby id is widened to long for binding into placeholder 1.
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
  public List<BabySchedule> getBabyScheduleAll() {
    final String _sql = "SELECT * FROM tb_schedule ORDER BY id ASC";
    // Takes a query object with zero arguments from a pool. It is given back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBabyId = CursorUtil.getColumnIndexOrThrow(_cursor, "babyId");
      final int _cursorIndexOfListSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "listSchedule");
      final int _cursorIndexOfRepeatDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaily");
      // The list is pre-sized to the cursor's row count. An empty table gives an empty list, not
      // null.
      final List<BabySchedule> _result = new ArrayList<BabySchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BabySchedule _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Ids are read as int and boxed. NULL columns are checked first so that they become null
          // instead of a default value.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpBabyId;
        if (_cursor.isNull(_cursorIndexOfBabyId)) {
          _tmpBabyId = null;
        } else {
          _tmpBabyId = _cursor.getInt(_cursorIndexOfBabyId);
        }
        final String _tmpListSchedule;
        if (_cursor.isNull(_cursorIndexOfListSchedule)) {
          _tmpListSchedule = null;
        } else {
          _tmpListSchedule = _cursor.getString(_cursorIndexOfListSchedule);
        }
        final Boolean _tmpRepeatDaily;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRepeatDaily)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRepeatDaily);
        }
        if (_tmp == null) {
          _tmpRepeatDaily = null;
        } else {
          // Any nonzero value counts as true. For example, 1 gives true, 0 gives false and NULL
          // gives null.
          _tmpRepeatDaily = _tmp != 0;
        }
        // The constructor takes its arguments in the order id, babyId, listSchedule, repeatDaily,
        // the same order as the bindings on insert.
        _item = new BabySchedule(_tmpId,_tmpBabyId,_tmpListSchedule,_tmpRepeatDaily);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BabySchedule getBabyScheduleByBabyId(final long id) {
    final String _sql = "SELECT * FROM tb_schedule WHERE babyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBabyId = CursorUtil.getColumnIndexOrThrow(_cursor, "babyId");
      final int _cursorIndexOfListSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "listSchedule");
      final int _cursorIndexOfRepeatDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaily");
      final BabySchedule _result;
      // Only the first row is read. The method returns null when the baby has no schedule.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpBabyId;
        if (_cursor.isNull(_cursorIndexOfBabyId)) {
          _tmpBabyId = null;
        } else {
          _tmpBabyId = _cursor.getInt(_cursorIndexOfBabyId);
        }
        final String _tmpListSchedule;
        if (_cursor.isNull(_cursorIndexOfListSchedule)) {
          _tmpListSchedule = null;
        } else {
          _tmpListSchedule = _cursor.getString(_cursorIndexOfListSchedule);
        }
        final Boolean _tmpRepeatDaily;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRepeatDaily)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRepeatDaily);
        }
        if (_tmp == null) {
          _tmpRepeatDaily = null;
        } else {
          _tmpRepeatDaily = _tmp != 0;
        }
        _result = new BabySchedule(_tmpId,_tmpBabyId,_tmpListSchedule,_tmpRepeatDaily);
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
