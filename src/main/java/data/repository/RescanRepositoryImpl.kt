/*
 * Reads one page of a device's backed-up file listing from the backup SOAP service and records
 * which scanned paths are protected locally. fetchPage builds the request from the stored
 * credential, sends it to that credential's backup server and maps the reply to a FilesResult;
 * saveScannedPaths converts server paths to local ones first.
 */
package data.repository

import app.backup.api.BackupServiceApi as RescanApi
import app.result.Result
import app.util2.toSoapRequestBody
import auth.credential.CredentialProvider
import com.norravex.common.data.soap.Envelope
import com.norravex.common.data.soap.SoapXmlHolder
import com.norravex.common.data.soap.withErrorHandlingOnIO
import com.norravex.common.data.soap.model.request.devices.GetDevicesFilesRequest
import model.FilesResult as ItemSnapshot
import repository.ProtectionStatusRepository as RescanDao
import domain.RescanRepository
import error.BusinessErrorType

internal class RescanRepositoryImpl(
    private val rescanDb: RescanDao,
    private val userSession: CredentialProvider,
    private val rescanApi: RescanApi,
    private val converter: SoapXmlHolder
) : RescanRepository {
    /**
     * Failures come back as a Result error whose type is taken from the response's authResultCode,
     * or Default when that code is null.
     */
    override suspend fun fetchPage(
        path: String,
        statusFilter: String?,
        startIndex: Int,
        pageSize: Int
    ): Result<ItemSnapshot> = withErrorHandlingOnIO({ it.authResultCode?.toErrorType() ?: BusinessErrorType.Default }) {
        val credential = userSession.getCredential()
        val requestBody = GetDevicesFilesRequest(
            userName = credential.userName,
            password = credential.password,
            startIndex = startIndex,
            dirpath = path,
            status = statusFilter,
            count = pageSize
        ).toSoapRequestBody(converter, Envelope.serializer(GetDevicesFilesRequest.serializer()))
        // The target host comes from the credential itself, not from fixed configuration.
        rescanApi.getDevicesFiles(credential.backupServer, requestBody)
            .data
            .toFilesResult()
    }

    /**
     * Mapping into a HashSet merges server paths that reduce to the same local path; for example
     * "x{ROOT}\a\b" becomes "/a/b", while a path without a {ROOT} marker keeps its whole text.
     */
    override suspend fun saveScannedPaths(paths: Set<String>) =
        rescanDb.updateProtectionFlags(paths.mapTo(HashSet(), ::localPath))
}

/**
 * The local path of a file the server lists: the backup names each file's folder
 * getRootFolderPath(path), the local folder after a {ROOT} marker, with backslashes.
 */
private fun localPath(serverPath: String) = serverPath.substringAfter("{ROOT}").replace('\\', '/')
