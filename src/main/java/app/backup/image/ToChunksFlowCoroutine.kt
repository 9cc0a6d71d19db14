/*
 * Turns a file into FileChunk values for a producer. The file is copied into an encrypted zip
 * stream that writes into a ChunkOutputStream, whose callback launches one coroutine per chunk to
 * put it into a bounded internal channel. The relay loop then forwards each item to the producer's
 * channel and closes the internal channel once the relayed count equals the shared counter and the
 * shared completion flag is set.
 */
package app.backup.image

import android.util.Base64
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry as ArchiveEntry
import app.backup.data.BackupParameters
import app.backup.model.ChunkCounter
import upload.ChunkHeader
import upload.ChunkOutputStream
import app.backup.model.CompletionFlag
import transfer.events.FileChunk
import app.ext.createScope
import app.util.PathUtils
import text.StringUtils
import app.util2.createEncryptedZipStream
import app.util2.encodeBase64
import java.io.BufferedInputStream
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal suspend fun ProducerScope<FileChunk>.toChunksFlow(
    parameters: BackupParameters,
    file: File
) {
    val ext = StringUtils.concat("__", parameters.uuid)
    val fn = PathUtils.combine(parameters.physicalPath, ext.plus(".zip.xceedenc"))
    // The archive path goes into the header base64-encoded without line wrapping.
    val filename = Base64.encodeToString(fn.toByteArray(), Base64.NO_WRAP)
    val header = ChunkHeader(encodeBase64(parameters.userName), filename, parameters.uuid, encodeBase64(parameters.physicalPath))
    // Chunk coroutines run under a fresh Job created without a parent, added to the producer's
    // context.
    val scope = createScope(coroutineContext + Job())
    // With capacity 5, up to five chunks can wait in the channel before further sends suspend.
    with(Channel<FileChunk>(capacity = 5)) {
        val counter = ChunkCounter()
        val completion = CompletionFlag()
        // 1 shl 17 is 131072 bytes (128 KiB), the size used for the read buffer, the chunk-stream
        // buffer and the copy buffer.
        BufferedInputStream(file.inputStream(), 1 shl 17).use { bis ->
            ChunkOutputStream(header) { chunk ->
                scope.launch {
                    emitChunk(counter, this@with, chunk)
                }
            }.buffered(1 shl 17)
                .createEncryptedZipStream(encryptedKey = parameters.encryptionKey).use { zipout ->
                    val entry = ArchiveEntry(ext)
                    zipout.putArchiveEntry(entry)
                    bis.copyTo(out = zipout, bufferSize = 1 shl 17)
                    zipout.closeArchiveEntry()
                    zipout.flush()
                    zipout.finish()
                    zipout.close()
                    bis.close()
                    // Set only after the archive has been finished and closed, so no more chunks
                    // come from the writing side.
                    completion.done = true
                }
        }
        var chunkNum = 0
        for (chunk in this) {
            this@toChunksFlow.send(chunk)
            // close once every launched chunk has been forwarded and the archive is complete
            if (++chunkNum == counter.count && completion.done)
                close()
        }
    }
}
