/*
 * Maps Baby objects to and from rows of tb_babies through Room, covering ten columns. The
 * constructor prepares three statement adapters on the shared database handle: insert-or-replace,
 * delete by id, and update by id. Each write method runs one adapter call inside its own
 * transaction and commits only if that call returns without throwing. The two readers run a
 * SELECT, resolve column positions by name, and turn each row into a Baby, with SQL NULL becoming
 * Java null for every column. The premature flag is the only value that changes type: it is stored
 * as 1, 0 or NULL and read back as a Boolean.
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

import com.ixnonor.babycare.models.Baby;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BabyDao_Impl implements BabyDao {
  /**
   * Database handle shared by the three adapters and both queries; every transaction begins and
   * ends on it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means that a row conflicting on a unique or primary key is removed and the
   * new row takes its place, so the insert does not fail.
   */
  private final EntityInsertionAdapter<Baby> __insertionAdapterOfBaby;

  private final EntityDeletionOrUpdateAdapter<Baby> __deletionAdapterOfBaby;

  private final EntityDeletionOrUpdateAdapter<Baby> __updateAdapterOfBaby;

  public BabyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaby = new EntityInsertionAdapter<Baby>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Baby entity) {
        // Placeholders are 1-based and follow the INSERT column order exactly: id, babyName, dob,
        // imageId, gender, premature, originalDueDate, birthWeight, knownAllergies, updatedTime.
        // Reordering either side would shift values into the wrong columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBabyName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBabyName());
        }
        // dob is stored as a plain integer, and nothing here converts its unit.
        if (entity.getDob() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDob());
        }
        if (entity.getImageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getImageId());
        }
        if (entity.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGender());
        }
        // premature becomes 1 for true, 0 for false, and stays NULL when unset, so all three
        // states survive the round trip.
        final Integer _tmp;
        if (entity.getPremature() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getPremature() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getOriginalDueDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getOriginalDueDate());
        }
        // birthWeight is bound as text, not as a number, so its format is whatever string the
        // caller supplied.
        if (entity.getBirthWeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBirthWeight());
        }
        if (entity.getKnownAllergies() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getKnownAllergies());
        }
        // Unlike the medicine table, updatedTime here is a nullable Long and is bound as NULL when
        // unset.
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getUpdatedTime());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tb_babies` (`id`,`babyName`,`dob`,`imageId`,`gender`,`premature`,`originalDueDate`,`birthWeight`,`knownAllergies`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the id. A null id produces WHERE id = NULL, which matches no row, so nothing is
    // deleted.
    this.__deletionAdapterOfBaby = new EntityDeletionOrUpdateAdapter<Baby>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Baby entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `tb_babies` WHERE `id` = ?";
      }
    };
    // The binding order repeats the insert adapter for positions 1 to 10 and adds the id again at
    // 11 for the WHERE clause.
    this.__updateAdapterOfBaby = new EntityDeletionOrUpdateAdapter<Baby>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Baby entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBabyName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBabyName());
        }
        if (entity.getDob() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDob());
        }
        if (entity.getImageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getImageId());
        }
        if (entity.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGender());
        }
        final Integer _tmp;
        if (entity.getPremature() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getPremature() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getOriginalDueDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getOriginalDueDate());
        }
        if (entity.getBirthWeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBirthWeight());
        }
        if (entity.getKnownAllergies() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getKnownAllergies());
        }
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getUpdatedTime());
        }
        // Both id bindings use the same getter, so the SET leaves the key unchanged. A null id
        // matches no row and the update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // updateBaby and rolls the write back.
        return "UPDATE OR ABORT `tb_babies` SET `id` = ?,`babyName` = ?,`dob` = ?,`imageId` = ?,`gender` = ?,`premature` = ?,`originalDueDate` = ?,`birthWeight` = ?,`knownAllergies` = ?,`updatedTime` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insertBaby(Baby hRecord) {
    // Throws if a suspending transaction currently holds the database, so this blocking call does
    // not run inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the insert; under REPLACE this is the id of the
      // new row.
      final long _result = __insertionAdapterOfBaby.insertAndReturnId(hRecord);
      // Reached only if the insert did not throw; endTransaction in the finally block then
      // commits, otherwise it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBaby(Baby hRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting an absent row is not
      // reported.
      __deletionAdapterOfBaby.handle(hRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBaby(Baby hRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so an abort from the UPDATE leaves the table as it was before
      // the call.
      __updateAdapterOfBaby.handle(hRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Baby> getBabyAll() {
    // Rows come back sorted by id ascending, e.g. stored ids 5, 2, 9 are returned as 2, 5, 9.
    final String _sql = "SELECT * FROM tb_babies ORDER BY id ASC";
    // Takes a pooled statement with no arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All ten positions are resolved by name before the loop; a missing column throws instead of
      // misreading data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "babyName");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPremature = CursorUtil.getColumnIndexOrThrow(_cursor, "premature");
      final int _cursorIndexOfOriginalDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDueDate");
      final int _cursorIndexOfBirthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "birthWeight");
      final int _cursorIndexOfKnownAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "knownAllergies");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Sized to the row count so the list does not grow while it is being filled.
      final List<Baby> _result = new ArrayList<Baby>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Baby _item;
        final Integer _tmpId;
        // Each column is checked with isNull first, because getInt, getLong and similar return
        // primitives and cannot report NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpBabyName;
        if (_cursor.isNull(_cursorIndexOfBabyName)) {
          _tmpBabyName = null;
        } else {
          _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        }
        final Long _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getLong(_cursorIndexOfDob);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final Boolean _tmpPremature;
        final Integer _tmp;
        // premature is read as an Integer first. NULL stays null and any nonzero value counts as
        // true, so 1 or 2 reads as true and 0 reads as false.
        if (_cursor.isNull(_cursorIndexOfPremature)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPremature);
        }
        if(_tmp == null){
          _tmpPremature = null;
        }else{
          _tmpPremature = _tmp != 0;
        }
        final Long _tmpOriginalDueDate;
        if (_cursor.isNull(_cursorIndexOfOriginalDueDate)) {
          _tmpOriginalDueDate = null;
        } else {
          _tmpOriginalDueDate = _cursor.getLong(_cursorIndexOfOriginalDueDate);
        }
        final String _tmpBirthWeight;
        if (_cursor.isNull(_cursorIndexOfBirthWeight)) {
          _tmpBirthWeight = null;
        } else {
          _tmpBirthWeight = _cursor.getString(_cursorIndexOfBirthWeight);
        }
        final String _tmpKnownAllergies;
        if (_cursor.isNull(_cursorIndexOfKnownAllergies)) {
          _tmpKnownAllergies = null;
        } else {
          _tmpKnownAllergies = _cursor.getString(_cursorIndexOfKnownAllergies);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        // Constructor arguments follow the same ten-column order as the adapters' bindings.
        _item = new Baby(_tmpId,_tmpBabyName,_tmpDob,_tmpImageId,_tmpGender,_tmpPremature,_tmpOriginalDueDate,_tmpBirthWeight,_tmpKnownAllergies,_tmpUpdatedTime);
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
  public Baby getBabyById(long id) {
    final String _sql = "SELECT * FROM tb_babies WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound as the single placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "babyName");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPremature = CursorUtil.getColumnIndexOrThrow(_cursor, "premature");
      final int _cursorIndexOfOriginalDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDueDate");
      final int _cursorIndexOfBirthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "birthWeight");
      final int _cursorIndexOfKnownAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "knownAllergies");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final Baby _result;
      // Only the first matching row is read; if none matches, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpBabyName;
        if (_cursor.isNull(_cursorIndexOfBabyName)) {
          _tmpBabyName = null;
        } else {
          _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        }
        final Long _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getLong(_cursorIndexOfDob);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final Boolean _tmpPremature;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPremature)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPremature);
        }
        // Same three-state mapping as in getBabyAll: null stays null, nonzero is true and 0 is
        // false.
        if(_tmp == null){
          _tmpPremature = null;
        }else{
          _tmpPremature = _tmp != 0;
        }
        final Long _tmpOriginalDueDate;
        if (_cursor.isNull(_cursorIndexOfOriginalDueDate)) {
          _tmpOriginalDueDate = null;
        } else {
          _tmpOriginalDueDate = _cursor.getLong(_cursorIndexOfOriginalDueDate);
        }
        final String _tmpBirthWeight;
        if (_cursor.isNull(_cursorIndexOfBirthWeight)) {
          _tmpBirthWeight = null;
        } else {
          _tmpBirthWeight = _cursor.getString(_cursorIndexOfBirthWeight);
        }
        final String _tmpKnownAllergies;
        if (_cursor.isNull(_cursorIndexOfKnownAllergies)) {
          _tmpKnownAllergies = null;
        } else {
          _tmpKnownAllergies = _cursor.getString(_cursorIndexOfKnownAllergies);
        }
        final Long _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        }
        _result = new Baby(_tmpId,_tmpBabyName,_tmpDob,_tmpImageId,_tmpGender,_tmpPremature,_tmpOriginalDueDate,_tmpBirthWeight,_tmpKnownAllergies,_tmpUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when a column lookup throws, so neither the cursor nor the pooled
      // statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column, including the Boolean premature flag, is converted
   * inline without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
