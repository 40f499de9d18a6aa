/*
 * Stores ScheduleEntry objects as rows of table tb_schedule_entry and reads them back, all through
 * the RoomDatabase passed to the constructor. The constructor builds one statement adapter for
 * each kind of write. Insert, delete and update each wrap their adapter call in a transaction that
 * is marked successful only after the call returns, so an exception rolls the write back. Reads
 * take a pooled query, map the cursor column by column with SQL NULL becoming Java null, and close
 * the cursor and release the query in finally. Every method first asserts it is not inside a
 * suspending transaction, so each is a blocking call.
 */
package com.ixnonor.babycare.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.babycare.ui.scheduler.ScheduleEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScheduleEntryDao_Impl implements ScheduleEntryDao {
  /**
   * Database shared by every adapter and query below; every transaction here begins and ends on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all five columns in the order id, time, babyId, scheduleJson, payload, matching the
   * placeholder order of its INSERT.
   */
  private final EntityInsertionAdapter<ScheduleEntry> __insertionAdapterOfScheduleEntry;

  private final EntityDeletionOrUpdateAdapter<ScheduleEntry> __deletionAdapterOfScheduleEntry;

  private final EntityDeletionOrUpdateAdapter<ScheduleEntry> __updateAdapterOfScheduleEntry;

  /**
   * A single compiled DELETE that deleteDataByBabyId reuses through acquire and release instead of
   * compiling it anew on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByBabyId;

  public ScheduleEntryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleEntry = new EntityInsertionAdapter<ScheduleEntry>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScheduleEntry value) {
        // Each nullable field is checked before binding because bindLong and bindString take the
        // value directly, so a null boxed Long would throw on unboxing; absent values become SQL
        // NULL instead.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTime());
        }
        if (value.getBabyId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getBabyId());
        }
        if (value.getScheduleJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getScheduleJson());
        }
        if (value.getPayload() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPayload());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, an insert that collides with an existing row on a unique constraint
        // deletes the old row and writes this one instead of throwing.
        return "INSERT OR REPLACE INTO `tb_schedule_entry` (`id`,`time`,`babyId`,`scheduleJson`,`payload`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfScheduleEntry = new EntityDeletionOrUpdateAdapter<ScheduleEntry>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScheduleEntry value) {
        // Only the id is bound; with a null id the WHERE clause compares against NULL, which is
        // never true, so no row is deleted.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_schedule_entry` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfScheduleEntry = new EntityDeletionOrUpdateAdapter<ScheduleEntry>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScheduleEntry value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTime());
        }
        if (value.getBabyId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getBabyId());
        }
        if (value.getScheduleJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getScheduleJson());
        }
        if (value.getPayload() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPayload());
        }
        // Slot 6 fills the WHERE id and comes from the same getter as slot 1, so the id column is
        // rewritten to its own value; a null id matches no row and the update changes nothing.
        if (value.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and throws, which skips
        // setTransactionSuccessful in updateScheduleEntry and rolls the transaction back.
        return "UPDATE OR ABORT `tb_schedule_entry` SET `id` = ?,`time` = ?,`babyId` = ?,`scheduleJson` = ?,`payload` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteDataByBabyId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every entry of one baby in a single statement, unlike the per-object delete
        // adapter, which matches on id.
        final String _query = "DELETE FROM tb_schedule_entry WHERE babyId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertScheduleEntry(@NonNull final ScheduleEntry scheduleEntry) {
    // Throws if called from within a suspending transaction, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, endTransaction in finally rolls
      // back, and the exception reaches the caller.
      __insertionAdapterOfScheduleEntry.insert(scheduleEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteScheduleEntry(@NonNull final ScheduleEntry scheduleEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped, so deleting an entry that is not
      // stored passes silently.
      __deletionAdapterOfScheduleEntry.handle(scheduleEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScheduleEntry(@NonNull final ScheduleEntry mSchedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on the entity's current id; if no row has that id, nothing is written and no error
      // is raised.
      __updateAdapterOfScheduleEntry.handle(mSchedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataByBabyId(final int babyID) {
    __db.assertNotSuspendingTransaction();
    // Returns the shared compiled statement, or a separate one if another caller holds it; the
    // argument is bound on every call so old bindings never carry over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByBabyId.acquire();
    int _argIndex = 1;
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
      // Released in the outer finally so the shared statement goes back even when the DELETE or
      // the transaction throws.
      __preparedStmtOfDeleteDataByBabyId.release(_stmt);
    }
  }

  @Override
  @NonNull
  public List<ScheduleEntry> getScheduleEntryAll() {
    // Entries come back in ascending id order. An empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM tb_schedule_entry ORDER BY id ASC";
    // The query takes no arguments; it goes back to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Plain query: false means no copying of the cursor into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws instead
      // of reading a wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBabyId = CursorUtil.getColumnIndexOrThrow(_cursor, "babyId");
      final int _cursorIndexOfScheduleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleJson");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      // Sized to the row count up front so the list does not grow while rows are added.
      final List<ScheduleEntry> _result = new ArrayList<ScheduleEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScheduleEntry _item;
        final Integer _tmpId;
        // The isNull check keeps a NULL column as Java null, since getInt and getLong return
        // primitives and cannot show absence.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Integer _tmpBabyId;
        if (_cursor.isNull(_cursorIndexOfBabyId)) {
          _tmpBabyId = null;
        } else {
          _tmpBabyId = _cursor.getInt(_cursorIndexOfBabyId);
        }
        final String _tmpScheduleJson;
        if (_cursor.isNull(_cursorIndexOfScheduleJson)) {
          _tmpScheduleJson = null;
        } else {
          _tmpScheduleJson = _cursor.getString(_cursorIndexOfScheduleJson);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _item = new ScheduleEntry(_tmpId,_tmpTime,_tmpBabyId,_tmpScheduleJson,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is freed on both the normal path and the exception path,
      // before the query is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @Nullable
  public ScheduleEntry getScheduleEntryByBabyId(final long id) {
    // There is no ORDER BY, so when the baby has several entries, the one returned is whichever
    // the cursor yields first. No match returns null.
    final String _sql = "SELECT * FROM tb_schedule_entry WHERE babyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long argument is compared with babyId in SQL; the matched column is read back through
    // getInt into an Integer.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBabyId = CursorUtil.getColumnIndexOrThrow(_cursor, "babyId");
      final int _cursorIndexOfScheduleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleJson");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final ScheduleEntry _result;
      // Only the first row is mapped; any further rows for the same baby are left unread.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Integer _tmpBabyId;
        if (_cursor.isNull(_cursorIndexOfBabyId)) {
          _tmpBabyId = null;
        } else {
          _tmpBabyId = _cursor.getInt(_cursorIndexOfBabyId);
        }
        final String _tmpScheduleJson;
        if (_cursor.isNull(_cursorIndexOfScheduleJson)) {
          _tmpScheduleJson = null;
        } else {
          _tmpScheduleJson = _cursor.getString(_cursorIndexOfScheduleJson);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _result = new ScheduleEntry(_tmpId,_tmpTime,_tmpBabyId,_tmpScheduleJson,_tmpPayload);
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
    // Empty because every column maps straight to Integer, Long or String, so no type converters
    // are needed.
    return Collections.emptyList();
  }
}
