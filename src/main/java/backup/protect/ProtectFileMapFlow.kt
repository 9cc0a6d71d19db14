/*
 * Replaces every upstream protect response with the request's originalFileSize, so the downstream
 * receives one Long per response whatever its outcome.
 */
package backup.protect

import app.backup.data.FileInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import protection.model.ProtectResponseModel

class ProtectFileMapFlow(private val upstream: Flow<ProtectResponseModel>, private val request: FileInformation) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ProtectFileMapCollector(collector, request))
    }

    private class ProtectFileMapCollector(private val downstream: FlowCollector<Long>, private val request: FileInformation) : FlowCollector<ProtectResponseModel> {

        /**
         * The response is unused: three responses for a request with originalFileSize 2048 emit
         * 2048 three times.
         */
        override suspend fun emit(value: ProtectResponseModel) {
            downstream.emit(request.originalFileSize)
        }
    }
}
