/*
 * Saves a directory through the use case, passing the uri as a string with its name and a finish
 * action that clears the view model's loading flag.
 */
package app.backup.viewmodel

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class SaveDirectoryCoroutine(
    private val viewModel: BackupViewModel2,
    private val directoryUri: Uri,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.useCase.saveDirectory(
            directoryUri = directoryUri.toString(),
            name = name,
            finishAction = SaveDirectoryDoneCall(viewModel = viewModel)
        )
    }

    /**
     * Loading stays true until saveDirectory calls this action; the flag is only cleared here.
     */
    class SaveDirectoryDoneCall(private val viewModel: BackupViewModel2) : () -> Unit {
        override operator fun invoke() {
            viewModel.mutableLoading.value = false
        }
    }
}
