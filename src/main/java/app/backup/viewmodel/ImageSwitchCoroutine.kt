package app.backup.viewmodel

import state.BackupUiState

class ImageSwitchCoroutine(private val flags: Boolean, private val viewModel: BackupViewModel) {

    suspend operator fun invoke() {
        // With flags set, image loading and the reset progress state are skipped.
        if (flags) {
            viewModel.enumerateFiles()
            return
        }
        viewModel.enumerateUseCase.dbRepository.loadImages()
        // Progress resets to zero images after loading and before file enumeration starts.
        viewModel.mutableProgressState.value = BackupUiState.ImagesUiState(count = 0, progress = 0.00f)
        viewModel.enumerateFiles()
    }
}
