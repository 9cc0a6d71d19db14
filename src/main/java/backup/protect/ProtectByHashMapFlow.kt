/*
 * Replaces each upstream hash-protection response with the same fixed BackupData request, so the
 * downstream receives that request once per upstream emission.
 */
package backup.protect

import app.backup.data.BackupData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import protection.model.ProtectByHashResponseModel

class ProtectByHashMapFlow(private val upstream: Flow<ProtectByHashResponseModel>, private val request: BackupData) : Flow<BackupData> {

    override suspend fun collect(collector: FlowCollector<BackupData>) {
        upstream.collect(ProtectByHashMapCollector(collector, request))
    }

    private class ProtectByHashMapCollector(private val downstream: FlowCollector<BackupData>, private val request: BackupData) : FlowCollector<ProtectByHashResponseModel> {

        /**
         * The response value is ignored: two upstream emissions forward the request twice, and an
         * empty upstream forwards nothing.
         */
        override suspend fun emit(value: ProtectByHashResponseModel) {
            downstream.emit(request)
        }
    }
}
