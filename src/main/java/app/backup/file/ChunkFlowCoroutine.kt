package app.backup.file

import app.backup.data.FileChunk
import app.backup.util.safeSend
import kotlin.jvm.internal.Ref

/**
 * Counts the chunk and sends it unless the channel is already closed.
 */
class ChunkFlowCoroutine(
    private val counter: Ref.IntRef,
    private val chunkFlow: kb.f_2<FileChunk>,
    private val chunk: FileChunk
) {

    suspend fun run() {
        // Counting happens before the check, so chunks that are not sent are still counted.
        counter.element++
        if (!chunkFlow.p()) chunkFlow.safeSend(chunk)
    }
}
