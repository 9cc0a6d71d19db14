/*
 * Pairs every upload result of a source flow with one fixed backup record and emits the pairs
 * downstream. Nothing runs until collect, which collects the source through the inner collector.
 */
package app.backup.file

import app.backup.data.BackupAndUploadData
import app.backup.data.BackupData
import app.backup.data.UploadData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Combines per-file backup metadata with its upload result. */
class MappedUploadFlow(
    private val source: Flow<UploadData>,
    private val converter: BackupData
) : Flow<BackupAndUploadData> {

    override suspend fun collect(collector: FlowCollector<BackupAndUploadData>) {
        source.collect(MappedUploadCollector(collector, converter))
    }

    /**
     * Attaches the backup metadata to each emitted upload result.
     */
    private class MappedUploadCollector(
        private val collector: FlowCollector<BackupAndUploadData>,
        private val backupData: BackupData
    ) : FlowCollector<UploadData> {
        /**
         * Emits one combined item per upload result, in source order; an empty source emits
         * nothing.
         */
        override suspend fun emit(value: UploadData) {
            collector.emit(BackupAndUploadData(backupData, value))
        }
    }
}
