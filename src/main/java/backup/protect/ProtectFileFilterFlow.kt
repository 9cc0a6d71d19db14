/*
 * Passes through only the upstream protect responses for which isSuccessAt() holds, discarding the
 * rest as they arrive.
 */
package backup.protect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import protection.model.ProtectResponseModel

class ProtectFileFilterFlow(private val upstream: Flow<ProtectResponseModel>) : Flow<ProtectResponseModel> {
    override suspend fun collect(collector: FlowCollector<ProtectResponseModel>) {
        upstream.collect(ProtectFileFilterCollector(collector))
    }

    private class ProtectFileFilterCollector(private val downstream: FlowCollector<ProtectResponseModel>) : FlowCollector<ProtectResponseModel> {
        override suspend fun emit(value: ProtectResponseModel) {
            // Non-successful responses are dropped at this stage without any logging or error
            // reporting.
            if (value.isSuccessAt()) {
                downstream.emit(value)
            }
        }
    }
}
