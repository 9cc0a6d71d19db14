package app.backup.viewmodel

import kotlinx.coroutines.delay
import state.BackupUiState

class FakeProgressCoroutine(val viewModel: BackupViewModel) {

    suspend operator fun invoke() {
        // Skips only when there are no folders and local storage is not running.
        if (viewModel.foldersUseCase.repository.countFolders() <= 0 && !viewModel.localStorage.isRunning()) {
            return
        }
        // Steps the index 0 to 98 every 2 seconds, about 198 seconds in all, never reaching 99 or
        // 100.
        for (i in 0..98) {
            viewModel.mutableProgressState.value = BackupUiState.ReadyUiState(index = i)
            viewModel.progressThreshold = i
            delay(2000)
        }
    }
}
