package app.backup.file

import android.content.Context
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

/**
 * Uploads one document of the chosen folders: a one-entry zip, encrypted, cut into chunks sent in
 * archive order, each checked. Emits the document with its upload's totals once every chunk
 * arrived; a document with a failed chunk is marked FAILED and emits nothing.
 */
class FileUpload(
    private val context: Context,
    private val backupRepository: ItemRepository,
    val localStore: LocalStore,
    val session: NetworkState,
    val logger: Logger,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(backupData: BackupData): Flow<BackupAndUploadData> {
        val file = backupData.fileInfo
        // Chunks are produced into a channel. Each goes to ChunkUploadFlow with isSaved for that
        // chunk, one at a time in the order produced.
        val chunks = channelFlow { ChunkFlow(logger, file, context, backupData.backupParameters)(this) }
            .flatMapConcat { chunk -> ChunkUploadFlow(backupRepository.isSaved(chunk), chunk) }
        // Both flows are cold: nothing is read or sent until the returned flow is collected.
        val uploads = flow<UploadData?> { SendAllChunksCoroutine(chunks, this@FileUpload, file.uri).sendAllChunks(this) }
        // Null upload results are dropped, so a failed upload leaves the returned flow empty.
        return MappedUploadFlow(uploads.filterNotNull(), backupData)
    }
}

/**
 * Same as isAvailable beside ImageUpload; both only call isConnected.
 */
fun NetworkState.isNetworkAvailable(): Boolean = isConnected()
