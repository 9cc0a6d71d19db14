/*
 * Declares backup-status reads and writes for images and files: list the hashes that hold a given
 * status, or set the status of the row whose hash matches.
 */
package backupdao;

import app.backup.model.BackupStatus;
import app.backup.model.ImageEntity;
import dao.BaseDao;

import java.util.List;

public interface BackupStatusDao extends BaseDao<ImageEntity> {

    public abstract  List<String> getFileHashesByStatus(BackupStatus status);

    public abstract  void updateImageStatus(BackupStatus status,
            String hash);

    public abstract  void updateFileStatus(BackupStatus status, String hash);

    public abstract  List<String> getImageHashesByStatus(BackupStatus status);
}
