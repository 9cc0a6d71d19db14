package app.backup.file

import transfer.events.FileChunk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Pairs each upload completion state from the source flow with the uploaded chunk. */
class ChunkUploadFlow(
    private val source: Flow<Boolean>,
    private val chunk: FileChunk
) : Flow<Pair<Boolean, FileChunk>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, FileChunk>>) {
        // Each collect re-collects the source, and every Boolean is paired with this same chunk
        // instance.
        source.collect(ChunkUploadCollector(collector, chunk))
    }

    /**
     * Attaches the chunk to each upload completion emitted from the source flow.
     */
    private class ChunkUploadCollector(
        private val collector: FlowCollector<Pair<Boolean, FileChunk>>,
        private val chunk: FileChunk
    ) : FlowCollector<Boolean> {
        /**
         * An empty source emits nothing, so no pair reaches downstream.
         */
        override suspend fun emit(value: Boolean) {
            collector.emit(value to chunk)
        }
    }
}
