/*
 * Builds the files pass as one cold flow run on ioDispatcher. It first gets the key and path, the
 * user name and the pending files, then pushes each file through hash protection, upload and
 * protection with flatMapConcat, so one file finishes every stage before the next starts. The
 * stages' results become BackupEvents emitted straight into the outer flow, and collect drives the
 * chain.
 */
package app.backup.file

import app.backup.data.BackupAndUploadData
import app.backup.data.BackupData
import app.backup.data.BackupParameters
import app.backup.data.FileInformation
import app.data.repo.ItemRepository
import app.data.repo.LocalStore
import app.result.getOrThrow
import app.util2.generateGuid
import auth.credential.CredentialProvider
import backup.protect.ProtectFileByHashContext
import backup.protect.ProtectFileContext
import backup.protect.invoke
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import logging.Logger
import processor.BackupEvent
import processor.FilesBackupProcessor

/**
 * The files pass of the backup run, one pending document at a time: by hash first; a document the
 * server lacks is uploaded and then protected. Found: a document is protected now; Uploaded: its
 * data was sent; Skipped: its upload failed (the worker counts these per path).
 */
class FileBackupProcessorImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val backupRepository: ItemRepository,
    private val protectByHash: ProtectFileByHashContext,
    private val dbRepository: LocalStore,
    private val userSession: CredentialProvider,
    private val fileUpload: FileUpload,
    private val protect: ProtectFileContext,
    private val logger: Logger,
) : FilesBackupProcessor {

    /**
     * Needed because flatMapConcat is an experimental coroutines API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun process(): Flow<BackupEvent> = flow {
        // getOrThrow inside fetchKeyAndPath lets a failed fetch end the flow with that exception
        // before any file is read or any event emitted.
        val (secretKey, path) = fetchKeyAndPath()
        val userName = userSession.credentials().userName
        // The pending list is read once per run; rows that become pending later wait for the next
        // run.
        val files = dbRepository.getPendingFiles()
        logger.info("files for backup - ${files.size}")

        // Each file gets a fresh guid here, while user name, path and key are shared by all.
        files.asFlow()
            .map { file ->
                BackupData(
                    BackupParameters(generateGuid(), userName, path, secretKey),
                    FileInformation(0, file.name, file.path, file.size, file.dateModified, file.sha256, file.uri)
                )
            }
            .flatMapConcat { backupData: BackupData ->
                protectByHash(backupData) { size -> emit(BackupEvent.Found(size)) }
            }
            .flatMapConcat { backupData: BackupData ->
                val file = backupData.fileInfo
                // When the upload flow completes empty, onEmpty emits Skipped into the outer flow
                // and no document reaches the protect stage, so no Uploaded or second Found
                // follows for that file.
                fileUpload(backupData).onEmpty { this@flow.emit(BackupEvent.Skipped(file.fullFilePath, file.originalFileSize)) }
            }
            .onEach { uploadData: BackupAndUploadData ->
                emit(BackupEvent.Uploaded(uploadData.backupData.fileInfo.originalFileSize))
            }
            .flatMapConcat { uploadData: BackupAndUploadData -> protect(uploadData) }
            .onEach { size -> emit(BackupEvent.Found(size)) }
            .collect()
    }.flowOn(ioDispatcher)

    /** The account's encryption key and backup path, fetched together; either failure ends the pass. */
    private suspend fun fetchKeyAndPath(): Pair<String, String> = coroutineScope {
        // Both requests start together; coroutineScope waits for both, and an exception thrown in
        // this scope cancels the other request.
        val key = async { backupRepository.fetchAll() }
        val path = async { backupRepository.loadPageCount(0) }
        key.await().getOrThrow().key to path.await().getOrThrow().path
    }
}
