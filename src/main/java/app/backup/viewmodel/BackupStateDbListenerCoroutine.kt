/*
 * Collects the database repository's backup-state flow and turns each ProgressInfo into a
 * ProgressEvent on the view model's backup state, then into a CompletedEvent once the completed
 * count equals the expected count. Nothing is published while local storage has no valid backup
 * uuid. On completion the files and images helpers are turned off, a short pause passes, and the
 * folders job is cancelled.
 */
package app.backup.viewmodel

import app.backup.state.BackupEvent
import app.util2.computeRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import model.ProgressInfo

class BackupStateDbListenerCoroutine(
    private val viewModel: BackupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends, so this call lasts as long as the repository keeps
        // emitting; the scope argument is not used.
        viewModel.backupUseCase.dbRepository.backupStateFlow()
            .collect(BackupStateDbCollector(viewModel))
    }

    class BackupStateDbCollector(private val viewModel: BackupViewModel) : FlowCollector<ProgressInfo> {
        override suspend fun emit(value: ProgressInfo) {
            if (!viewModel.localStorage.hasValidBackupUuid()) {
                return
            }
            val bytesTotal = value.processed
            val bytesDone = value.processedBytes
            // Float division, truncated by toInt below: processed 50 of total 200 gives 25. With
            // total 0 it is Infinity (Int.MAX_VALUE as Int) or, for 0 processed, NaN (0).
            val percent = bytesTotal * 100f / value.total
            val sObj = computeRate(value.processed)
            val sObj2 = computeRate(bytesDone)
            val sObj3 = computeRate(value.imageBytes)
            val sObj4 = computeRate(value.fileBytes)
            viewModel.mutableBackupState.value =
                BackupEvent.ProgressEvent(
                    sObj, percent.toInt(), sObj2, 100,
                    value.imageCount, value.fileCount, sObj3, sObj4
                )
            // Every emission publishes its progress first; only the one whose counts match goes on
            // to completion.
            if (value.completed != value.expected) {
                return
            }
            viewModel.filesHelper.active = false
            viewModel.imagesHelper.active = false
            // The last progress event stays in the state for 300 ms before CompletedEvent replaces
            // it.
            delay(300)
            viewModel.mutableBackupState.value = BackupEvent.CompletedEvent
            viewModel.foldersJob?.cancel()
        }
    }
}
