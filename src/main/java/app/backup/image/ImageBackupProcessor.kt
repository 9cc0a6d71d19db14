/*
 * Runs an image backup as one cold flow of progress events. It reads an optional saved password,
 * fetches a key and a path from the item repository in parallel, and builds shared backup
 * parameters. Each recent saved image then passes in turn through hash protection, upload and the
 * protect call. Progress events are emitted to the caller from inside these stages, and nothing
 * runs until the caller collects the flow.
 */
package app.backup.image

import app.backup.data.BackupAndUploadData
import app.backup.data.BackupData
import app.backup.data.BackupParameters
import app.backup.data.FileInformation
import app.data.repo.ItemRepository
import app.data.repo.LocalStore
import error.ErrorType
import logging.Logger
import app.result.Result
import app.result.getFailureOrNull
import app.result.getOrThrow
import app.result.isSuccess
import auth.credential.CredentialProvider as UserSession
import app.util2.generateGuid
import backup.protect.ProtectImageByHashContext
import backup.protect.ProtectImageContext
import backup.protect.invoke
import backup.model.SavedImage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import preferences.AppPreferences

class ImageBackupProcessor(
    private val ioDispatcher: CoroutineDispatcher,
    private val backupRepository: ItemRepository,
    private val protectByHash: ProtectImageByHashContext,
    private val localStorage: AppPreferences,
    private val dbRepository: LocalStore,
    private val userSession: UserSession,
    private val imageUpload: ImageUpload,
    private val protect: ProtectImageContext,
    private val logger: Logger,
) : BackupProcessor {

    override fun backupImages(): Flow<BackupProgress> {
        return flow {
            val key: String? = localStorage.getUserPassword()

            // Store the saved user password, if there is one
            key?.let {
                coroutineScope { storeKey(password = key) }
            }

            // Suspends until both fetches finish and throws if either failed, so the flow ends
            // before any image is read.
            val (secretKey: String, path: String) = fetchKeyAndPath()

            // Every image gets a copy of these parameters with a fresh guid, so this first guid
            // never reaches a BackupData.
            val initialParams = BackupParameters(
                generateGuid(),
                userSession.credentials().userName,
                path,
                secretKey
            )

            logger.debug("BACKUP_PROCESSOR", "Formed initial backup parameters for path = $path")

            // Load the images to back up
            val images: List<SavedImage> = dbRepository.getRecentEntries()
            logger.info("images for backup - ${images.size}")

            // distinctUntilChanged drops only consecutive equal entries, so repeats elsewhere in
            // the list are still backed up. Each flatMapConcat finishes one element's inner flow
            // before taking the next, so images move through the stages one at a time.
            images
                .asFlow()
                .distinctUntilChanged()
                // Build the backup models
                .map { savedImage: SavedImage ->
                    BackupData(
                        initialParams.copy(uuid = generateGuid()),
                        FileInformation(
                            0,
                            savedImage.name,
                            savedImage.path,
                            savedImage.size,
                            savedImage.date,
                            savedImage.sha256,
                            ""
                        )
                    )
                }
                // Protect by hash, reporting the transferred bytes
                .flatMapConcat { backupData: BackupData ->
                    protectByHash(backupData) { transferred: Long ->
                        emit(BackupProgress.Transferred(bytesCopied = transferred))
                    }
                }
                // Start uploads to cloud
                .flatMapConcat { backupData: BackupData ->
                    imageUpload(backupData)
                }
                .onEach { uploadData: BackupAndUploadData ->
                    emit(BackupProgress.Uploaded(uploadData.backupData.fileInfo.originalFileSize))
                }
                // Call our protect API with the uploaded data
                .flatMapConcat { uploadData: BackupAndUploadData ->
                    protect(uploadData)
                }
                .onEach { transferred: Long ->
                    emit(BackupProgress.Transferred(bytesCopied = transferred))
                }
                .collect()
        }.flowOn(ioDispatcher)
    }

    private suspend fun storeKey(password: String) {
    }

    /**
     * coroutineScope cancels the other fetch if one of the async blocks throws.
     */
    private suspend fun fetchKeyAndPath(): Pair<String, String> {
        return coroutineScope {
            // Fetch current user key
            val asyncKey = async {
                backupRepository.fetchAll()
            }

            // Fetch current user backup path
            val asyncPath = async {
                backupRepository.loadPageCount(0)
            }

            // Both requests are already running, so awaiting the key first does not delay the
            // path.
            val keyResult = asyncKey.await()
            val pathResult = asyncPath.await()

            val result: Result<Pair<String, String>> = try {
                when {
                    keyResult.isSuccess && pathResult.isSuccess -> {
                        val (key, path) = keyResult.getOrThrow() to pathResult.getOrThrow()

                        logger.debug(
                            tag = "BACKUP_PROCESSOR",
                            message = "Images - Received key and path = ${path.path}"
                        )

                        Result.Data(key.key to path.path)
                    }

                    else -> {
                        // If both fetches failed, the key's failure is returned and the path's is
                        // dropped.
                        keyResult.getFailureOrNull()
                            ?: pathResult.getFailureOrNull()!!
                    }
                }
            } catch (e: Throwable) {
                // Any throwable from the branches above, such as one from getOrThrow, becomes an
                // Unknown failure.
                Result.Failure(ErrorType.Unknown(e), null, 2)
            } as Result<Pair<String, String>>

            // Turns a failure into an exception that escapes to the flow's collector.
            result.getOrThrow()
        }
    }
}
