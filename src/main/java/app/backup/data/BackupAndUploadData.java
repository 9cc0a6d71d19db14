/*
 * Immutable pair of a BackupData and its UploadData. The constructor passes each to
 * Preconditions.checkNotNull, so neither public field should hold null.
 */
package app.backup.data;

import app.util2.Preconditions;

public final class BackupAndUploadData {
    public final BackupData backupData;
    public final UploadData uploadData;

    public BackupAndUploadData(BackupData backupData, UploadData uploadData) {
        Preconditions.checkNotNull(backupData, "backupData");
        Preconditions.checkNotNull(uploadData, "uploadData");
        this.backupData = backupData;
        this.uploadData = uploadData;
    }
}
