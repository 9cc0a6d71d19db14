package app.backup.image

import app.backup.data.BackupAndUploadData
import app.backup.data.BackupData
import app.backup.data.UploadData
import app.data.repo.ItemRepository
import app.data.repo.LocalStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import logging.Logger
import network.NetworkState
import java.io.File

/**
 * Uploads one photo: a one-entry zip, encrypted, cut into chunks, each chunk sent and checked.
 * Emits the photo with its upload's totals once every chunk arrived; a photo with a failed chunk
 * is marked FAILED and emits nothing.
 */
class ImageUpload(
    private val backupRepository: ItemRepository,
    val localStore: LocalStore,
    val connectivity: NetworkState,
    val logger: Logger,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(backupData: BackupData): Flow<BackupAndUploadData> {
        val file = backupData.fileInfo
        // Photos are read and tracked by fullFilePath. The files pass uses the document's uri for
        // sending.
        val chunks = channelFlow { toChunksFlow(backupData.backupParameters, File(file.fullFilePath)) }
            .flatMapConcat { chunk -> UploadChunkFlow(backupRepository.isSaved(chunk), chunk) }
        // Cold like the chunk flow: nothing is read or sent until the returned flow is collected.
        val uploads = flow<UploadData?> { sendAllChunks(chunks, this@ImageUpload, file.fullFilePath, this) }
        // Null upload results are dropped, so a failed upload leaves the returned flow empty.
        return ImageUploadFlow(uploads.filterNotNull(), backupData)
    }
}

fun NetworkState.isAvailable(): Boolean = isConnected()
