package viewmodel

import app.files.FileLinkFetcher
import app.files.FilesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The file-link fetch as a coroutine body that Java code launches. */
class FileDownloadTask(
    viewModel: FilesViewModel,
    fileId: String,
    fileName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Built once per task, so invoking the same task twice runs the one fetcher again.
     */
    private val fetcher = FileLinkFetcher(viewModel, fileId, fileName)

    /**
     * The scope is ignored; the fetch runs in whichever coroutine the Java side launched.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetcher.invokeSuspend()
}
