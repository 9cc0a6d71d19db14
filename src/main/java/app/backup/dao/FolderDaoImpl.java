/*
 * Gives Room-backed access to the folders table, in the same pattern as the files table. Writes
 * check they are off the main thread and run in their own transaction, and reads bind into pooled
 * queries and map cursor rows to FolderEntity. Each entity is built from uri and name through its
 * constructor, then count, size and fileCount are set as fields. The id column is carried by the
 * entity's count field both when writing and when reading, and updates find their row by that
 * value. Two methods return flows that Room re-runs whenever the folders table changes: one emits
 * the folder list and one emits its count.
 */
package app.backup.dao;

import android.database.Cursor;

import app.backup.model.FolderEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDaoImpl implements FolderDao {
  public final RoomDatabase __db;

  // INSERT OR REPLACE: a row that collides on a unique key replaces the stored one instead of
  // failing.
  public final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  public final EntityDeletionOrUpdateAdapter<FolderEntity> __updateAdapterOfFolderEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFolderByUri;

  public FolderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is uri 1, name 2, id 3, size 4, files_count 5. folderName is written
        // to name, count to id and fileCount to files_count.
        return "INSERT OR REPLACE INTO `folders` (`uri`,`name`,`id`,`size`,`files_count`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final FolderEntity entity) {
        if (entity.uri == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.uri);
        }
        if (entity.folderName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.folderName);
        }
        // count is a boxed Long, so a null count stores NULL in id. size and fileCount are
        // primitives and are always bound.
        if (entity.count == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.count);
        }
        statement.bindLong(4, entity.size);
        statement.bindLong(5, entity.fileCount);
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id. A constraint conflict aborts and throws, so updateEntries ends
        // its transaction without success and the whole batch rolls back.
        return "UPDATE OR ABORT `folders` SET `uri` = ?,`name` = ?,`id` = ?,`size` = ?,`files_count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final FolderEntity entity) {
        if (entity.uri == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.uri);
        }
        if (entity.folderName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.folderName);
        }
        if (entity.count == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.count);
        }
        statement.bindLong(4, entity.size);
        statement.bindLong(5, entity.fileCount);
        // Parameter 6 is the WHERE key and is taken from count again. A null count binds NULL, and
        // id = NULL matches no row, so that entity updates nothing.
        if (entity.count == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.count);
        }
      }
    };
    this.__preparedStmtOfDeleteFolderByUri = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM folders WHERE uri = ?";
      }
    };
  }

  // All folders in the array are inserted in one transaction, so they commit together or, if one
  // throws, not at all.
  @Override
  public void insertEntries(final FolderEntity[] entities) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolderEntity.insert((FolderEntity[]) entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(final FolderEntity[] entities) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfFolderEntity.handleMultiple((FolderEntity[]) entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes only folder rows whose uri equals the argument. A null uri binds NULL and deletes
  // nothing. The shared statement is released in finally even when the delete throws.
  @Override
  public void deleteFolderByUri(final String folderUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderByUri.acquire();
    if (folderUri == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, folderUri);
    }
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolderByUri.release(_stmt);
    }
  }

  @Override
  public List<FolderEntity> getAllFolders() {
    // Fixed indexes 0 to 4 match the aliased select list. Changing the list means changing these
    // indexes too.
    final String _sql = "SELECT `folders`.`uri` AS `uri`, `folders`.`name` AS `name`, `folders`.`id` AS `id`, `folders`.`size` AS `size`, `folders`.`files_count` AS `files_count` FROM folders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUri = 0;
      final int _cursorIndexOfFolderName = 1;
      final int _cursorIndexOfCount = 2;
      final int _cursorIndexOfSize = 3;
      final int _cursorIndexOfFileCount = 4;
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        // Only uri and name go through the constructor. The other three columns are assigned to
        // fields afterwards, and a NULL id becomes a null count.
        _item = new FolderEntity(_tmpUri,_tmpFolderName);
          final Long _tmpCount;
          if (_cursor.isNull(_cursorIndexOfCount)) {
            _tmpCount = null;
          } else {
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
          }
        _item.count = _tmpCount;
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.size = _tmpSize;
        final int _tmpFileCount;
        _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
        _item.fileCount = _tmpFileCount;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The query is acquired once and shared by every run. Each time the folders table is
  // invalidated, Room calls call() again and the flow emits a fresh list.
  @Override
  public kotlinx.coroutines.flow.Flow<List<FolderEntity>> observeFolders() {
    final String _sql = "SELECT `folders`.`uri` AS `uri`, `folders`.`name` AS `name`, `folders`.`id` AS `id`, `folders`.`size` AS `size`, `folders`.`files_count` AS `files_count` FROM folders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"folders"}, new Callable<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUri = 0;
          final int _cursorIndexOfFolderName = 1;
          final int _cursorIndexOfCount = 2;
          final int _cursorIndexOfSize = 3;
          final int _cursorIndexOfFileCount = 4;
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderEntity _item;
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            _item = new FolderEntity(_tmpUri,_tmpFolderName);
              final Long _tmpCount;
              if (_cursor.isNull(_cursorIndexOfCount)) {
                _tmpCount = null;
              } else {
                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
              }
            _item.count = _tmpCount;
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.size = _tmpSize;
            final int _tmpFileCount;
            _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
            _item.fileCount = _tmpFileCount;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each run, while the query is released only when the callable
          // is finalized.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a primitive int and falls back to 0 if no row comes back. count() itself yields one
  // row, so an empty table also gives 0.
  @Override
  public int countFolders() {
    final String _sql = "SELECT count() FROM folders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flow form of countFolders: the count is re-queried after each change to folders and emitted as
  // an Integer. The null branches cover a missing or NULL row, which count() does not produce.
  @Override
  public kotlinx.coroutines.flow.Flow<Integer> observeFolderCount() {
    final String _sql = "SELECT count() FROM folders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"folders"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
