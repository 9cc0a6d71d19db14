package app.backup.dao;

import android.database.Cursor;

import app.backup.model.FolderEntity;
import h1.j_2;
import h1.m_2;
import h1.n_2;
import h1.u_2;
import h1.w_2;
import h1.y_2;
import j1.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access object for the folders table. Inserts replace rows on a key clash, and each write is
 * one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDaoImpl implements FolderDao {
  public final u_2 __db;

  public final n_2<FolderEntity> __insertionAdapterOfFolderEntity;

  public final m_2<FolderEntity> __updateAdapterOfFolderEntity;

  public final y_2 __preparedStmtOfDeleteFolderByUri;

  public FolderDaoImpl(u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderEntity = new n_2<FolderEntity>(__db) {
      @Override
      public String c() {
        // The id column is bound from the count field. Room would normally use a field named id,
        // so this name mismatch is easy to miss.
        return "INSERT OR REPLACE INTO `folders` (`uri`,`name`,`id`,`size`,`files_count`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(l1.f_2 statement, final FolderEntity entity) {
        if (entity.uri == null) {
          statement.R(1);
        } else {
          statement.z(1, entity.uri);
        }
        if (entity.folderName == null) {
          statement.R(2);
        } else {
          statement.z(2, entity.folderName);
        }
        // count is a boxed Long and may be null. size and fileCount are primitives and are always
        // bound.
        if (entity.count == null) {
          statement.R(3);
        } else {
          statement.v0(3, entity.count);
        }
        statement.v0(4, entity.size);
        statement.v0(5, entity.fileCount);
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfFolderEntity = new m_2<FolderEntity>(__db) {
      @Override
      public String c() {
        // Rows are matched by id, not uri, and id comes from count. An entity with a null count
        // binds NULL in the WHERE clause, which matches nothing, so the update is silently
        // skipped.
        return "UPDATE OR ABORT `folders` SET `uri` = ?,`name` = ?,`id` = ?,`size` = ?,`files_count` = ? WHERE `id` = ?";
      }

      @Override
      public void e(l1.f_2 statement, final FolderEntity entity) {
        if (entity.uri == null) {
          statement.R(1);
        } else {
          statement.z(1, entity.uri);
        }
        if (entity.folderName == null) {
          statement.R(2);
        } else {
          statement.z(2, entity.folderName);
        }
        if (entity.count == null) {
          statement.R(3);
        } else {
          statement.v0(3, entity.count);
        }
        statement.v0(4, entity.size);
        statement.v0(5, entity.fileCount);
        if (entity.count == null) {
          statement.R(6);
        } else {
          statement.v0(6, entity.count);
        }
      }
    };
    this.__preparedStmtOfDeleteFolderByUri = new y_2(__db) {
      @Override
      public String c() {
        return "DELETE FROM folders WHERE uri = ?";
      }
    };
  }

  @Override
  public void insertEntries(final Object[] entities) {
    __db.b();
    __db.a();
    __db.i();
    try {
      // The cast needs an actual FolderEntity[] array, not an Object[] holding folders.
      __insertionAdapterOfFolderEntity.g((FolderEntity[]) entities);
      __db.n();
    } finally {
      __db.j();
    }
  }

  @Override
  public void updateEntries(final Object[] entities) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __updateAdapterOfFolderEntity.f((FolderEntity[]) entities);
      __db.n();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteFolderByUri(final String folderUri) {
    __db.b();
    final l1.f_2 _stmt = __preparedStmtOfDeleteFolderByUri.a();
    // A null uri is bound as NULL, and "=" never matches NULL, so nothing is deleted.
    if (folderUri == null) {
      _stmt.R(1);
    } else {
      _stmt.z(1, folderUri);
    }
    __db.a();
    __db.i();
    try {
      _stmt.J();
      __db.n();
    } finally {
      __db.j();
      __preparedStmtOfDeleteFolderByUri.d(_stmt);
    }
  }

  @Override
  public List<FolderEntity> getAllFolders() {
    final String _sql = "SELECT `folders`.`uri` AS `uri`, `folders`.`name` AS `name`, `folders`.`id` AS `id`, `folders`.`size` AS `size`, `folders`.`files_count` AS `files_count` FROM folders";
    final w_2 _statement = w_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
        // Only uri and name go through the constructor. count, size and fileCount are set on the
        // object afterwards.
        _item = new FolderEntity(_tmpUri,_tmpFolderName);
          final Long _tmpCount;
          if (_cursor.isNull(_cursorIndexOfCount)) {
            _tmpCount = null;
          } else {
            // The id column is read back into count, mirroring how the adapters bind it.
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
      _statement.o();
    }
  }

  @Override
  public lb.f_2<List<FolderEntity>> observeFolders() {
    final String _sql = "SELECT `folders`.`uri` AS `uri`, `folders`.`name` AS `name`, `folders`.`id` AS `id`, `folders`.`size` AS `size`, `folders`.`files_count` AS `files_count` FROM folders";
    final w_2 _statement = w_2.a(_sql, 0);
    // Re-queries on each change to the folders table. The statement lives as long as the callable
    // and is released in finalize.
    return j_2.a(__db, false, new String[]{"folders"}, new Callable<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.o();
      }
    });
  }

  @Override
  public int countFolders() {
    final String _sql = "SELECT count() FROM folders";
    final w_2 _statement = w_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
      _statement.o();
    }
  }

  @Override
  public lb.f_2<Integer> observeFolderCount() {
    final String _sql = "SELECT count() FROM folders";
    final w_2 _statement = w_2.a(_sql, 0);
    return j_2.a(__db, false, new String[]{"folders"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
            // Yields null when there is no row, unlike countFolders, which falls back to 0.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.o();
      }
    });
  }
}
