package app.backup.usecase

import app.ext.compareAsParentOf
import app.ext.compareAsDaughterOf
import app.ext.getPathSegments
import app.data.repo.LocalStore
import kotlinx.coroutines.flow.asFlow

class FoldersUseCase(private val dbRepository: LocalStore) {

    /** The store of the chosen folders, for the screens that list and count them. */
    @JvmField
    val repository: LocalStore = dbRepository

    suspend fun saveDirectory(
        directoryUri: String,
        name: String,
        finishAction: () -> Unit
    ) {
        // Every compared folder overwrites the flag, so the last one decides
        var isActive = true
        // With no tags the flag stays true and the folder is always stored.
        dbRepository.getAllTags()
            .asFlow()
            .collect { value ->
                val uri = value.folderUri
                val tokens = directoryUri.getPathSegments()
                val uriTokens = uri.getPathSegments()
                val match = when {
                    tokens == null ||
                            uriTokens == null ->
                        PathCompareStatus.INVALID
                    // Fewer segments than the tag's means the tag may sit below the chosen folder,
                    // so its segments are matched from the start.
                    tokens.count() < uriTokens.count() ->
                        uriTokens.compareAsDaughterOf(tokens)
                    tokens.count() > uriTokens.count() ->
                        uriTokens.compareAsParentOf(tokens)
                    // Equal lengths: every segment must match in place, else the paths collide.
                    uriTokens.withIndex().all { tokens[it.index] == it.value } ->
                        PathCompareStatus.COMPLETE_MATCH
                    else ->
                        PathCompareStatus.COLLIDE
                }

                when (match) {
                    // A tag below the chosen folder is removed from the store before it is stored.
                    PathCompareStatus.DAUGHTER -> {
                        isActive =
                            true
                        dbRepository.removeTag(uri)
                    }

                    PathCompareStatus.NO_MATCH,
                    PathCompareStatus.COMPLETE_MATCH,
                    PathCompareStatus.INVALID ->
                        isActive =
                            false

                    PathCompareStatus.COLLIDE ->
                        isActive =
                            true
                }
            }
        // When the last compared tag left the flag false, finishAction runs and the folder is not
        // stored; otherwise it is stored and finishAction is never called.
        if (!isActive) return finishAction()
        dbRepository.saveTag(uri = directoryUri, name = name)
    }

}
