/*
 * Publishes the repository's directory list to the view model's items and clears its loading flag
 * on each list, collecting until the flow ends.
 */
package app.backup.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import backup.model.FolderInfo
import kotlinx.coroutines.CoroutineScope

class DirectoryLoadCoroutine(private val viewModel: BackupViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.useCase.repository.getDirectories()
            .debounce(100)
            .collect(FolderCollector(viewModel))
    }

    class FolderCollector(val viewModel: BackupViewModel2) :
        FlowCollector<List<FolderInfo>> {
        override suspend fun emit(value: List<FolderInfo>) {
            viewModel.mutableItems.value = value
            viewModel.mutableLoading.value = false
        }
    }
}
