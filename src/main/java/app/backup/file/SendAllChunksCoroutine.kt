package app.backup.file

import transfer.events.FileChunk
import backup.model.ProtectionMode
import app.backup.data.UploadData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendAllChunksCoroutine(
    private val chunkFlow: Flow<Pair<Boolean, FileChunk>>,
    private val uploader: FileUpload,
    private val fileId: String
) {

    suspend fun sendAllChunks(collector: FlowCollector<UploadData?>) {
        var chunkState = true
        // Read only after collection. An empty flow leaves this null, and the file is then
        // reported as failed.
        var lastChunk: FileChunk? = null
        // Tracks whether every chunk was sent and remembers the last one.
        chunkFlow.collect { value ->
            if (!value.first) chunkState = false
            lastChunk = value.second
        }

        val last = lastChunk
        // One false anywhere marks the whole file failed, even if later chunks succeeded.
        if (chunkState && last != null) {
            // The archive bytes sent so far and their CRC32, e.g. UploadData("7", crc32) after 7 bytes.
            val result = UploadData(
                "${last.fileSize}",
                last.crc32
            )

            with(uploader) {
                logger.onSuccess()
                collector.emit(result)
            }
        } else {
            with(uploader) {
                logger.e("Network available - ${uploader.session.isNetworkAvailable()}")
                logger.onFailure()
                // The null emission tells downstream collectors that this file failed.
                localStore.updateItem(fileId, ProtectionMode.FAILED)
                collector.emit(null)
            }
        }
    }
}
