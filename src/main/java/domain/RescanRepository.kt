package domain

import app.result.Result
import model.FilesResult

/** The rescan's view of the server copy and of the local protection flags. */
interface RescanRepository {
    /** One page of a device folder on the server; [statusFilter] is the folder path, null at the device's top. */
    suspend fun fetchPage(path: String, statusFilter: String?, startIndex: Int, pageSize: Int): Result<FilesResult>

    /** Marks protected local files whose paths are not among [paths] (server paths) as not protected. */
    suspend fun saveScannedPaths(paths: Set<String>)
}
