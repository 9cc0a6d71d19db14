/*
 * Starts file enumeration on the view model; when flags is false it first clears the stored images
 * and resets the images state to count 0 and fraction 0.
 */
package app.backup.viewmodel

import app.backup.state.BackupUiState
import kotlinx.coroutines.CoroutineScope

class ImageSwitchCoroutine(private val flags: Boolean, private val viewModel: BackupViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (flags) {
            viewModel.enumerateFiles()
            return
        }
        // The reset comes after the clear and before enumeration, so the UI starts from zero for
        // the new run.
        viewModel.enumerateUseCase.dbRepository.clearImages()
        viewModel.mutableProgressState.value = BackupUiState.ImagesUiState(count = 0, fraction = 0.00f)
        viewModel.enumerateFiles()
    }
}
