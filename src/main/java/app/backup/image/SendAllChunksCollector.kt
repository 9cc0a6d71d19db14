/*
 * Folds a stream of (sent, chunk) pairs into two results: whether every pair reported success, and
 * the last chunk seen.
 */
package app.backup.image

import transfer.events.FileChunk
import kotlinx.coroutines.flow.FlowCollector

class SendAllChunksCollector : FlowCollector<Pair<Boolean, FileChunk>> {
    /**
     * Starts true, so an empty stream counts as all sent while lastChunk stays null.
     */
    var allSent: Boolean = true
    var lastChunk: FileChunk? = null
    override suspend fun emit(value: Pair<Boolean, FileChunk>) {
        if (value.first.not()) {    //not sent
            allSent = false
        }
        lastChunk = value.second
    }
}
