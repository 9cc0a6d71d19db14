/*
 * Wraps an upstream flow of hash-protection responses so that the collector only receives
 * responses for which isHashNotFound() is true.
 */
package backup.protect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import protection.model.ProtectByHashResponseModel

class ProtectByHashFilterFlow(private val upstream: Flow<ProtectByHashResponseModel>) : Flow<ProtectByHashResponseModel> {
    override suspend fun collect(collector: FlowCollector<ProtectByHashResponseModel>) {
        upstream.collect(ProtectByHashFilterCollector(collector))
    }

    private class ProtectByHashFilterCollector(private val downstream: FlowCollector<ProtectByHashResponseModel>) : FlowCollector<ProtectByHashResponseModel> {
        override suspend fun emit(value: ProtectByHashResponseModel) {
            // Responses that fail the check are dropped with no logging, so an upstream that emits
            // only such responses gives the downstream nothing.
            if (value.isHashNotFound()) {
                downstream.emit(value)
            }
        }
    }
}
