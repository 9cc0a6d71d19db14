package app.backup.dao;

import app.backup.model.BackupStatus;
import app.backup.model.FileEntity;
import common.BaseDao;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The files table: one row per document found under the chosen folders.
 */
public interface FileDao extends BaseDao<FileEntity> {
    void updateBackupStatus(String path, BackupStatus backupStatus);

    void deleteAll();

    void deleteByUri(String uri);

    FileEntity getFileByUri(String uri);

    List getFilesByStatus(BackupStatus... statuses);

    Integer countByStatus(BackupStatus status);

    Flow<Integer> observeFileCount();

    Long sumSizeByStatus(BackupStatus... statuses);

    List<FileEntity> getAllFiles();

    /** Replaces the stored row of the path with a copy that carries the new status. */
    final class BackupStatusUpdater {
        public static void updateStatus(FileDao thisp, String path, BackupStatus backupStatus) {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(backupStatus, "backupStatus");
            for (FileEntity file : thisp.getAllFiles()) {
                if (file.path.equals(path)) {
                    thisp.updateEntries(new FileEntity[]{new FileEntity(file.uri, file.path, file.name, file.size, file.dateModified, backupStatus, file.sha256, file.topFolderUri)});
                }
            }
        }
    }
}
