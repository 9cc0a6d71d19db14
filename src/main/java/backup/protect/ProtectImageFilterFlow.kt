/*
 * Forwards only the upstream protect responses where isSuccessAt() is true, dropping every other
 * response as it arrives.
 */
package backup.protect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import protection.model.ProtectResponseModel

class ProtectImageFilterFlow(private val upstream: Flow<ProtectResponseModel>) : Flow<ProtectResponseModel> {
    override suspend fun collect(collector: FlowCollector<ProtectResponseModel>) {
        upstream.collect(ProtectImageFilterCollector(collector))
    }

    private class ProtectImageFilterCollector(private val downstream: FlowCollector<ProtectResponseModel>) : FlowCollector<ProtectResponseModel> {
        override suspend fun emit(value: ProtectResponseModel) {
            // Failed responses are discarded here without reporting, and are never seen
            // downstream.
            if (value.isSuccessAt()) {
                downstream.emit(value)
            }
        }
    }
}
