package com.norravex.restore.presentation.ui.files.ui

import androidx.paging.PagingData
import app.model.ListItem as FileItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Hands the next page of files to the adapter.
suspend fun FilesFragment.submitStates(it: PagingData<FileItem>) {
    // Suspends while this paging generation is being collected, so the caller's coroutine stays
    // busy.
    filesAdapter.submitData(it)
}

/** The hand-over as a coroutine body that Java code can launch. */
class FilesStateSubmitter(
    private val fragment: FilesFragment,
    private val data: PagingData<FileItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.submitStates(data)
}
