package com.norravex.restore.presentation.ui.files.ui

import androidx.paging.PagingData
import model.FileItem

// Hands the next page of files to the adapter.
suspend fun FilesFragment.submitStates(it: PagingData<FileItem>) {
    // Suspends while this paging generation is being collected, so the caller's coroutine stays
    // busy.
    filesAdapter.submitData(it)
}
