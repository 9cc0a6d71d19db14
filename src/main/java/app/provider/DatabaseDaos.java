/*
 * Maps a requested DAO interface to the matching accessor of the Room database and returns the DAO
 * typed as the requested class.
 */
package app.provider;

import app.backup.dao.FileDao;

import backupdao.BackupStatusDao;
import backupdao.DeleteDao;

import com.norravex.database.AppDatabase;

import dao.ImageDao;

/** The DAOs of the app's Room database, by interface. */
public final class DatabaseDaos implements cache.ResponseCache, provider.DataProvider {
    public final AppDatabase database;

    public DatabaseDaos(AppDatabase database) {
        this.database = database;
    }

    @Override
    public <T> T get(Class<T> daoClass) {
        // Matches by class identity, so a subtype or supertype of one of the listed interfaces is
        // rejected.
        Object dao;
        if (daoClass == BackupStatusDao.class) {
            dao = database.backupStatusDao();
        } else if (daoClass == ImageDao.class) {
            dao = database.imageDao();
        } else if (daoClass == FileDao.class) {
            dao = database.fileDao();
        } else if (daoClass == DeleteDao.class) {
            dao = database.deleteDao();
        } else {
            // Any class other than the four listed fails at once instead of yielding null.
            throw new IllegalArgumentException("No DAO " + daoClass.getName());
        }
        // cast checks the instance at run time before handing it out as T.
        return daoClass.cast(dao);
    }
}
