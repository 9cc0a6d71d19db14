package app.backup.file

import transfer.events.FileChunk
import app.backup.util.safeSend
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

/**
 * Counts the chunk and sends it unless the channel is already closed.
 */
class ChunkFlowCoroutine(
    private val counter: Ref.IntRef,
    private val chunkFlow: Channel<FileChunk>,
    private val chunk: FileChunk
) {

    suspend fun run() {
        // Counting happens before the check, so chunks that are not sent are still counted.
        counter.element++
        if (!chunkFlow.isClosedForSend) chunkFlow.safeSend(chunk)
    }
}
