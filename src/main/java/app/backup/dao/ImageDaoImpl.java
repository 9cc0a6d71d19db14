/*
 * Maps ImageEntity objects to rows of the images table and back, and provides insert, update,
 * delete, lookup, filter, sum and count operations on that table. Writes go through prepared
 * adapters built once in the constructor, and each write runs inside a database transaction. Reads
 * bind arguments to a pooled query, walk the cursor into new ImageEntity objects or scalars, and
 * then close the cursor and release the query. BackupStatus values are stored as their name
 * strings; statusToString and statusFromString convert in both directions for every bind and read.
 * observeFileCount returns a Flow that re-runs its count query whenever the images table changes.
 */
package app.backup.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.backup.model.BackupStatus;
import app.backup.model.ImageEntity;
import dao.ImageDao;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Class used to access tables associated with @Dao
public final class ImageDaoImpl implements ImageDao {
   /**
    * Database that every adapter, statement and query in this class runs against; transactions are
    * opened on it directly.
    */
   private final RoomDatabase database;
   
   /**
    * Writes whole entities with INSERT OR REPLACE, binding all eight columns.
    */
   private final EntityInsertionAdapter<ImageEntity> insertionAdapter;
   
   /**
    * Deletes rows by matching each entity's path.
    */
   private final EntityDeletionOrUpdateAdapter<ImageEntity> deletionAdapter;
   
   /**
    * Rewrites all eight columns of the row whose path equals the entity's path.
    */
   private final EntityDeletionOrUpdateAdapter<ImageEntity> updateAdapter;
   
   /**
    * Reusable statement that empties the images table; it is acquired and released around each
    * use.
    */
   private final SharedSQLiteStatement clearStatement;
   
   /**
    * Each adapter holds its SQL text and a bind method that fills the ? placeholders by position,
    * so the bind order must match the column order in createQuery.
    */
   public ImageDaoImpl(@NonNull final RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<ImageEntity>(__db) {
         @Override
         public void bind(final SupportSQLiteStatement statement, final ImageEntity entity) {
            // Placeholders 1 to 8 follow the column list in createQuery. Nullable string fields
            // get bindNull, while imageId and size are primitives and are bound directly.
            if (entity.path == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.path);
            }
            statement.bindLong(2, entity.imageId);
            if (entity.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.name);
            }
            statement.bindLong(4, entity.size);
            if (entity.date == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.date);
            }
            // The status is stored as its name string, and a null status stays a null column
            // value.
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
            if (entity.uri == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.uri);
            }
         }
  
         @NonNull
         @Override
         public String createQuery() {
            // OR REPLACE means a new row that conflicts with an existing row on a unique key
            // replaces that row instead of failing the insert.
            return "INSERT OR REPLACE INTO `images` (`path`,`id`,`name`,`size`,`date_taken_utc`,`backup_status`,`hash`,`uri`) VALUES (?,?,?,?,?,?,?,?)";
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ImageEntity>(__db) {
         @Override
         public void bind(final SupportSQLiteStatement statement, final ImageEntity entity) {
            // Only the path is bound, so deletion ignores every other field of the entity.
            if (entity.path == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.path);
            }
         }
  
         @NonNull
         @Override
         public String createQuery() {
            return "DELETE FROM `images` WHERE `path` = ?";
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<ImageEntity>(__db) {
         @Override
         public void bind(final SupportSQLiteStatement statement, final ImageEntity entity) {
            // Placeholders 1 to 8 are the new column values, bound in the same order the insert
            // adapter uses.
            if (entity.path == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.path);
            }
            statement.bindLong(2, entity.imageId);
            if (entity.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.name);
            }
            statement.bindLong(4, entity.size);
            if (entity.date == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.date);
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
            if (entity.uri == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.uri);
            }
            // Placeholder 9 is the WHERE path. Because it comes from the same entity as
            // placeholder 1, the row is found by path and its path is rewritten with the same
            // value.
            if (entity.path == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.path);
            }
         }
  
         @NonNull
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation fail this statement with an exception. That
            // exception leaves updateEntries before setTransactionSuccessful, so the whole batch
            // rolls back.
            return "UPDATE OR ABORT `images` SET `path` = ?,`id` = ?,`name` = ?,`size` = ?,`date_taken_utc` = ?,`backup_status` = ?,`hash` = ?,`uri` = ? WHERE `path` = ?";
         }
      };
      this.clearStatement = new SharedSQLiteStatement(__db) {
         @NonNull
         @Override
         public String createQuery() {
            // The statement has no WHERE clause, so it removes every row.
            final String _query = "DELETE FROM images";
            return _query;
         }
      };
   }
  
   // Converts a backup status to the string stored in the database
   @Nullable
   public final String statusToString(@Nullable final BackupStatus status) {
      // A null status maps to null so that the column can hold SQL NULL.
      if (status == null) {
         return null;
      } else {
         switch (status) {
            case NOT_PROTECTED: {
               return "NOT_PROTECTED";
            }
            case PROTECTED: {
               return "PROTECTED";
            }
            case FAILED: {
               return "FAILED";
            }
            case NOT_SUPPORTED: {
               return "NOT_SUPPORTED";
            }
            // Any constant not listed above throws, so a new BackupStatus constant needs a case
            // here and a matching case in statusFromString.
            default: {
               throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
            }
         }
      }
   }

   /**
    * Inverse of statusToString. Matching is exact and case-sensitive: "FAILED" gives FAILED, while
    * "failed" or any other unknown text throws IllegalArgumentException.
    */
   @Nullable
   public final BackupStatus statusFromString(@Nullable final String _value) {
      if (_value == null) {
         return null;
      } else {
         switch (_value) {
            case "NOT_PROTECTED": {
               return BackupStatus.NOT_PROTECTED;
            }
            case "PROTECTED": {
               return BackupStatus.PROTECTED;
            }
            case "FAILED": {
               return BackupStatus.FAILED;
            }
            case "NOT_SUPPORTED": {
               return BackupStatus.NOT_SUPPORTED;
            }
            default: {
               throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
         }
      }
   }
  
   @Override
   public void deleteAll() {
      // The statement is released in the finally block, so the shared statement can be reused even
      // if execution throws. If endTransaction runs without setTransactionSuccessful, the delete
      // rolls back.
      this.database.assertNotSuspendingTransaction();
      final SupportSQLiteStatement stmt = this.clearStatement.acquire();
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.clearStatement.release(stmt);
      }
   }
  
   //Get image entity from database based on path
   @Nullable
   public ImageEntity getByPath(final String path) {
      // Looks up one entity by its path and returns null when no row matches.
      final String _sql = "SELECT * FROM images WHERE path = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, path);
      this.database.assertNotSuspendingTransaction();
      // The query runs with no cancellation signal. The cursor has to be closed in the finally
      // block below.
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         // Column positions are looked up by name because SELECT * does not fix their order in the
         // query text. getColumnIndexOrThrow throws if a column is missing.
         final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken_utc");
         final int _cursorIndexOfBackupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_status");
         final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
         final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         final ImageEntity _result;
         // Only the first matching row is read, and any further rows are ignored.
         if (_cursor.moveToFirst()) {
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
               _tmpPath = null;
            } else {
               _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpId;
            // id and size are read with no null check, because they fill primitive long fields.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
               _tmpDate = null;
            } else {
               _tmpDate = _cursor.getString(_cursorIndexOfDateTaken);
            }
            final BackupStatus _tmpBackupStatus;
            final String _tmp;
            // An unrecognised status string makes statusFromString throw, so the read fails
            // instead of returning an entity.
            _tmp = _cursor.getString(_cursorIndexOfBackupStatus);
            _tmpBackupStatus = statusFromString(_tmp);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
               _tmpHash = null;
            } else {
               _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _result = new ImageEntity(_tmpPath,_tmpId,_tmpName,_tmpSize,_tmpDate,_tmpBackupStatus,_tmpHash,_tmpUri);
         } else {
            _result = null;
         }
         return _result;
      } finally {
         // The cursor is closed and the pooled query is returned on every path, including after an
         // exception.
         _cursor.close();
         _statement.release();
      }
   }
  
   // Used to retrieve all files in the database regardless of backup status
   @NonNull
   @Override
   public List<ImageEntity> getAllFiles() {
      // The columns are listed and aliased explicitly, so the fixed indexes 0 to 7 used below line
      // up with path, id, name, size, date_taken_utc, backup_status, hash and uri.
      final String _sql = "SELECT `images`.`path` AS `path`, `images`.`id` AS `id`, `images`.`name` AS `name`, `images`.`size` AS `size`, `images`.`date_taken_utc` AS `date_taken_utc`, `images`.`backup_status` AS `backup_status`, `images`.`hash` AS `hash`, `images`.`uri` AS `uri` FROM images";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         // The list is presized to the row count so it does not grow while rows are added.
         final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final ImageEntity _item;
            final String _tmpPath;
            // Index 0 is path; each index in this loop matches its position in the SELECT list
            // above.
            if (_cursor.isNull(0)) {
               _tmpPath = null;
            } else {
               _tmpPath = _cursor.getString(0);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(1);
            final String _tmpName;
            if (_cursor.isNull(2)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(2);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(3);
            final String _tmpDate;
            if (_cursor.isNull(4)) {
               _tmpDate = null;
            } else {
               _tmpDate = _cursor.getString(4);
            }
            final BackupStatus _tmpBackupStatus;
            final String _tmp;
            _tmp = _cursor.getString(5);
            _tmpBackupStatus = statusFromString(_tmp);
            final String _tmpHash;
            if (_cursor.isNull(6)) {
               _tmpHash = null;
            } else {
               _tmpHash = _cursor.getString(6);
            }
            final String _tmpUri;
            if (_cursor.isNull(7)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(7);
            }
            _item = new ImageEntity(_tmpPath,_tmpId,_tmpName,_tmpSize,_tmpDate,_tmpBackupStatus,_tmpHash,_tmpUri);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
  
   // Used to retrieve all images in the database which have one or more of the provided statuses
   @NonNull
   @Override
   public List<ImageEntity> getFilesByStatus(BackupStatus... status) {
      // One placeholder is added per status. For example, getFilesByStatus(PROTECTED, FAILED)
      // builds "... IN (?,?)" and binds "PROTECTED" and "FAILED".
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM images WHERE backup_status IN (");
      final int _inputSize = status.length;
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // The argument count equals the number of statuses passed in, which is the number of
      // placeholders appended.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Statuses are bound in order from index 1. A null element is bound as NULL, and in SQL a
      // NULL in an IN list never compares equal, so it matches no row.
      for (BackupStatus _item : status) {
         final String _tmp;
         _tmp = statusToString(_item);
         if (_tmp == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _tmp);
         }
         _argIndex++;
      }
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken_utc");
         final int _cursorIndexOfBackupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_status");
         final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
         final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         // A status match with no rows gives an empty list, not null.
         final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final ImageEntity _item_1;
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
               _tmpPath = null;
            } else {
               _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDateTaken)) {
               _tmpDate = null;
            } else {
               _tmpDate = _cursor.getString(_cursorIndexOfDateTaken);
            }
            final BackupStatus _tmpBackupStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfBackupStatus);
            _tmpBackupStatus = statusFromString(_tmp_1);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
               _tmpHash = null;
            } else {
               _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item_1 = new ImageEntity(_tmpPath,_tmpId,_tmpName,_tmpSize,_tmpDate,_tmpBackupStatus,_tmpHash,_tmpUri);
            _result.add(_item_1);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
  
   // Return the combined size of image files with the given statuses
   @Nullable
   @Override
   public Long sumSizeByStatus(BackupStatus... status) {
      // Uses the same IN-list construction as getFilesByStatus, but returns the total of the size
      // column.
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT sum(size) FROM images WHERE backup_status IN (");
      final int _inputSize = status.length;
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (BackupStatus _item : status) {
         final String _tmp;
         _tmp = statusToString(_item);
         if (_tmp == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _tmp);
         }
         _argIndex++;
      }
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         final Long _result;
         // sum over zero rows is SQL NULL. If no image has the given statuses, the single result
         // row is null and this method returns null rather than 0.
         if (_cursor.moveToFirst()) {
            final Long _tmp_1;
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
  
   // Number of files with the given status that are in the database
   @Nullable
   @Override
   public Integer countByStatus(BackupStatus status) {
      // IS is used instead of =, so a null status binds NULL and counts the rows whose
      // backup_status is NULL.
      final String _sql = "SELECT count() FROM images WHERE backup_status IS (?)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      final String _tmp;
      _tmp = statusToString(status);
      if (_tmp == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, _tmp);
      }
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         final Integer _result;
         // count() always yields exactly one row, so a table with no matching rows returns 0, not
         // null.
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
  
   // Runs the interface's default status update for the file at the given path inside a transaction
   @Override
   public void updateBackupStatus(final String path, final BackupStatus status) {
      // Whatever updateStatus does runs inside this transaction. If it throws,
      // setTransactionSuccessful is skipped and its changes roll back.
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         ImageDao.BackupStatusUpdater.updateStatus(this, path, status);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
  
   // Observe the number of images in the database
   @Override
   public Flow<Integer> observeFileCount() {
      // The query is acquired once and reused for every emission of the Flow.
      final String _sql = "SELECT count() FROM images";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The Flow runs call again each time the images table is reported as changed. The false
      // argument means the query is not wrapped in a transaction.
      return CoroutinesRoom.createFlow(this.database, false, new String[] {"images"}, new Callable<Integer>() {
         @Override
         public Integer call() {
            final Cursor _cursor = DBUtil.query(ImageDaoImpl.this.database, _statement, false, null);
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
               // Only the cursor is closed after each run; the statement stays alive for the next
               // re-query.
               _cursor.close();
            }
         }
  
         @Override
         public void finalize() {
            // The pooled query is released only when the Callable is finalized, because every
            // emission reuses it.
            _statement.release();
         }
      });
   }
  
   // Insert image entities into the database
   @Override
   public void insertEntries(final ImageEntity[] entries) {
      // All entries are inserted in one transaction, so an exception on any entry commits none of
      // them.
      this.database.assertNotSuspendingTransaction();
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(entries);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
  
   // Delete image entities from the database
   @Override
   public void deleteEntries(final ImageEntity[] entries) {
      this.database.assertNotSuspendingTransaction();
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         // The delete runs once per entity. An entity whose path matches no row affects nothing,
         // and the returned count of affected rows is not used.
         this.deletionAdapter.handleMultiple(entries);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
  
   // Update image entities in the database
   @Override
   public void updateEntries(final ImageEntity[] entries) {
      this.database.assertNotSuspendingTransaction();
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         // Each entity's row is updated by path in one transaction. Entities whose path matches no
         // row are skipped without an error.
         this.updateAdapter.handleMultiple(entries);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
}
