/*
 * Gives Room-backed access to the files table. Each write checks it is off the main thread and
 * runs inside its own database transaction. Each read binds its parameters into a pooled query and
 * reads the result off a cursor. Insert and update go through two adapters built once in the
 * constructor, and the two deletes reuse shared statements that are acquired and released around
 * each call. BackupStatus crosses the database boundary as its constant name, through
 * statusToString on every bind and stringToStatus on every row read. updateBackupStatus wraps the
 * interface's status helper, which reads all rows and writes back changed copies through
 * updateEntries, in one outer transaction.
 */
package app.backup.dao;

import android.database.Cursor;

import app.backup.model.BackupStatus;
import app.backup.model.FileEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDaoImpl implements FileDao {
  // The database that every adapter, shared statement and query here runs against, and on which
  // each write begins and ends its transaction.
  public final RoomDatabase __db;

  // Built once in the constructor. It binds the eight FileEntity fields to the eight placeholders
  // of an INSERT OR REPLACE, so a row that collides on a unique key replaces the stored one
  // instead of failing.
  public final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity;

  // Binds every field to the SET list and binds the entity's uri a second time for the WHERE
  // clause, so each entity updates the row whose uri equals its own.
  public final EntityDeletionOrUpdateAdapter<FileEntity> __updateAdapterOfFileEntity;

  // Compiled once and lent out per call through acquire and release, so repeated deletes reuse one
  // statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByUri;

  public FileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder numbers that bind uses: uri 1, path 2, name 3,
        // size 4, date_taken_utc 5, backup_status 6, hash 7, top_folder 8. The dateModified field
        // is stored in date_taken_utc and sha256 in hash.
        return "INSERT OR REPLACE INTO `files` (`uri`,`path`,`name`,`size`,`date_taken_utc`,`backup_status`,`hash`,`top_folder`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Each reference field is checked first, so a null field is stored as SQL NULL. size is a
      // primitive long and is always bound.
      @Override
      public void bind(SupportSQLiteStatement statement, final FileEntity entity) {
        if (entity.uri == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.uri);
        }
        if (entity.path == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.path);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        statement.bindLong(4, entity.size);
        if (entity.dateModified == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.dateModified);
        }
        // The status is stored as its constant name: PROTECTED is bound as the text PROTECTED, and
        // a null status becomes NULL.
        final String _tmp = statusToString(entity.backupStatus);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.sha256 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.sha256);
        }
        if (entity.topFolderUri == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.topFolderUri);
        }
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict aborts the statement and throws.
        // updateEntries then never reaches setTransactionSuccessful, so the whole batch rolls
        // back.
        return "UPDATE OR ABORT `files` SET `uri` = ?,`path` = ?,`name` = ?,`size` = ?,`date_taken_utc` = ?,`backup_status` = ?,`hash` = ?,`top_folder` = ? WHERE `uri` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final FileEntity entity) {
        if (entity.uri == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.uri);
        }
        if (entity.path == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.path);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        statement.bindLong(4, entity.size);
        if (entity.dateModified == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.dateModified);
        }
        final String _tmp = statusToString(entity.backupStatus);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.sha256 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.sha256);
        }
        if (entity.topFolderUri == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.topFolderUri);
        }
        // Parameter 9 is the WHERE key. It is taken from the same uri that parameter 1 sets, so
        // the key column keeps its value. A null uri binds NULL, and uri = NULL matches no row.
        if (entity.uri == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.uri);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM files";
      }
    };
    this.__preparedStmtOfDeleteByUri = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM files WHERE uri = ?";
      }
    };
  }

  // The whole array is inserted in one transaction. setTransactionSuccessful is reached only if
  // every insert returned, so a failure part way through leaves none of the array stored.
  @Override
  public void insertEntries(final FileEntity[] entities) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileEntity.insert((FileEntity[]) entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per entity. An entity whose uri has no row changes
  // nothing, while a thrown conflict rolls back every entity in the array.
  @Override
  public void updateEntries(final FileEntity[] entities) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfFileEntity.handleMultiple((FileEntity[]) entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBackupStatus(final String path, final BackupStatus backupStatus) {
    // Runs the interface's status helper inside one transaction.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The helper scans every row and calls updateEntries for each row whose path matches. That
      // inner transaction nests in this one, so all matches commit together. For example, two rows
      // sharing one path both get the new status, or neither does if an update throws.
      FileDao.BackupStatusUpdater.updateStatus(this, path, backupStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByUri(final String uri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUri.acquire();
    // Bound before the transaction starts. A null uri binds NULL, and uri = NULL matches no row,
    // so nothing is deleted.
    if (uri == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uri);
    }
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUri.release(_stmt);
    }
  }

  // Looks up each column index by name because SELECT * does not spell out the column order. It
  // maps the first row to a FileEntity, and returns null when no row has the uri.
  public FileEntity getFileByUri(final String uri) {
    final String _sql = "SELECT * FROM files WHERE uri = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uri);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken_utc");
      final int _cursorIndexOfBackupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_status");
      final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTopFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "top_folder");
      final FileEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getString(_cursorIndexOfDateModified);
        }
        final BackupStatus _tmpBackupStatus;
        final String _tmp;
        // backup_status goes through stringToStatus, which turns a null string into a null status
        // and throws IllegalArgumentException for any text other than the four constant names.
        _tmp = _cursor.getString(_cursorIndexOfBackupStatus);
        _tmpBackupStatus = stringToStatus(_tmp);
        final String _tmpSha256;
        if (_cursor.isNull(_cursorIndexOfSha256)) {
          _tmpSha256 = null;
        } else {
          _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
        }
        final String _tmpTopFolderUri;
        if (_cursor.isNull(_cursorIndexOfTopFolderUri)) {
          _tmpTopFolderUri = null;
        } else {
          _tmpTopFolderUri = _cursor.getString(_cursorIndexOfTopFolderUri);
        }
        _result = new FileEntity(_tmpUri,_tmpPath,_tmpName,_tmpSize,_tmpDateModified,_tmpBackupStatus,_tmpSha256,_tmpTopFolderUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, so they are freed on the
      // null result and on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Adds one placeholder per status. For example, PROTECTED and FAILED give IN (?,?), with
  // PROTECTED bound as argument 1 and FAILED as argument 2. The argument count passed to acquire
  // always equals the placeholder count.
  @Override
  public List getFilesByStatus(final BackupStatus... status) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM files WHERE backup_status IN (");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (BackupStatus _item : status) {
      final String _tmp = statusToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken_utc");
      final int _cursorIndexOfBackupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_status");
      final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTopFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "top_folder");
      // The list is sized from the cursor's row count. When no row matches, the result is an empty
      // list, not null.
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item_1;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getString(_cursorIndexOfDateModified);
        }
        final BackupStatus _tmpBackupStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfBackupStatus);
        _tmpBackupStatus = stringToStatus(_tmp_1);
        final String _tmpSha256;
        if (_cursor.isNull(_cursorIndexOfSha256)) {
          _tmpSha256 = null;
        } else {
          _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
        }
        final String _tmpTopFolderUri;
        if (_cursor.isNull(_cursorIndexOfTopFolderUri)) {
          _tmpTopFolderUri = null;
        } else {
          _tmpTopFolderUri = _cursor.getString(_cursorIndexOfTopFolderUri);
        }
        // The constructor takes the eight values in table column order, the same order the insert
        // and update adapters bind.
        _item_1 = new FileEntity(_tmpUri,_tmpPath,_tmpName,_tmpSize,_tmpDateModified,_tmpBackupStatus,_tmpSha256,_tmpTopFolderUri);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer countByStatus(final BackupStatus status) {
    // IS compares NULL as equal, unlike "=". A null status is bound as NULL.
    final String _sql = "SELECT count() FROM files WHERE backup_status IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = statusToString(status);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // count() yields exactly one row, so the result is the number of matching rows, or 0 when
      // none match.
      if (_cursor.moveToFirst()) {
        final Integer _tmp_1;
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(0);
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The query is acquired once and reused by every run of the callable. Room re-runs the callable
  // whenever the files table is written, and the flow emits the new count.
  @Override
  public kotlinx.coroutines.flow.Flow<Integer> observeFileCount() {
    final String _sql = "SELECT count() FROM files";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"files"}, new Callable<Integer>() {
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
          // Only the cursor closes per run. The query stays acquired for later runs and is
          // released in finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // SQLite's sum() over no matching rows is NULL, so this returns null rather than 0. For example,
  // sizes 100 and 250 on matching rows give 350.
  @Override
  public Long sumSizeByStatus(final BackupStatus... status) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT sum(size) FROM files WHERE backup_status IN (");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (BackupStatus _item : status) {
      final String _tmp = statusToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp_1;
        // The NULL check is what produces the null result when no row matches.
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(0);
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fixed indexes 0 to 7 can be used here because the select list names and aliases every column
  // in that order. Changing the list means changing these indexes too.
  @Override
  public List<FileEntity> getAllFiles() {
    final String _sql = "SELECT `files`.`uri` AS `uri`, `files`.`path` AS `path`, `files`.`name` AS `name`, `files`.`size` AS `size`, `files`.`date_taken_utc` AS `date_taken_utc`, `files`.`backup_status` AS `backup_status`, `files`.`hash` AS `hash`, `files`.`top_folder` AS `top_folder` FROM files";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUri = 0;
      final int _cursorIndexOfPath = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfSize = 3;
      final int _cursorIndexOfDateModified = 4;
      final int _cursorIndexOfBackupStatus = 5;
      final int _cursorIndexOfSha256 = 6;
      final int _cursorIndexOfTopFolderUri = 7;
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getString(_cursorIndexOfDateModified);
        }
        final BackupStatus _tmpBackupStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackupStatus);
        _tmpBackupStatus = stringToStatus(_tmp);
        final String _tmpSha256;
        if (_cursor.isNull(_cursorIndexOfSha256)) {
          _tmpSha256 = null;
        } else {
          _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
        }
        final String _tmpTopFolderUri;
        if (_cursor.isNull(_cursorIndexOfTopFolderUri)) {
          _tmpTopFolderUri = null;
        } else {
          _tmpTopFolderUri = _cursor.getString(_cursorIndexOfTopFolderUri);
        }
        _item = new FileEntity(_tmpUri,_tmpPath,_tmpName,_tmpSize,_tmpDateModified,_tmpBackupStatus,_tmpSha256,_tmpTopFolderUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each of the four constants to its own name, which is the text stored in backup_status.
  // Null maps to null. The default branch throws for any constant not listed in this switch.
  public final String statusToString(final BackupStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NOT_PROTECTED:
          return "NOT_PROTECTED";
        case PROTECTED:
          return "PROTECTED";
        case FAILED:
          return "FAILED";
        case NOT_SUPPORTED:
          return "NOT_SUPPORTED";
        default:
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // The inverse of statusToString. The switch compares with equals, so the match is exact and
  // case-sensitive: PROTECTED gives BackupStatus.PROTECTED, while lowercase protected throws
  // IllegalArgumentException. Null stays null.
  public final BackupStatus stringToStatus(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "NOT_PROTECTED":
          return BackupStatus.NOT_PROTECTED;
        case "PROTECTED":
          return BackupStatus.PROTECTED;
        case "FAILED":
          return BackupStatus.FAILED;
        case "NOT_SUPPORTED":
          return BackupStatus.NOT_SUPPORTED;
        default:
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
