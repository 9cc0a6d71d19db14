package app.backup.viewmodel

import android.net.Uri

class SaveDirectoryCoroutine(
    private val viewModel: FolderChooserViewModel,
    private val directoryUri: Uri,
    private val name: String
) {
    /**
     * Loading is cleared only through the done callback, not when saveDirectory returns.
     */
    suspend operator fun invoke() {
        viewModel.useCase.saveDirectory(
            uri = directoryUri.toString(),
            name = name,
            doneCallback = SaveDirectoryDoneCall(viewModel = viewModel)
        )
    }

    /**
     * Passed as a callback object that clears the loading flag.
     */
    class SaveDirectoryDoneCall(private val viewModel: FolderChooserViewModel) : () -> Unit {
        override operator fun invoke() {
            viewModel.mutableLoading.value = false
        }
    }
}
