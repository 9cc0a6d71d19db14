/*
 * Declares the Room database with five abstract DAO accessors. AppDatabase_Impl supplies them, and
 * callers use them to reach the images, folders and files tables.
 */
package com.norravex.database;

import androidx.room.RoomDatabase;

import app.backup.dao.FileDao;
import app.backup.dao.FolderDao;
import dao.ImageDao;
import backupdao.BackupStatusDao;
import backupdao.DeleteDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ImageDao imageDao();
    public abstract FolderDao folderDao();
    public abstract FileDao fileDao();
    public abstract BackupStatusDao backupStatusDao();
    public abstract DeleteDao deleteDao();
}
