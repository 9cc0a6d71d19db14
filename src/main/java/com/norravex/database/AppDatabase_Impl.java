/*
 * Implements AppDatabase on Room. createOpenHelper wraps the SQLite helper in a RoomOpenHelper
 * whose delegate does four things: it creates the images, folders and files tables with their
 * indexes, checks an existing schema against the expected one, drops the tables on destructive
 * migration, and relays create, open and destructive-migration events to the registered callbacks.
 * The InvalidationTracker watches the same three tables, and clearAllTables empties them in one
 * transaction. Each DAO accessor builds its implementation on first call under a lock on this
 * instance and caches it in a volatile field, so later calls return that same object. The schema
 * version is 1 and no auto-migrations are declared.
 */
package com.norravex.database;

import android.content.Context;

import androidx.room.InvalidationTracker;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached ImageDao; volatile so a thread that reads it outside the lock in imageDao() sees the
   * instance another thread stored under the lock.
   */
  public volatile ImageDao _imageDao;

  /**
   * Cached FolderDao returned by folderDao(); null until its first call.
   */
  public volatile FolderDao _fileDao;

  /**
   * Cached FileDao returned by fileDao(); null until its first call.
   */
  public volatile FileDao _folderDao;

  /**
   * Cached BackupStatusDao returned by backupStatusDao(); null until its first call.
   */
  public volatile BackupStatusDao _uploadDao;

  /**
   * Cached DeleteDao returned by deleteDao(); null until its first call.
   */
  public volatile DeleteDao _backupDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version; RoomOpenHelper compares the first hash string after the
    // delegate with the value in room_master_table, and createAllTables writes that same string
    // there.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // path is the primary key, so two images with one path cannot coexist, while id is only
        // indexed and may repeat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`path` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `date_taken_utc` TEXT NOT NULL, `backup_status` TEXT NOT NULL, `hash` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`path`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_images_id` ON `images` (`id`)");
        // This unique index repeats the primary key's uniqueness, but onValidateSchema expects it
        // by name, so removing it would fail validation.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_images_path` ON `images` (`path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_images_hash` ON `images` (`hash`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_images_backup_status` ON `images` (`backup_status`)");
        // uri must be unique across folders, and id is assigned by SQLite's autoincrement when
        // none is given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `folders` (`uri` TEXT NOT NULL, `name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `size` INTEGER NOT NULL, `files_count` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_folders_id` ON `folders` (`id`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_folders_uri` ON `folders` (`uri`)");
        // Files are keyed by uri, yet path also has a unique index, so both must be distinct per
        // row; top_folder is plain text with no foreign key to folders.
        db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`uri` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `date_taken_utc` TEXT NOT NULL, `backup_status` TEXT NOT NULL, `hash` TEXT NOT NULL, `top_folder` TEXT NOT NULL, PRIMARY KEY(`uri`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_files_path` ON `files` (`path`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_files_uri` ON `files` (`uri`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_files_hash` ON `files` (`hash`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_files_backup_status` ON `files` (`backup_status`)");
        // The row with id 42 holds the identity hash, and INSERT OR REPLACE overwrites it, so a
        // rebuilt database carries the current hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e26dbe2bdafa89589e6d8a5f828c3da2')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `images`");
        db.execSQL("DROP TABLE IF EXISTS `folders`");
        db.execSQL("DROP TABLE IF EXISTS `files`");
        // mCallbacks is null when no callbacks were added, hence the check; the indexed loop calls
        // them in list order.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database is stored before the invalidation tracker and the callbacks start, so
        // they already see it.
        AppDatabase_Impl.this.mDatabase = db;
        // Starts the tracker's bookkeeping on this connection so later writes to images, folders
        // or files can be reported to observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(8);
        // Arguments are name, type, not-null flag, then position in the primary key, where 0 means
        // not part of it, then default value (none here); path is position 1, the sole key column.
        _columnsImages.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
        _columnsImages.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsImages.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsImages.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsImages.put("date_taken_utc", new TableInfo.Column("date_taken_utc", "TEXT", true, 0, null, 1));
        _columnsImages.put("backup_status", new TableInfo.Column("backup_status", "TEXT", true, 0, null, 1));
        _columnsImages.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
        _columnsImages.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        // No foreign keys are declared, so the live table must report none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(4);
        _indicesImages.add(new TableInfo.Index("index_images_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesImages.add(new TableInfo.Index("index_images_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesImages.add(new TableInfo.Index("index_images_hash", false, Arrays.asList("hash"), Arrays.asList("ASC")));
        _indicesImages.add(new TableInfo.Index("index_images_backup_status", false, Arrays.asList("backup_status"), Arrays.asList("ASC")));
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        // TableInfo.read inspects the live table, so an extra, missing or retyped column, or a
        // differing index, makes the equals check fail.
        final TableInfo _existingImages = TableInfo.read(db, "images");
        if (!_infoImages.equals(_existingImages)) {
          // The message names the entity class behind the table and prints expected and found
          // definitions so the difference can be read off.
          return new RoomOpenHelper.ValidationResult(false, "images(com.norravex.common.db.dao.entity.ImageEntity).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        final HashMap<String, TableInfo.Column> _columnsFolders = new HashMap<String, TableInfo.Column>(5);
        _columnsFolders.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // Unlike the other key columns, id is not marked not-null, matching the folders DDL where
        // the autoincrement key has no NOT NULL.
        _columnsFolders.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFolders.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsFolders.put("files_count", new TableInfo.Column("files_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolders = new HashSet<TableInfo.Index>(2);
        _indicesFolders.add(new TableInfo.Index("index_folders_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesFolders.add(new TableInfo.Index("index_folders_uri", true, Arrays.asList("uri"), Arrays.asList("ASC")));
        final TableInfo _infoFolders = new TableInfo("folders", _columnsFolders, _foreignKeysFolders, _indicesFolders);
        final TableInfo _existingFolders = TableInfo.read(db, "folders");
        if (!_infoFolders.equals(_existingFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "folders(com.norravex.common.db.dao.entity.FolderEntity).\n"
                  + " Expected:\n" + _infoFolders + "\n"
                  + " Found:\n" + _existingFolders);
        }
        final HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(8);
        // uri is the only primary key column of files, at position 1, while path is an ordinary
        // not-null column with its own unique index.
        _columnsFiles.put("uri", new TableInfo.Column("uri", "TEXT", true, 1, null, 1));
        _columnsFiles.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsFiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsFiles.put("date_taken_utc", new TableInfo.Column("date_taken_utc", "TEXT", true, 0, null, 1));
        _columnsFiles.put("backup_status", new TableInfo.Column("backup_status", "TEXT", true, 0, null, 1));
        _columnsFiles.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
        _columnsFiles.put("top_folder", new TableInfo.Column("top_folder", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(4);
        _indicesFiles.add(new TableInfo.Index("index_files_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        _indicesFiles.add(new TableInfo.Index("index_files_uri", true, Arrays.asList("uri"), Arrays.asList("ASC")));
        _indicesFiles.add(new TableInfo.Index("index_files_hash", false, Arrays.asList("hash"), Arrays.asList("ASC")));
        _indicesFiles.add(new TableInfo.Index("index_files_backup_status", false, Arrays.asList("backup_status"), Arrays.asList("ASC")));
        final TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final TableInfo _existingFiles = TableInfo.read(db, "files");
        if (!_infoFiles.equals(_existingFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "files(com.norravex.common.db.dao.entity.FileEntity).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e26dbe2bdafa89589e6d8a5f828c3da2", "565098bcec7c3ee2a5a9c4f0ef4da6fd");
    final Context _context = config.context;
    final String _name = config.name;
    // The context is checked only here, after the RoomOpenHelper is built; a null one aborts with
    // IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback given here is the RoomOpenHelper, so every create, upgrade and open event
    // passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory in the configuration decides which SQLite helper implementation backs this
    // database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // RoomDatabase's abstract table wipe, written as room-compiler 2.6.1 generates it.
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the configuration allows main-thread queries, since the
    // deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `folders`");
      _db.execSQL("DELETE FROM `files`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and rolls back
      // otherwise; being in finally, it also runs when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file before VACUUM; the cursor is
      // closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction opened
      // by the caller is still active after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and the tracker watches only the
    // three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "images","folders","files");
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set, as no auto-migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the five DAOs maps to an empty list, so none requires a type converter to be
    // supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeleteDao.class, Collections.emptyList());
    _typeConvertersMap.put(FolderDao.class, Collections.emptyList());
    _typeConvertersMap.put(BackupStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(ImageDao.class, Collections.emptyList());
    _typeConvertersMap.put(FileDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ImageDao imageDao() {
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
  public FolderDao folderDao() {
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
  public FileDao fileDao() {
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
  public BackupStatusDao backupStatusDao() {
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
  public DeleteDao deleteDao() {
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
