/*
 * Pages files by system name and optional folder, and gets one file's link, each wrapped in
 * Result.
 */
package repository

import app.result.Result
import model.FileLinkResult
import model.FilesResult

interface FilesRepository {
    suspend fun getFiles(systemName: String, folder: String?, offset: Int, limit: Int): Result<FilesResult>

    suspend fun getFileLink(fileId: String): Result<FileLinkResult>
}
