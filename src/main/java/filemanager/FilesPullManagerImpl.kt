/*
 * Brings a local store of file records in line with the documents found under each saved folder
 * tree, and reports progress as a flow of pull events. pull reads the saved tags and walks each
 * tree through queryFiles. It then emits a count, then one check event per file from emitChanges,
 * and finally removes records whose URIs were not found. updateFiles and addFile together decide,
 * per file, whether to replace, insert or keep a record and whether it counts as protected. Work
 * runs on the injected dispatcher, and an exception ends the flow with Failed after logging.
 */
package filemanager

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.backup.event.ImagesPullEvent
import pull.FilesPullManager
import domain.PulledFile
import backup.model.FileModel
import backup.model.ProtectionMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger
import app.data.repo.LocalStore
import app.measurement.AppUtils
import model.UriSource

class FilesPullManagerImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val dbRepository: LocalStore,
    private val logger: Logger,
    private val context: Context
) : FilesPullManager {
    override fun pull(): Flow<ImagesPullEvent> {
        val fullFlow = flow {
            val tags = dbRepository.getAllTags()
            // With no tags, the store is cleared and NoFolders is emitted, so no folder is
            // queried.
            if (tags.isNotEmpty()) {
                val fileList: MutableList<PulledFile> = mutableListOf()
                tags.forEach { dir ->
                    val uri = Uri.parse(dir.folderUri)
                    queryFiles(uri, dir.folderUri).let { fileList.addAll(it) }
                }
                // dbFiles is read before any insert or replace, so both later passes compare
                // against the store as it was when the pull started.
                val dbFiles = dbRepository.getAllItems()
                // When the folders hold no files, only Cleared is emitted and both the change pass
                // and the deletion pass are skipped.
                if (fileList.isEmpty()) {
                    emit(ImagesPullEvent.Cleared)
                } else {
                    emit(ImagesPullEvent.ImageCount(fileList.size))

                    emitChanges(fileList, dbFiles, this)

                    // Deletion runs after every ImageChecked event has been emitted.
                    deleteMissingFiles(dbFiles, fileList)
                }
            } else {
                dbRepository.clearAll()
                emit(ImagesPullEvent.NoFolders)
            }
        }.catch {
            logger.error(
                it,
                "Error: when trying enumerate documents"
            )
            emit(ImagesPullEvent.Failed)
        }
        // flowOn moves the queries and store calls onto ioDispatcher, while the collector keeps
        // its own context.
        return fullFlow.flowOn(ioDispatcher)
    }

    private suspend fun FilesPullManagerImpl.emitChanges(
        fileList: List<PulledFile>,
        dbFiles: List<FileModel>,
        collector: FlowCollector<ImagesPullEvent>
    ) {
        // Although declared outside the loop, the flag is reset for each file: a file that matches
        // a record gets it from updateFiles, and any other file gets false from addFile.
        var protected = false
        fileList.forEachIndexed { index, file ->
            var modified = false
            // Here modified means a record with the same URI exists, not that the file changed.
            updateFiles(dbFiles, file, modified, protected).let {
                modified = it.first
                protected = it.second
            }

            protected = addFile(modified, file, protected)

            collector.emit(ImagesPullEvent.ImageChecked(index, file.size, protected))
        }
    }

    private suspend fun FilesPullManagerImpl.deleteMissingFiles(
        dbFiles: List<FileModel>,
        fileList: List<PulledFile>
    ) {
        // A record is kept only if its URI string exactly equals some pulled file's URI.
        dbFiles.forEach { dbFile ->
            var exist = false
            fileList.forEach { fileListFile ->
                if (dbFile.uri == fileListFile.uri) {
                    exist = true
                }
            }
            if (!exist) {
                dbRepository.removeItem(dbFile.uri)
            }
        }
    }

    /**
     * When no stored record matched, this hashes the URI into protectedPath, inserts the file and
     * reports it as unprotected. Otherwise it passes the incoming flag through.
     */
    private suspend fun addFile(
        modified: Boolean,
        file: PulledFile,
        protected: Boolean
    ): Boolean {
        // not exist
        if (!modified) {
            file.protectedPath = FileUtils.computeUriHash(UriSource(file.uri), context)
            dbRepository.insertItem(file)
            return false
        }
        return protected
    }

    private suspend fun updateFiles(
        dbFiles: List<FileModel>,
        file: PulledFile,
        modified: Boolean,
        protected: Boolean
    ): Pair<Boolean, Boolean> {
        var modified1 = modified
        var protected1 = protected
        // Every record is checked, so if several share the URI, the last one decides the returned
        // flag.
        dbFiles.forEach { dbFile ->
            if (file.uri == dbFile.uri) {
                modified1 = true
                // The date is compared as the formatted string built in queryFiles, and a
                // difference triggers a rehash and replace.
                if (file.date != dbFile.dateModified) {
                    file.protectedPath = FileUtils.computeUriHash(UriSource(file.uri), context)
                    dbRepository.replaceItem(file)
                    protected1 = false
                } else {
                    // protected if the same only
                    protected1 = dbFile.backupStatus == ProtectionMode.PROTECTED
                }
            }
        }
        return Pair(modified1, protected1)
    }

    /**
     * Recursive walk of a document tree. A null uri or an unresolvable tree throws, and pull's
     * catch handles it.
     */
    fun queryFiles(uri: Uri?, folderUri: String?): List<PulledFile> {
        val tree = DocumentFile.fromTreeUri(context, uri!!)
        val files = tree!!.listFiles().map {
            DocumentNode(it)
        }
        val fileList: MutableList<PulledFile> = mutableListOf()
        files.forEach {
            if (it.isDirectory) {
                val uriStr = it.uri.toString()
                // Directories whose URI contains ".thumbnails" (case-sensitive) are skipped
                // together with their whole subtree.
                if (!uriStr.contains(".thumbnails", ignoreCase = false)) {
                    queryFiles(it.uri, folderUri).let { childrenFiles ->
                        if (childrenFiles.isNotEmpty()) {
                            fileList.addAll(childrenFiles)
                        }
                    }
                }
                return@forEach
            }
            // Without a content resolver the file is skipped.
            val contentResolver = context.contentResolver ?: return@forEach
            contentResolver.query(it.uri, null, null, null, null)?.use { cursor ->
                val modifiedIndex: Int = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                val idIndex: Int = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                val mimeIndex: Int = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)
                val displayNameIndex: Int = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                val sizeIndex: Int = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE)
                cursor.moveToFirst()
                val id = cursor.getString(idIndex)
                val name = cursor.getString(displayNameIndex)
                val size = cursor.getLong(sizeIndex)
                val modified = cursor.getLong(modifiedIndex)
                val type = cursor.getString(mimeIndex)
                // Takes the text after the last colon of the document id, so "primary:DCIM/a.jpg"
                // gives "/storage/emulated/0/DCIM/a.jpg".
                val path = "/storage/emulated/0/${id.split(":").last()}"
                val formattedDate = AppUtils.formatIsoDateTime(modified)

                // Argument order: URI string, path, name, size, formatted date, MIME type, then
                // the owning folder URI.
                fileList.add(
                    PulledFile(
                        it.uri.toString(),
                        path,
                        name,
                        size,
                        formattedDate,
                        type,
                        folderUri
                    )
                )
            }
        }
        return fileList
    }
}
