/*
 * Wraps a flow of UploadData so each emitted value reaches the downstream collector paired with
 * one fixed BackupData, as BackupAndUploadData. Collection is cold: each collect call collects the
 * upstream anew through a fresh ImageUploadFlowCollector.
 */
package app.backup.image

import app.backup.data.BackupAndUploadData
import app.backup.data.BackupData
import app.backup.data.UploadData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageUploadFlow(
    private val upstream: Flow<UploadData>,
    private val mapper: BackupData
) : Flow<BackupAndUploadData> {
    override suspend fun collect(collector: FlowCollector<BackupAndUploadData>) {
        upstream.collect(ImageUploadFlowCollector(collector, mapper))
    }

    class ImageUploadFlowCollector(
        private val delegate: FlowCollector<BackupAndUploadData>,
        private val mapper: BackupData
    ) : FlowCollector<UploadData> {
        override suspend fun emit(value: UploadData) {
            delegate.emit(BackupAndUploadData(mapper, value))
        }
    }
}
