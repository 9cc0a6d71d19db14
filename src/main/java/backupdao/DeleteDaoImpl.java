/*
 * Empties the images, folders and files tables of a Room database, one table per method. Each
 * method borrows its own shared compiled DELETE statement, runs it inside a transaction off the
 * main thread, and releases the statement afterward. The methods are independent, so clearing all
 * three tables takes three calls, and each call commits on its own.
 */
package backupdao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteDaoImpl implements DeleteDao {
    public final RoomDatabase __db;

    /**
     * Reused compiled DELETE with no WHERE clause, so it removes every row of images; the same
     * holds for the two statements below.
     */
    public final SharedSQLiteStatement deleteImagesStatement;

    public final SharedSQLiteStatement deleteFoldersStatement;

    public final SharedSQLiteStatement deleteFilesStatement;

    public DeleteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteImagesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("DELETE FROM images");
                return _sqlBuilder.toString();
            }
        };
        this.deleteFoldersStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("DELETE FROM folders");
                return _sqlBuilder.toString();
            }
        };
        this.deleteFilesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("DELETE FROM files");
                return _sqlBuilder.toString();
            }
        };
    }

    @Override
    public void deleteAllImages() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteImagesStatement.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        // A failing delete skips setTransactionSuccessful, so endTransaction rolls back and the
        // table keeps its rows; the statement is released in either case.
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteImagesStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllFolders() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteFoldersStatement.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteFoldersStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllFiles() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteFilesStatement.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteFilesStatement.release(_stmt);
        }
    }
}
