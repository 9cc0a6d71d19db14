/*
 * Maps every upstream protect response to the request's originalFileSize, giving the downstream
 * one Long per response regardless of success.
 */
package backup.protect

import app.backup.data.FileInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import protection.model.ProtectResponseModel

class ProtectImageMapFlow(private val upstream: Flow<ProtectResponseModel>, private val request: FileInformation) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ProtectImageMapCollector(collector, request))
    }

    private class ProtectImageMapCollector(private val downstream: FlowCollector<Long>, private val request: FileInformation) : FlowCollector<ProtectResponseModel> {

        /**
         * The response content is ignored: an upstream emitting once for a request of size 512
         * yields a single 512.
         */
        override suspend fun emit(value: ProtectResponseModel) {
            downstream.emit(request.originalFileSize)
        }
    }
}
