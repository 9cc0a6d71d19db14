/*
 * Reads every image row from the device MediaStore, keeps those whose file path exists on disk,
 * and reconciles them with the image rows in the local store, emitting progress events as it goes.
 * pull collects the rows, clears the table and stops if the device has none, then emits the count,
 * loads saved rows into a map keyed by path, and syncs each image in turn. The map is instance
 * state: loadSavedImages must fill it before syncImage reads it. Errors anywhere in the body are
 * logged and reported as Failed, and the work runs on ioDispatcher.
 */
package filemanager

import app.backup.event.ImagesPullEvent
import domain.ImageFile
import pull.ImagesPullManager
import app.data.repo.LocalStore
import app.measurement.AppUtils
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import backup.model.ProtectionMode
import backup.model.SavedImage
import logging.Logger

class ImagesPullManagerImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val dbRepository: LocalStore,
    private val logger: Logger,
    private val context: Context
) : ImagesPullManager {

    /**
     * Filled by loadSavedImages for each pull and cleared when a pull completes; being lateinit,
     * reading it before the first load throws.
     */
    private lateinit var savedDbImageModels: MutableMap<String, SavedImage>

    override fun pull(): Flow<ImagesPullEvent> = flow {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
        )
        val sortOrder = "${MediaStore.Images.Media.DISPLAY_NAME} ASC"

        val images = mutableListOf<ImageFile>()

        // If query returns null, images stays empty and the flow treats the device as having no
        // images, so the table is cleared.
        context.contentResolver.query(collection, projection, null, null, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                val size = cursor.getLong(sizeColumn)
                val path = cursor.getString(pathColumn)
                val date = cursor.getLong(dateColumn)
                // For example, id 42 yields the collection URI with /42 appended.
                val contentUri = ContentUris.withAppendedId(collection, id).toString()
                val dateTaken = AppUtils.formatIsoDateTime(date)

                val file = ImageFile(id, name, size, path, dateTaken, uri = contentUri)
                images.add(file)
            }
        }

        // Returning here skips ImageCount, so a collector sees only Cleared.
        if (clearIfDeviceEmpty(images)) {
            emit(ImagesPullEvent.Cleared)
            return@flow
        }

        // A DATA path may name a file that no longer exists; such entries are dropped and are not
        // counted.
        val filesOnDisk = mutableListOf<ImageFile>()
        for (image in images) {
            val file = File(image.path)
            if (file.exists()) {
                image.file = file
                filesOnDisk.add(image)
            }
        }

        // The total is emitted before any per-image event, so a collector can size its progress
        // display.
        emit(ImagesPullEvent.ImageCount(filesOnDisk.size))
        loadSavedImages()

        filesOnDisk.forEachIndexed { index, image ->
            val isProtected = syncImage(image)
            // The index runs from 0 to the emitted count minus one, over on-disk files only.
            emit(ImagesPullEvent.ImageChecked(index, image.size, isProtected))
        }

        // Not reached when an exception ends the flow, so the map then keeps its last contents.
        savedDbImageModels.clear()
    }.catch {
        logger.error(it, "Error: when trying enumarate image files")
        emit(ImagesPullEvent.Failed)
    }.flowOn(ioDispatcher)

    /**
     * Returns true only for an empty list, after deleting every row from the images table.
     */
    private suspend fun clearIfDeviceEmpty(images: List<ImageFile>): Boolean {
        if (images.isNotEmpty()) return false
        logger.debug("FILE_PULL_MANAGER", "Device hasn't got any image files")

        dbRepository.clearImages()
        logger.debug("FILE_PULL_MANAGER", "Clear rows from 'images' table in DB")

        return true
    }

    private suspend fun loadSavedImages() {
        // A fresh map per call, so rows from an earlier pull never linger.
        savedDbImageModels = LinkedHashMap()
        val rows = dbRepository.getAllImages()
        for (row in rows) {
            val file = File(row.path)
            if (file.exists()) {
                savedDbImageModels[row.path] = row
            } else {
                // Remove orphaned rows if image files were replaced or removed
                logger.debug("FILE_PULL_MANAGER", "Removes row from 'images' table: maybe image file was replaced or removed")
                dbRepository.removeImage(row)
            }
        }
    }

    /**
     * A path with no saved row gets a new NOT_PROTECTED row; a saved row whose size or date
     * differs is replaced with a fresh hash and NOT_PROTECTED; only an unchanged row reports its
     * saved status, true when it is PROTECTED.
     */
    private suspend fun syncImage(image: ImageFile): Boolean {
        val savedModel = savedDbImageModels[image.path]
        var isProtected = false

        if (savedModel != null) {
            if (image.size != savedModel.size || image.dateTaken != savedModel.date) {
                logger.debug("FILE_PULL_MANAGER", "Image file was changed. Updating appropriate row in 'images' table...")
                // The hash is computed only when image.file is set, which pull does for every
                // on-disk image.
                val hash = image.file?.let { FileUtils.computeFileHash(it) } ?: ""
                val newModel = SavedImage(image.id, image.name, image.size, image.path, image.dateTaken, ProtectionMode.NOT_PROTECTED, hash, image.uri)
                dbRepository.replaceImage(newModel)
            } else {
                isProtected = savedModel.backupStatus == ProtectionMode.PROTECTED
            }
        } else {
            logger.debug("FILE_PULL_MANAGER", "Adding image file data to 'images' table...")
            val hash = image.file?.let { FileUtils.computeFileHash(it) } ?: ""
            val newModel = SavedImage(image.id, image.name, image.size, image.path, image.dateTaken, ProtectionMode.NOT_PROTECTED, hash, image.uri)
            dbRepository.addImage(newModel)
        }

        return isProtected
    }
}
