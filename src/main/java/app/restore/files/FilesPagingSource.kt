/*
 * Pages one folder's file listing for Paging, keyed by item offset. requestState and systemName
 * must be set before load runs. Each load asks FilesRepository for up to PAGE_LENGTH items from
 * the offset and wraps them in a page. A failed repository result posts an error string to
 * requestState and yields an empty last page, while IO and HTTP exceptions become
 * LoadResult.Error.
 */
package app.restore.files

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.getOrNull
import app.result.isFailure
import backupandroid.trustboxbackup.com.R
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import app.model.ListItem as FileItem
import repository.FilesRepository
import strings.StringProvider
import java.io.IOException

private const val PAGE_LENGTH = 50

class FilesPagingSource(
    private val filesRepository: FilesRepository,
    private val stringProvider: StringProvider,
) : PagingSource<Int, FileItem>() {

    lateinit var requestState: MutableStateFlow<String>
    lateinit var systemName: String
    @JvmField var folder: String? = null
    /**
     * While true, the load starts at offset 0 whatever key Paging passes; copy leaves it at the
     * default true, so each new generation restarts from the first item.
     */
    @JvmField var firstLoad = true

    /** A new source for the same query: Paging takes a new instance for each generation. */
    fun copy() = FilesPagingSource(filesRepository, stringProvider).also {
        it.requestState = requestState
        it.systemName = systemName
        it.folder = folder
    }

    override fun getRefreshKey(state: PagingState<Int, FileItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition)
        return closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
    }

    /**
     * Fetch files data
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FileItem> {
        val nextOffset = if (firstLoad) 0 else params.key ?: 0
        firstLoad = false

        val items = ArrayList<FileItem>()

        return try {
            filesRepository.getFiles(systemName, folder, nextOffset, PAGE_LENGTH)
                .also { result ->
                    if (result.isFailure) {
                        requestState.value = stringProvider.getString(R.string.error)
                    } else {
                        // Null entries in the returned list are dropped, and a missing body adds
                        // nothing.
                        items.addAll(result.getOrNull()?.items?.mapNotNull { it } ?: emptyList())
                    }
                }

            LoadResult.Page(
                data = items,
                prevKey = if (nextOffset == 0) {
                    null
                } else {
                    nextOffset - 1
                },
                nextKey = if (items.isEmpty()) {
                    null
                } else {
                    // Example: 50 items loaded from offset 50 give nextKey 100; an empty page,
                    // including the one returned after a failure, ends appending.
                    nextOffset + items.size
                }
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (retrofitException: HttpException) {
            LoadResult.Error(retrofitException)
        }
    }
}
