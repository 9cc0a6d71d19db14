/*
 * Drains a flow of per-chunk send outcomes and reports the file's result. On full success it emits
 * UploadData built from the last chunk's file size and CRC32. Otherwise it logs connectivity,
 * marks the file FAILED in local storage and emits null.
 */
package app.backup.image

import app.backup.data.UploadData
import transfer.events.FileChunk
import backup.model.ProtectionMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun sendAllChunks(
    chunkFlow: Flow<Pair<Boolean, FileChunk>>,
    uploader: ImageUpload,
    fileId: String,
    collector: FlowCollector<UploadData?>
) {
    lateinit var lastChunk: FileChunk
    val state = SendAllChunksCollector()
    chunkFlow.collect(state)
    if (state.allSent) {
        // An empty chunk flow leaves allSent true but lastChunk null, so it throws here instead of
        // emitting.
        lastChunk = state.lastChunk ?: throw UninitializedPropertyAccessException("lastChunk")
        uploader.logger.flush()
        collector.emit(
            UploadData(
                lastChunk.fileSize.toString(),
                lastChunk.crc32
            )
        )
    } else {
        uploader.logger.info("Network available - ${uploader.connectivity.isAvailable()}")
        uploader.logger.reset()
        uploader.localStore.saveItem(fileId = fileId, mode = ProtectionMode.FAILED)
        collector.emit(null)
    }
}
