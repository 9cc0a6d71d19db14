/*
 * Asks the view model's use case for one file's link and sets the loading flag around the call. It
 * then hands the result and file name to ProcessResponseContinuation on the main dispatcher.
 */
package app.files

import kotlinx.coroutines.withContext

class FileLinkFetcher(
    private val viewModel: FilesViewModel,
    private val fileId: String,
    private val fileName: String
) {
    suspend fun invokeSuspend() {
        viewModel.loadingState.value = true
        val useCaseLink = viewModel.filesUseCase.logger
        useCaseLink.log("USE_CASE", "Get file link: ${viewModel.filesUseCase::class}")
        val fileLink = viewModel.filesUseCase.filesRepository.getFileLink(fileId)
        viewModel.loadingState.value = false
        withContext(viewModel.mainDispatcher) {
            ProcessResponseContinuation(fileLink, viewModel, fileName, null).invoke(this, null)
        }
    }
}
