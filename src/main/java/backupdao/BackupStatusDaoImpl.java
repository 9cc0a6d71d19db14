/*
 * Runs backup-status SQL on a Room database against the images and files tables, storing each
 * BackupStatus as its constant name. The update methods each reuse one shared prepared statement,
 * bind status then hash, and write inside a transaction. The select methods borrow a pooled query,
 * bind the status and copy the hash column into a list. Every method converts the status through
 * statusToString first.
 */
package backupdao;

import android.database.Cursor;

import app.backup.model.BackupStatus;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BackupStatusDaoImpl implements BackupStatusDao {
    public final RoomDatabase __db;

    /**
     * Shared compiled UPDATE on images; each acquire must be matched by a release so later callers
     * can reuse it.
     */
    public final SharedSQLiteStatement imageStatusUpdate;

    public final SharedSQLiteStatement fileStatusUpdate;

    public BackupStatusDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.imageStatusUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringBuilder _sqlBuilder = new StringBuilder();
                // The first placeholder is backup_status and the second is hash, matching the bind
                // order in updateImageStatus.
                _sqlBuilder.append("UPDATE images SET backup_status=(?) WHERE hash = (?)");
                return _sqlBuilder.toString();
            }
        };
        this.fileStatusUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("UPDATE files SET backup_status=(?) WHERE hash = (?)");
                return _sqlBuilder.toString();
            }
        };
    }

    @Override
    public void updateImageStatus(final BackupStatus status, final String hash) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = imageStatusUpdate.acquire();
        int _argIndex = 1;
        // PROTECTED, for example, binds the text PROTECTED, the same form the select methods
        // compare against.
        final String _tmp = statusToString(status);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        // A null hash binds SQL NULL, and since hash = NULL is never true the update then changes
        // no rows.
        if (hash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, hash);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        // If the update throws, setTransactionSuccessful is skipped, so endTransaction rolls it
        // back; the finally block releases the statement either way.
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            imageStatusUpdate.release(_stmt);
        }
    }

    @Override
    public void updateFileStatus(final BackupStatus status, final String hash) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = fileStatusUpdate.acquire();
        int _argIndex = 1;
        final String _tmp = statusToString(status);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        if (hash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, hash);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            fileStatusUpdate.release(_stmt);
        }
    }

    /**
     * Maps each of the four known constants to its own name and null to null; any other constant
     * reaches the throw, so a new enum value needs a case here before it can be stored or queried.
     */
    public final String statusToString(BackupStatus _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case NOT_PROTECTED:
            return "NOT_PROTECTED";
            case PROTECTED:
            return "PROTECTED";
            case FAILED:
            return "FAILED";
            case NOT_SUPPORTED:
            return "NOT_SUPPORTED";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                + _value);
    }

    @Override
    public List<String> getFileHashesByStatus(final BackupStatus status) {
        final String _sql = "SELECT hash FROM files WHERE backup_status=(?)";
        // Borrows a pooled query with one argument slot; the release in finally returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp = statusToString(status);
        _statement.bindString(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized to the row count; no matching rows yields an empty list, never
            // null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A null hash column is kept as a null element rather than skipped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getImageHashesByStatus(final BackupStatus status) {
        final String _sql = "SELECT hash FROM images WHERE backup_status=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp = statusToString(status);
        _statement.bindString(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
