package app.data.repo

import app.backup.model.BackupStatus
import backup.model.ProtectionMode
import com.norravex.database.AppDatabase

// The backup run's outcome of an item, on the files and images tables.

/** Sets the status of the file with this uri, or else of the photo at this path. */
fun AppDatabase.markItem(uri: String, mode: ProtectionMode) {
    val file = fileDao().getFileByUri(uri)
    if (file != null) {
        fileDao().updateBackupStatus(file.path, BackupStatus.valueOf(mode.name))
    } else {
        markImage(uri, mode)
    }
}

/** Sets the status of the photo at this path. */
fun AppDatabase.markImage(path: String, mode: ProtectionMode) {
    imageDao().updateBackupStatus(path, BackupStatus.valueOf(mode.name))
}
