/*
 * Data access for image entries: status updates, queries and size sums filtered by status, counts,
 * a flow of the file count, and bulk deletes, with bulk insert and update inherited from
 * common.BaseDao. BackupStatusUpdater carries out a status change as a lookup by path followed by
 * a bulk update of a rebuilt copy.
 */
package dao;

import app.backup.dao.ImageDaoImpl;
import app.backup.model.BackupStatus;
import app.backup.model.ImageEntity;
import common.BaseDao;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ImageDao extends BaseDao<ImageEntity> {
    void updateBackupStatus(String path, BackupStatus backupStatus);

    void deleteAll();

    List getFilesByStatus(BackupStatus... statuses);

    Long sumSizeByStatus(BackupStatus... status);

    List<ImageEntity> getAllFiles();

    Flow<Integer> observeFileCount();

    Integer countByStatus(BackupStatus status);

    void deleteEntries(ImageEntity[] entries);

    /** Replaces the stored entry for the path with a copy that carries the new status. */
    final class BackupStatusUpdater {
        public static void updateStatus(ImageDao thisp, String path, BackupStatus backupStatus) {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(backupStatus, "backupStatus");
            // Works only when the DAO is an ImageDaoImpl; the cast throws ClassCastException for
            // any other implementation.
            final ImageDaoImpl dao = (ImageDaoImpl) thisp;
            // If getByPath returns null, the next line throws NullPointerException when it reads
            // the entry's fields.
            final ImageEntity image = dao.getByPath(path);
            dao.updateEntries(new ImageEntity[]{new ImageEntity(image.path, image.imageId, image.name, image.size, image.date, backupStatus, image.sha256, image.uri)});
        }
    }
}
