package app.backup.file

import transfer.events.FileChunk

/** Where the chunk after a given one starts in the archive. */
object ChunkOffsets {
    /** The first chunk starts at 0; each next one at the FileOffset plus the PortionSize of the last. */
    fun offsetOf(chunk: FileChunk?): Long =
        if (chunk == null) 0L else chunk.map["FileOffset"]!!.toLong() + chunk.count
}
