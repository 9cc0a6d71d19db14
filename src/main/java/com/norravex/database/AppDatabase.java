package com.norravex.database;

import h1.u_2;

import app.backup.dao.FileDao;
import app.backup.dao.FolderDao;
import dao.ImageDao;
import backupdao.BackupStatusDao;
import backupdao.DeleteDao;

/**
 * Abstract Room database; each getter returns the DAO for the tables listed in the generated
 * implementation.
 */
public abstract class AppDatabase extends u_2 {
    public abstract ImageDao getImageDao();
    public abstract FolderDao getFileDao();
    public abstract FileDao getFolderDao();
    public abstract BackupStatusDao getUploadDao();
    public abstract DeleteDao getBackupDao();
}
