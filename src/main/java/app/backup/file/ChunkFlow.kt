/*
 * Reads a document through the content resolver and writes it as the only entry of an encrypted
 * zip archive into a ChunkOutputStream. The FileChunk items that come out are forwarded to the
 * producer scope in offset order. The output stream's callback counts each chunk and launches its
 * send into a small channel, and the same coroutine drains that channel once the archive is
 * written. Chunks that arrive ahead of their turn are parked by FileOffset until the chunk before
 * them has gone out, and the channel is closed when the forwarded count matches the produced
 * count.
 */
package app.backup.file

import app.util.PathUtils
import android.content.Context
import android.net.Uri
import android.util.Base64
import transfer.events.FileChunk
import app.backup.data.BackupParameters
import app.backup.data.FileInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import upload.ChunkHeader
import upload.ChunkOutputStream
import app.util2.encodeBase64
import app.util2.createEncryptedZipStream
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry as ArchiveEntry
import org.apache.commons.compress.archivers.ArchiveOutputStream
import logging.Logger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.util.LinkedHashMap
import kotlin.coroutines.coroutineContext

class ChunkFlow(val logger: Logger, private val source: FileInformation,
                private val context: Context,
                private val fileInfo: BackupParameters
)
{
    /**
     * Writes the whole archive first and only then reads the channel, so chunks made during
     * writing wait in launched coroutines rather than blocking the callback.
     */
    suspend operator fun invoke(producerScope: ProducerScope<FileChunk>)
    {
        val unique = fileInfo.uuid

        // also used as the name of the single zip entry
        val entryName = "__$unique"
        // The combined path is Base64 encoded below and sent in each chunk header as the file
        // name.
        val fullEncryptedEncodedDocumentPath = PathUtils.combine(fileInfo.physicalPath, "$entryName.zip.xceedenc")
        // NO_WRAP, so the name contains no line breaks.
        val fileName = Base64.encodeToString(fullEncryptedEncodedDocumentPath.toByteArray(), Base64.NO_WRAP)
        val ownerId = encodeBase64(fileInfo.userName)
        val cloudPath = encodeBase64(fileInfo.physicalPath )
        val header = ChunkHeader(ownerId, fileName, unique, cloudPath)

        // chunks produced by the output stream are handed to the channel on their own coroutines
        val scope = CoroutineScope(coroutineContext + Job())

        // Holds up to five chunks; further sends stay suspended in their launched coroutines until
        // the drain loop reads.
        val compressedFlow = Channel<FileChunk>(5)
        var countFinishedChunks = 0
        var zipEntryFlag = false

        var inputStream: BufferedInputStream? = null
        try
        {
            val contentResolver = context.contentResolver

            if (contentResolver != null)
            {
                val stream = contentResolver.openInputStream(Uri.parse(source.uri))
                // An already buffered stream is reused, and any other stream is wrapped with a 128
                // KiB buffer; a null stream leaves inputStream null.
                inputStream = if (stream==null) null else stream as? BufferedInputStream ?: BufferedInputStream(stream, 131072)
            }

            val chunkOutputStream = ChunkOutputStream(header) { chunk ->
                // Counted when the chunk is handed over, before its send is launched, so the
                // count is final once the archive is written.
                countFinishedChunks = countFinishedChunks + 1
                scope.launch {
                    compressedFlow.send(chunk)
                }
            }

            val encryptedZipFileStream: ArchiveOutputStream = (
                chunkOutputStream as? BufferedOutputStream ?: BufferedOutputStream(
                    chunkOutputStream,
                    131072
                )).createEncryptedZipStream(
                fileInfo.encryptionKey
            )

            encryptedZipFileStream.use {
                encryptedZipFileStream.putArchiveEntry(ArchiveEntry(entryName))
                // With no input stream the entry is written with no data.
                inputStream?.copyTo(encryptedZipFileStream, 131072)
                encryptedZipFileStream.closeArchiveEntry()

                encryptedZipFileStream.flush()
                encryptedZipFileStream.finish()
                encryptedZipFileStream.close()
                inputStream?.close()
                // Set only after finish and close, so the closing check below cannot succeed while
                // chunks may still be produced.
                zipEntryFlag = true
            }
        }
        catch (error: FileNotFoundException)
        {
            logger.e(error,"document to chunk error(1) : ")
            // On a missing document the consumer side and the internal channel are closed and
            // zipEntryFlag stays false.
            producerScope.close()
            compressedFlow.close()
        }
        finally
        {
            try
            {
                // Repeats the close so the stream is also released when an exception skips the use
                // block.
                inputStream?.close()
            }
            catch (error: Throwable)
            {
                logger.e(error, "document to chunk error(2) : ")
            }
        }

        // chunks may arrive out of order: ones that don't follow the last sent chunk are parked by offset
        var totalProcessedChunkCount = 0
        var lastSentChunk: FileChunk? = null
        val chunkSortingMap = LinkedHashMap<Long, FileChunk>()
        // Ends only when compressedFlow is closed.
        for (chunk in compressedFlow)
        {
            delay(300)
            // A chunk without a FileOffset entry gets -1.
            val actualOffset = chunk.map?.get("FileOffset")?.toLong() ?: -1L
            // Derived from the last forwarded chunk, or from null before any chunk has been sent.
            val expectedOffset = ChunkOffsets.offsetOf(lastSentChunk)
            var chunk_to_send: FileChunk? = chunk
            // Example: if offsetOf(null) is 0 and a chunk at 65536 arrives first, it is parked,
            // and the lookup for 0 finds nothing, so nothing is sent. When the chunk at 0 arrives
            // it matches and is sent, and then the parked chunk is drained if 65536 is the offset
            // that follows it.
            if (actualOffset != expectedOffset)
            {
                logger.e("correction: chunkOffset=$actualOffset but expectedOffset=$expectedOffset")
                chunkSortingMap[actualOffset] = chunk
                chunk_to_send = chunkSortingMap[expectedOffset]
                chunkSortingMap.remove(expectedOffset)
            }
            if (chunk_to_send != null)
            {
                producerScope.send(chunk_to_send)
                totalProcessedChunkCount = totalProcessedChunkCount + 1
                lastSentChunk = chunk_to_send
                // Every parked successor that now follows in order is drained and removed.
                var nextChunk = chunkSortingMap.remove(ChunkOffsets.offsetOf(chunk_to_send))
                while (nextChunk != null)
                {
                    producerScope.send(nextChunk)
                    totalProcessedChunkCount = totalProcessedChunkCount + 1
                    lastSentChunk = nextChunk
                    nextChunk = chunkSortingMap.remove(ChunkOffsets.offsetOf(nextChunk))
                }
            }
            // Every produced chunk has been forwarded and the archive is complete, so closing lets
            // the loop finish after this iteration.
            if (countFinishedChunks == totalProcessedChunkCount && zipEntryFlag)
            {
                compressedFlow.close()
            }
        }
    }
}
