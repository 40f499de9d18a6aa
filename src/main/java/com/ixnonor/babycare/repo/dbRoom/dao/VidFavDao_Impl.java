/*
 * Keeps favourite videos in the tb_vid_favs table. The constructor builds one insert, one delete
 * and one update adapter on the shared RoomDatabase. Each write method wraps its adapter call in
 * its own transaction, which commits only if the call returns without throwing. The two read
 * methods run a pooled query and map each cursor row into a VideoItem by column name. A null
 * column becomes a null field. Every column, the id included, is bound and read as text.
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

import com.ixnonor.babycare.models.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of tb_vid_favs, the saved videos keyed by their text id, as VideoItem
 * objects. Each write runs in its own transaction. toggleFav is not implemented here: it is
 * a default method of the VidFavDao interface built on the methods below.
 */
public final class VidFavDao_Impl implements VidFavDao {
  /**
   * The single database that every adapter and query in this class runs against; it is passed in
   * at construction and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement text from its createQuery and binds one VideoItem at a time through
   * its bind method.
   */
  private final EntityInsertionAdapter<VideoItem> __insertionAdapterOfVideoItem;

  /**
   * Binds only the id, because the DELETE it issues matches on that column alone.
   */
  private final EntityDeletionOrUpdateAdapter<VideoItem> __deletionAdapterOfVideoItem;

  /**
   * Binds nine positions: the eight SET values, then the WHERE id.
   */
  private final EntityDeletionOrUpdateAdapter<VideoItem> __updateAdapterOfVideoItem;

  /**
   * Creating the adapters runs no SQL; statements are built and executed only when a write method
   * calls insert or handle.
   */
  public VidFavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoItem = new EntityInsertionAdapter<VideoItem>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, VideoItem entity) {
        // Positions 1 to 8 follow the column order in the INSERT text: id, channelname, the low,
        // medium and high thumbnails, publisher, title, favStat. Reordering either side puts
        // values in the wrong columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Each nullable getter is checked first, so a null field is written as SQL NULL instead of
        // being passed to bindString.
        if (entity.getChannelname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChannelname());
        }
        if (entity.getLow_thumbnail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLow_thumbnail());
        }
        if (entity.getMedium_thumbnail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMedium_thumbnail());
        }
        if (entity.getHigh_thumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHigh_thumbnail());
        }
        if (entity.getPublisher() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPublisher());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTitle());
        }
        if (entity.getFavStat() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFavStat());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that saving a video whose id is already stored removes the old row and
        // writes this one in its place instead of failing.
        return "INSERT OR REPLACE INTO `tb_vid_favs` (`id`,`channelname`,`low_thumbnail`,`medium_thumbnail`,`high_thumbnail`,`publisher`,`title`,`favStat`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, VideoItem entity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an item deletes no
        // row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // Deletes match on the text id only.
        return "DELETE FROM `tb_vid_favs` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, VideoItem entity) {
        // Positions 1 to 8 match the SET list in the UPDATE text and use the same order as the
        // insert adapter.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getChannelname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChannelname());
        }
        if (entity.getLow_thumbnail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLow_thumbnail());
        }
        if (entity.getMedium_thumbnail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMedium_thumbnail());
        }
        if (entity.getHigh_thumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHigh_thumbnail());
        }
        if (entity.getPublisher() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPublisher());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTitle());
        }
        if (entity.getFavStat() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFavStat());
        }
        // Position 9 is the WHERE id and comes from the same getter as position 1, so an update
        // never moves a row to another id.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction is then rolled
        // back. If no row has the key, nothing changes.
        return "UPDATE OR ABORT `tb_vid_favs` SET `id` = ?,`channelname` = ?,`low_thumbnail` = ?,`medium_thumbnail` = ?,`high_thumbnail` = ?,`publisher` = ?,`title` = ?,`favStat` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Uses insert, not insertAndReturnId, so the caller gets no row id back; with OR REPLACE, saving
   * the same id twice leaves one row holding the second item's fields.
   */
  @Override
  public void insertVideoItem(final VideoItem videoItem) {
    // Throws when called from inside a suspending Room transaction, which this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the adapter call returns normally.
    // endTransaction in the finally block then commits; if the call threw, it rolls the
    // transaction back.
    try {
      __insertionAdapterOfVideoItem.insert(videoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the count of deleted rows, which is dropped here. Deleting an id that is not
   * stored is not an error.
   */
  @Override
  public void deleteVideoItem(final VideoItem videoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoItem.handle(videoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The row to change is found by the item's id. An item whose id is not stored changes nothing
   * and raises no error.
   */
  @Override
  public void updateVideoItem(final VideoItem videoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVideoItem.handle(videoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoItem> getVideoItemAll() {
    // Rows come back in ascending id order. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM tb_vid_favs ORDER BY id ASC";
    // The statement comes from Room's shared pool with zero arguments to bind. It must be released
    // in the finally block so that it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null passes no cancellation signal, so the caller
    // reads the live cursor and must close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws at
      // once instead of failing partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelname = CursorUtil.getColumnIndexOrThrow(_cursor, "channelname");
      final int _cursorIndexOfLowThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "low_thumbnail");
      final int _cursorIndexOfMediumThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_thumbnail");
      final int _cursorIndexOfHighThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "high_thumbnail");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFavStat = CursorUtil.getColumnIndexOrThrow(_cursor, "favStat");
      // The list is sized from the row count so that it does not grow while rows are added.
      final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoItem _item;
        final String _tmpId;
        // Each column is checked for NULL before getString, so a NULL in the database gives a null
        // field on the VideoItem.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpChannelname;
        if (_cursor.isNull(_cursorIndexOfChannelname)) {
          _tmpChannelname = null;
        } else {
          _tmpChannelname = _cursor.getString(_cursorIndexOfChannelname);
        }
        final String _tmpLow_thumbnail;
        if (_cursor.isNull(_cursorIndexOfLowThumbnail)) {
          _tmpLow_thumbnail = null;
        } else {
          _tmpLow_thumbnail = _cursor.getString(_cursorIndexOfLowThumbnail);
        }
        final String _tmpMedium_thumbnail;
        if (_cursor.isNull(_cursorIndexOfMediumThumbnail)) {
          _tmpMedium_thumbnail = null;
        } else {
          _tmpMedium_thumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
        }
        final String _tmpHigh_thumbnail;
        if (_cursor.isNull(_cursorIndexOfHighThumbnail)) {
          _tmpHigh_thumbnail = null;
        } else {
          _tmpHigh_thumbnail = _cursor.getString(_cursorIndexOfHighThumbnail);
        }
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFavStat;
        if (_cursor.isNull(_cursorIndexOfFavStat)) {
          _tmpFavStat = null;
        } else {
          _tmpFavStat = _cursor.getString(_cursorIndexOfFavStat);
        }
        // The arguments must stay in the order of VideoItem's constructor. All eight are Strings,
        // so a swap would still compile but fill the wrong fields.
        _item = new VideoItem(_tmpId,_tmpChannelname,_tmpLow_thumbnail,_tmpMedium_thumbnail,_tmpHigh_thumbnail,_tmpPublisher,_tmpTitle,_tmpFavStat);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the normal and the exception path. The cursor is closed before its statement
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoItem> getVideoItemById(final String videoId) {
    // id is the primary key, so the list holds at most one item.
    final String _sql = "SELECT * FROM tb_vid_favs WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null videoId binds NULL, and `id = NULL` matches no row, so the result is then an empty
    // list rather than an exception.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    // The query and cleanup follow the same steps as getVideoItemAll; only the bound id argument
    // differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelname = CursorUtil.getColumnIndexOrThrow(_cursor, "channelname");
      final int _cursorIndexOfLowThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "low_thumbnail");
      final int _cursorIndexOfMediumThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_thumbnail");
      final int _cursorIndexOfHighThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "high_thumbnail");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFavStat = CursorUtil.getColumnIndexOrThrow(_cursor, "favStat");
      // Reading a single id still builds a list, sized from the row count, so callers see an empty
      // list instead of null when the id is absent.
      final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoItem _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpChannelname;
        if (_cursor.isNull(_cursorIndexOfChannelname)) {
          _tmpChannelname = null;
        } else {
          _tmpChannelname = _cursor.getString(_cursorIndexOfChannelname);
        }
        final String _tmpLow_thumbnail;
        if (_cursor.isNull(_cursorIndexOfLowThumbnail)) {
          _tmpLow_thumbnail = null;
        } else {
          _tmpLow_thumbnail = _cursor.getString(_cursorIndexOfLowThumbnail);
        }
        final String _tmpMedium_thumbnail;
        if (_cursor.isNull(_cursorIndexOfMediumThumbnail)) {
          _tmpMedium_thumbnail = null;
        } else {
          _tmpMedium_thumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
        }
        final String _tmpHigh_thumbnail;
        if (_cursor.isNull(_cursorIndexOfHighThumbnail)) {
          _tmpHigh_thumbnail = null;
        } else {
          _tmpHigh_thumbnail = _cursor.getString(_cursorIndexOfHighThumbnail);
        }
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFavStat;
        if (_cursor.isNull(_cursorIndexOfFavStat)) {
          _tmpFavStat = null;
        } else {
          _tmpFavStat = _cursor.getString(_cursorIndexOfFavStat);
        }
        // Built in the same constructor argument order as in getVideoItemAll.
        _item = new VideoItem(_tmpId,_tmpChannelname,_tmpLow_thumbnail,_tmpMedium_thumbnail,_tmpHigh_thumbnail,_tmpPublisher,_tmpTitle,_tmpFavStat);
        _result.add(_item);
      }
      // With no matching row, the loop body never runs and the list is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Static, so the database class can read it without creating this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a plain SQLite type, so no type converters are needed.
    return Collections.emptyList();
  }
}
