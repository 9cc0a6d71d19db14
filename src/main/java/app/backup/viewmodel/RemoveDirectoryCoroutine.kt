/*
 * Removes the tag stored for the given folder's uri through the repository; the scope argument is
 * not used.
 */
package app.backup.viewmodel

import backup.model.FolderInfo
import kotlinx.coroutines.CoroutineScope

class RemoveDirectoryCoroutine(private val viewModel: BackupViewModel2, val dir: FolderInfo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.useCase.repository.removeTag(dir.folderUri)
    }
}
