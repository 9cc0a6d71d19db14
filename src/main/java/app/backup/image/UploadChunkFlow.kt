/*
 * Pairs each Boolean its upstream emits with one fixed FileChunk, giving the (Boolean, FileChunk)
 * pairs sendAllChunks takes. Each collect call collects the upstream again through a new
 * UploadChunkFlowCollector.
 */
package app.backup.image

import transfer.events.FileChunk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadChunkFlow(
    private val upstream: Flow<Boolean>,
    private val chunk: FileChunk
) : Flow<Pair<Boolean, FileChunk>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, FileChunk>>) {
        upstream.collect(UploadChunkFlowCollector(collector, chunk))
    }

    class UploadChunkFlowCollector(
        private val delegate: FlowCollector<Pair<Boolean, FileChunk>>,
        private val chunk: FileChunk
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            delegate.emit(value to chunk)
        }
    }
}
