package backupdao;

import android.database.Cursor;

import app.backup.model.BackupStatus;

import h1.u_2;
import h1.w_2;
import h1.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import l1.f_2;

/**
 * Each update runs in its own transaction; the prepared statements are reused through
 * imageStatusUpdate and fileStatusUpdate.
 */
public final class BackupStatusDaoImpl implements BackupStatusDao {
    public final u_2 __db;

    public final y_2 imageStatusUpdate;

    public final y_2 fileStatusUpdate;

    public BackupStatusDaoImpl(u_2 __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.imageStatusUpdate = new y_2(__db) {
            @Override
            public String c() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("UPDATE images SET backup_status=(?) WHERE hash = (?)");
                return _sqlBuilder.toString();
            }
        };
        this.fileStatusUpdate = new y_2(__db) {
            @Override
            public String c() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("UPDATE files SET backup_status=(?) WHERE hash = (?)");
                return _sqlBuilder.toString();
            }
        };
    }

    @Override
    public void updateImageStatus(final BackupStatus status, final String hash) {
        __db.b();
        final f_2 _stmt = imageStatusUpdate.a();
        int _argIndex = 1;
        // A null status yields null here, but z is still called with it rather than R, so null is
        // not bound through the NULL path.
        final String _tmp = statusToString(status);
        _stmt.z(_argIndex, _tmp);
        _argIndex = 2;
        // A null hash is bound as SQL NULL, and "hash = NULL" matches no row, so the update then
        // changes nothing.
        if (hash == null) {
            _stmt.R(_argIndex);
        } else {
            _stmt.z(_argIndex, hash);
        }
        // The statement is acquired and bound before the transaction opens; the finally block ends
        // the transaction and hands the statement back to imageStatusUpdate even if execution
        // throws.
        __db.a();
        __db.i();
        try {
            _stmt.J();
            // Only reached when J returns normally, so a failed update is not committed.
            __db.n();
        } finally {
            __db.j();
            imageStatusUpdate.d(_stmt);
        }
    }

    @Override
    public void updateFileStatus(final BackupStatus status, final String hash) {
        __db.b();
        final f_2 _stmt = fileStatusUpdate.a();
        int _argIndex = 1;
        final String _tmp = statusToString(status);
        _stmt.z(_argIndex, _tmp);
        _argIndex = 2;
        if (hash == null) {
            _stmt.R(_argIndex);
        } else {
            _stmt.z(_argIndex, hash);
        }
        __db.a();
        __db.i();
        try {
            _stmt.J();
            __db.n();
        } finally {
            __db.j();
            fileStatusUpdate.d(_stmt);
        }
    }

    /**
     * Stores the enum by constant name; a new BackupStatus constant needs a case here or it throws
     * instead of writing an unreadable value.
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
        // One placeholder; index 1 is the status string.
        final w_2 _statement = w_2.a(_sql, 1);
        int _argIndex = 1;
        final String _tmp = statusToString(status);
        _statement.z(_argIndex, _tmp);
        __db.b();
        final Cursor _cursor = j1.c_2.b(__db, _statement, false, null);
        try {
            // Presized to the row count; null hashes are kept as null entries, so callers may see
            // nulls and duplicates.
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
            // Cursor and statement are released even if reading a row throws.
            _cursor.close();
            _statement.o();
        }
    }

    @Override
    public List<String> getImageHashesByStatus(final BackupStatus status) {
        final String _sql = "SELECT hash FROM images WHERE backup_status=(?)";
        final w_2 _statement = w_2.a(_sql, 1);
        int _argIndex = 1;
        final String _tmp = statusToString(status);
        _statement.z(_argIndex, _tmp);
        __db.b();
        final Cursor _cursor = j1.c_2.b(__db, _statement, false, null);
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
            _statement.o();
        }
    }
}
