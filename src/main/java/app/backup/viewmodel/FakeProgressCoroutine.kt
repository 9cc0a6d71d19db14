/*
 * Steps the view model's ready-state progress from 0 to 98, one step every 2 seconds, and mirrors
 * each step in progressThreshold; it returns at once when there are no folders and no valid backup
 * uuid.
 */
package app.backup.viewmodel

import kotlinx.coroutines.delay
import app.backup.state.BackupUiState
import kotlinx.coroutines.CoroutineScope

class FakeProgressCoroutine(val viewModel: BackupViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.foldersUseCase.repository.countFolders() <= 0 && !viewModel.localStorage.hasValidBackupUuid()) {
            return
        }
        // 99 steps of 2 s take about 198 s and stop at 98.
        for (i in 0..98) {
            viewModel.mutableProgressState.value = BackupUiState.ReadyUiState(progress = i)
            viewModel.progressThreshold = i
            delay(2000)
        }
    }
}
