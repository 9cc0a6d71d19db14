/*
 * Counts each produced chunk, then, after a 100 ms pause, forwards it into the chunk channel
 * unless that channel already refuses sends.
 */
package app.backup.image

import app.backup.model.ChunkCounter
import transfer.events.FileChunk
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

// See chunk flow (ChunkOutputStream)
internal suspend fun emitChunk(
    counter: ChunkCounter,
    chunks: Channel<FileChunk>,
    chunk: FileChunk
) {
    // The count rises even for chunks dropped because the channel is closed, so it tracks chunks
    // produced, not chunks delivered.
    counter.count++
    if (chunks.isClosedForSend) return
    delay(100)
    chunks.sendToChannel(chunk)
}
