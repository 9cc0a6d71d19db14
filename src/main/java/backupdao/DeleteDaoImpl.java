package backupdao;

import h1.u_2;
import h1.y_2;

import java.util.concurrent.atomic.AtomicBoolean;

import l1.f_2;

/**
 * Each delete runs and commits in its own transaction, so clearing all three tables is not atomic
 * across them.
 */
public final class DeleteDaoImpl implements DeleteDao {
    public final u_2 __db;

    public final y_2 deleteImagesStatement;

    public final y_2 deleteFoldersStatement;

    public final y_2 deleteFilesStatement;

    public DeleteDaoImpl(u_2 __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteImagesStatement = new y_2(__db) {
            @Override
            public String c() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("DELETE FROM images");
                return _sqlBuilder.toString();
            }
        };
        this.deleteFoldersStatement = new y_2(__db) {
            @Override
            public String c() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("DELETE FROM folders");
                return _sqlBuilder.toString();
            }
        };
        this.deleteFilesStatement = new y_2(__db) {
            @Override
            public String c() {
                StringBuilder _sqlBuilder = new StringBuilder();
                _sqlBuilder.append("DELETE FROM files");
                return _sqlBuilder.toString();
            }
        };
    }

    @Override
    public void deleteAllImages() {
        __db.b();
        final f_2 _stmt = deleteImagesStatement.a();
        // The transaction begins after statement acquisition; j in finally ends it and the
        // statement is returned regardless of outcome.
        __db.a();
        __db.i();
        try {
            _stmt.J();
            __db.n();
        } finally {
            __db.j();
            deleteImagesStatement.d(_stmt);
        }
    }

    @Override
    public void deleteAllFolders() {
        __db.b();
        final f_2 _stmt = deleteFoldersStatement.a();
        __db.a();
        __db.i();
        try {
            _stmt.J();
            __db.n();
        } finally {
            __db.j();
            deleteFoldersStatement.d(_stmt);
        }
    }

    @Override
    public void deleteAllFiles() {
        __db.b();
        final f_2 _stmt = deleteFilesStatement.a();
        __db.a();
        __db.i();
        try {
            _stmt.J();
            __db.n();
        } finally {
            __db.j();
            deleteFilesStatement.d(_stmt);
        }
    }
}
