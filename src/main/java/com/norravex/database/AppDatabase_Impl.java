package com.norravex.database;

import android.content.Context;

import androidx.room.InvalidationTracker;

import h1.k_2;
import h1.u_2;
import h1.v_2;

import app.backup.dao.FileDao;
import app.backup.dao.FileDaoImpl;
import app.backup.dao.FolderDao;
import app.backup.dao.FolderDaoImpl;
import dao.ImageDao;
import app.backup.dao.ImageDaoImpl;
import backupdao.BackupStatusDao;
import backupdao.BackupStatusDaoImpl;
import backupdao.DeleteDao;
import backupdao.DeleteDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room database implementation for the images, folders and files tables, with one lazily built DAO
 * per getter.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile ImageDao _imageDao;

  public volatile FolderDao _fileDao;

  public volatile FileDao _folderDao;

  public volatile BackupStatusDao _uploadDao;

  public volatile DeleteDao _backupDao;

  @Override
  public l1.c_2 d(k_2 config) {
    // The two hash strings passed to this callback must match the identity hash stored in
    // room_master_table, or opening fails.
    final v_2 _openCallback = new v_2(config, new v_2.a_2(1) {
      @Override
      public void a(final l1.a_2 db) {
        // Runs only when the database file is first created; every statement uses IF NOT EXISTS,
        // so running it again does nothing.
        db.y("CREATE TABLE IF NOT EXISTS `images` (`path` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `date_taken_utc` TEXT NOT NULL, `backup_status` TEXT NOT NULL, `hash` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`path`))");
        db.y("CREATE INDEX IF NOT EXISTS `index_images_id` ON `images` (`id`)");
        db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_images_path` ON `images` (`path`)");
        db.y("CREATE INDEX IF NOT EXISTS `index_images_hash` ON `images` (`hash`)");
        db.y("CREATE INDEX IF NOT EXISTS `index_images_backup_status` ON `images` (`backup_status`)");
        // With AUTOINCREMENT, folder ids are never reused after rows are deleted, and a null id
        // gets the next one.
        db.y("CREATE TABLE IF NOT EXISTS `folders` (`uri` TEXT NOT NULL, `name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `size` INTEGER NOT NULL, `files_count` INTEGER NOT NULL)");
        db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_folders_id` ON `folders` (`id`)");
        db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_folders_uri` ON `folders` (`uri`)");
        db.y("CREATE TABLE IF NOT EXISTS `files` (`uri` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `date_taken_utc` TEXT NOT NULL, `backup_status` TEXT NOT NULL, `hash` TEXT NOT NULL, `top_folder` TEXT NOT NULL, PRIMARY KEY(`uri`))");
        db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_files_path` ON `files` (`path`)");
        db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_files_uri` ON `files` (`uri`)");
        db.y("CREATE INDEX IF NOT EXISTS `index_files_hash` ON `files` (`hash`)");
        db.y("CREATE INDEX IF NOT EXISTS `index_files_backup_status` ON `files` (`backup_status`)");
        db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the single fixed row holding the identity hash; INSERT OR REPLACE keeps it as
        // one row.
        db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e26dbe2bdafa89589e6d8a5f828c3da2')");
      }

      @Override
      public void b(final l1.a_2 db) {
        // Drops all three tables, so every stored row is lost; the tables are then rebuilt empty.
        db.y("DROP TABLE IF EXISTS `images`");
        db.y("DROP TABLE IF EXISTS `folders`");
        db.y("DROP TABLE IF EXISTS `files`");
        final List<? extends u_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void c(final l1.a_2 db) {
        final List<? extends u_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void d(final l1.a_2 db) {
        // The open database is stored before k(db) and the callbacks run, so they already see it.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.k(db);
        final List<? extends u_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void f(final l1.a_2 db) {
        j1.c_2.a(db);
      }

      @Override
      public void e(final l1.a_2 db) {
      }

      // Validates the on-disk schema against the expected one; the first mismatched table is
      // reported with both descriptions.
      @Override
      public v_2.b_2 g(final l1.a_2 db) {
        final HashMap<String, j1.e_2.a_2> _columnsImages = new HashMap<String, j1.e_2.a_2>(8);
        // Argument 1 in the fourth position marks path as the primary key; all other image columns
        // use 0.
        _columnsImages.put("path", new j1.e_2.a_2("path", "TEXT", true, 1, null, 1));
        _columnsImages.put("id", new j1.e_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsImages.put("name", new j1.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsImages.put("size", new j1.e_2.a_2("size", "INTEGER", true, 0, null, 1));
        _columnsImages.put("date_taken_utc", new j1.e_2.a_2("date_taken_utc", "TEXT", true, 0, null, 1));
        _columnsImages.put("backup_status", new j1.e_2.a_2("backup_status", "TEXT", true, 0, null, 1));
        _columnsImages.put("hash", new j1.e_2.a_2("hash", "TEXT", true, 0, null, 1));
        _columnsImages.put("uri", new j1.e_2.a_2("uri", "TEXT", true, 0, null, 1));
        final HashSet<j1.e_2.b_2> _foreignKeysImages = new HashSet<j1.e_2.b_2>(0);
        final HashSet<j1.e_2.d_2> _indicesImages = new HashSet<j1.e_2.d_2>(4);
        _indicesImages.add(new j1.e_2.d_2("index_images_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesImages.add(new j1.e_2.d_2("index_images_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesImages.add(new j1.e_2.d_2("index_images_hash", false, Arrays.asList("hash"), Arrays.asList("ASC")));
        _indicesImages.add(new j1.e_2.d_2("index_images_backup_status", false, Arrays.asList("backup_status"), Arrays.asList("ASC")));
        final j1.e_2 _infoImages = new j1.e_2("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final j1.e_2 _existingImages = j1.e_2.a(db, "images");
        // Any difference in columns, foreign keys or indices makes the whole validation fail; it
        // stops here without checking folders or files.
        if (!_infoImages.equals(_existingImages)) {
          return new v_2.b_2(false, "images(com.norravex.common.db.dao.entity.ImageEntity).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        final HashMap<String, j1.e_2.a_2> _columnsFolders = new HashMap<String, j1.e_2.a_2>(5);
        _columnsFolders.put("uri", new j1.e_2.a_2("uri", "TEXT", true, 0, null, 1));
        _columnsFolders.put("name", new j1.e_2.a_2("name", "TEXT", true, 0, null, 1));
        // The id column is nullable and is the primary key, as the AUTOINCREMENT column in the
        // create statement expects.
        _columnsFolders.put("id", new j1.e_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsFolders.put("size", new j1.e_2.a_2("size", "INTEGER", true, 0, null, 1));
        _columnsFolders.put("files_count", new j1.e_2.a_2("files_count", "INTEGER", true, 0, null, 1));
        final HashSet<j1.e_2.b_2> _foreignKeysFolders = new HashSet<j1.e_2.b_2>(0);
        final HashSet<j1.e_2.d_2> _indicesFolders = new HashSet<j1.e_2.d_2>(2);
        _indicesFolders.add(new j1.e_2.d_2("index_folders_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesFolders.add(new j1.e_2.d_2("index_folders_uri", true, Arrays.asList("uri"), Arrays.asList("ASC")));
        final j1.e_2 _infoFolders = new j1.e_2("folders", _columnsFolders, _foreignKeysFolders, _indicesFolders);
        final j1.e_2 _existingFolders = j1.e_2.a(db, "folders");
        if (!_infoFolders.equals(_existingFolders)) {
          return new v_2.b_2(false, "folders(com.norravex.common.db.dao.entity.FolderEntity).\n"
                  + " Expected:\n" + _infoFolders + "\n"
                  + " Found:\n" + _existingFolders);
        }
        final HashMap<String, j1.e_2.a_2> _columnsFiles = new HashMap<String, j1.e_2.a_2>(8);
        _columnsFiles.put("uri", new j1.e_2.a_2("uri", "TEXT", true, 1, null, 1));
        _columnsFiles.put("path", new j1.e_2.a_2("path", "TEXT", true, 0, null, 1));
        _columnsFiles.put("name", new j1.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsFiles.put("size", new j1.e_2.a_2("size", "INTEGER", true, 0, null, 1));
        _columnsFiles.put("date_taken_utc", new j1.e_2.a_2("date_taken_utc", "TEXT", true, 0, null, 1));
        _columnsFiles.put("backup_status", new j1.e_2.a_2("backup_status", "TEXT", true, 0, null, 1));
        _columnsFiles.put("hash", new j1.e_2.a_2("hash", "TEXT", true, 0, null, 1));
        _columnsFiles.put("top_folder", new j1.e_2.a_2("top_folder", "TEXT", true, 0, null, 1));
        final HashSet<j1.e_2.b_2> _foreignKeysFiles = new HashSet<j1.e_2.b_2>(0);
        final HashSet<j1.e_2.d_2> _indicesFiles = new HashSet<j1.e_2.d_2>(4);
        _indicesFiles.add(new j1.e_2.d_2("index_files_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesFiles.add(new j1.e_2.d_2("index_files_uri", true, Arrays.asList("uri"), Arrays.asList("ASC")));
        _indicesFiles.add(new j1.e_2.d_2("index_files_hash", false, Arrays.asList("hash"), Arrays.asList("ASC")));
        _indicesFiles.add(new j1.e_2.d_2("index_files_backup_status", false, Arrays.asList("backup_status"), Arrays.asList("ASC")));
        final j1.e_2 _infoFiles = new j1.e_2("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final j1.e_2 _existingFiles = j1.e_2.a(db, "files");
        if (!_infoFiles.equals(_existingFiles)) {
          return new v_2.b_2(false, "files(com.norravex.common.db.dao.entity.FileEntity).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        return new v_2.b_2(true, null);
      }
    }, "e26dbe2bdafa89589e6d8a5f828c3da2", "565098bcec7c3ee2a5a9c4f0ef4da6fd");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context is rejected here, before the SQLite helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The final false is passed into the helper configuration, which then builds the helper
    // through config.a.
    final l1.c_2.b_2 _sqliteConfig = new l1.c_2.b_2(_context, _name, _openCallback, false);
    final l1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the three table names whose changes are tracked; no shadow tables or views exist.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "images","folders","files");
  }

  @Override
  public List<i1.b_2> e(final Map<Class<? extends i1.a_2>, i1.a_2> autoMigrationSpecs) {
    // No auto-migrations exist, so an empty list is returned whatever specs are given.
    return Arrays.asList(new i1.b_2[0]);
  }

  @Override
  public Set<Class<? extends i1.a_2>> f() {
    final HashSet<Class<? extends i1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends i1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Each DAO maps to an empty list, so none of them needs type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeleteDao.class, Collections.emptyList());
    _typeConvertersMap.put(FolderDao.class, Collections.emptyList());
    _typeConvertersMap.put(BackupStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(ImageDao.class, Collections.emptyList());
    _typeConvertersMap.put(FileDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the volatile field lets a built DAO be read without a lock, and the
   * synchronized recheck makes sure only one instance is ever created.
   */
  @Override
  public ImageDao getImageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDaoImpl(this);
        }
        return _imageDao;
      }
    }
  }

  @Override
  public FolderDao getFileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FolderDaoImpl(this);
        }
        return _fileDao;
      }
    }
  }

  @Override
  public FileDao getFolderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FileDaoImpl(this);
        }
        return _folderDao;
      }
    }
  }

  @Override
  public BackupStatusDao getUploadDao() {
    if (_uploadDao != null) {
      return _uploadDao;
    } else {
      synchronized(this) {
        if(_uploadDao == null) {
          _uploadDao = new BackupStatusDaoImpl(this);
        }
        return _uploadDao;
      }
    }
  }

  @Override
  public DeleteDao getBackupDao() {
    if (_backupDao != null) {
      return _backupDao;
    } else {
      synchronized(this) {
        if(_backupDao == null) {
          _backupDao = new DeleteDaoImpl(this);
        }
        return _backupDao;
      }
    }
  }
}
