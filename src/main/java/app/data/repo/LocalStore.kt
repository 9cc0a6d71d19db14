package app.data.repo

import backup.model.FileModel
import backup.model.FolderInfo
import backup.model.ProtectionMode
import backup.model.SavedImage
import domain.PulledFile
import kotlinx.coroutines.flow.Flow
import model.ProgressInfo

/**
 * Local persistence of the chosen folders, the files found under them and the phone's photos,
 * under the names the scan, the folder screen and the backup run call.
 */
interface LocalStore {
    /** The chosen folders, read once. */
    suspend fun getAllTags(): List<FolderInfo>

    /** The chosen folders, again on every change; folders not yet measured get their size counted. */
    fun getDirectories(): Flow<List<FolderInfo>>

    /** The number of chosen folders, again on every change. */
    fun observeFolders(): Flow<Int>

    /**
     * The number of chosen folders read once, unlike observeFolders, which repeats on every
     * change.
     */
    suspend fun countFolders(): Int

    /** Stores a chosen folder: [uri] is its tree URI, [name] its display name. */
    suspend fun saveTag(uri: String, name: String)

    /** Forgets the chosen folder with this tree URI. */
    suspend fun removeTag(uri: String)

    /** Every file row of the chosen folders. */
    suspend fun getAllItems(): List<FileModel>

    /** Adds a newly found file. */
    suspend fun insertItem(file: PulledFile)

    /** Replaces the row of a file whose date changed; it is not protected any more. */
    suspend fun replaceItem(file: PulledFile)

    /** Drops the row of a file that is gone. */
    suspend fun removeItem(uri: String)

    /** Drops every file row. */
    suspend fun clearAll()

    /** Every stored photo. */
    suspend fun getAllImages(): List<SavedImage>

    /** Adds a newly found photo. */
    suspend fun addImage(image: SavedImage)

    /** Replaces the row of a photo whose size or date changed. */
    suspend fun replaceImage(image: SavedImage)

    /** Drops the row of a photo whose file is gone. */
    suspend fun removeImage(image: SavedImage)

    /** Drops every photo row. */
    suspend fun clearImages()

    /** Counts of processed and protected items, again on every change of the files or photos. */
    fun backupStateFlow(): Flow<ProgressInfo>

    /** Photos still to be backed up. */
    suspend fun getRecentEntries(): List<SavedImage>

    /** The number of files still to be backed up. */
    suspend fun getCount(): Int

    /** Marks the file at this path as one that cannot be backed up. */
    suspend fun markUnsupported(path: String)

    /**
     * In LocalStoreImpl these are files not yet protected plus those that failed before, so a
     * failed file is tried again on the next run.
     */
    suspend fun getPendingFiles(): List<FileModel>

    /**
     * Photos with the same pending statuses as getPendingFiles, so failed photos are also tried
     * again.
     */
    suspend fun getPendingImages(): List<SavedImage>

    // Backup run: the outcome of each item.

    /** Sets the status of the file with this uri, or else of the photo at this path. */
    suspend fun updateItem(uri: String, mode: ProtectionMode)

    /** Sets the status of the photo at this path. */
    suspend fun saveItem(fileId: String, mode: ProtectionMode)
}
