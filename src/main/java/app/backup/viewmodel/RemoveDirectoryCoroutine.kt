package app.backup.viewmodel

import model.FolderInfo

class RemoveDirectoryCoroutine(private val viewModel: FolderChooserViewModel, val dir: FolderInfo) {
    /**
     * Removal is keyed by path alone; other FolderInfo fields are ignored.
     */
    suspend operator fun invoke() {
        viewModel.useCase.repository.remove(dir.path)
    }
}
