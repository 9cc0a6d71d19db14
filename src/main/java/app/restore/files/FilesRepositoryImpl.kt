/*
 * Fetches file listings and file download links from the backup service over SOAP. Each call reads
 * the current credential, builds a request with its user name and password, wraps it in a SOAP
 * envelope through SoapXmlHolder, sends it with BackupServiceApi and casts the decoded response to
 * the expected type before mapping it to a result model. Both calls run inside
 * withErrorHandlingOnIO, given a function that turns the result's authResultCode into a
 * BusinessErrorType, falling back to Unknown when no code is present.
 */
package app.restore.files

import app.backup.api.BackupServiceApi
import app.util2.toSoapRequestBody
import com.norravex.common.data.soap.Envelope
import com.norravex.common.data.soap.SoapXmlHolder
import com.norravex.common.data.soap.withErrorHandlingOnIO
import com.norravex.common.data.soap.model.request.devices.GetDevicesFilesRequest
import com.norravex.common.data.soap.model.request.file.GetFileLinkRequest
import com.norravex.common.data.soap.model.response.file.GetFileLinkResponse
import com.norravex.common.data.soap.model.response.files.GetDevicesFilesResponse
import error.BusinessErrorType
import model.FileLinkResult
import repository.FilesRepository
import auth.credential.CredentialProvider

@Suppress("BlockingMethodInNonBlockingContext")
class FilesRepositoryImpl(
    private val userSession: CredentialProvider,
    private val restoreApi: BackupServiceApi,
    private val soapConverter: SoapXmlHolder,
) : FilesRepository {

    /**
     * offset and limit pass straight into GetDevicesFilesRequest; the credential's backupServer
     * value travels as the first argument of getDevicesFiles rather than in the body.
     */
    override suspend fun getFiles(
        systemName: String,
        folder: String?,
        offset: Int,
        limit: Int,
    ) = withErrorHandlingOnIO(
        businessFunction = { filesResult ->
            filesResult.authResultCode?.toBusinessErrorType()
                ?: BusinessErrorType.Unknown
        },
        safeBlock = {
            val sessionInfo = userSession.getCredential()
            val loginName = sessionInfo.userName
            val password = sessionInfo.password
            val token = sessionInfo.backupServer

            val filesRequest = GetDevicesFilesRequest(
                loginName,
                password,
                offset,
                systemName,
                folder,
                limit
            )

            val data = filesRequest.toSoapRequestBody(
                soapConverter,
                Envelope.serializer(GetDevicesFilesRequest.serializer()),
            )

            val response = restoreApi.getDevicesFiles(token, data)
            (response.data as GetDevicesFilesResponse).toFilesResult()
        }
    )

    /**
     * Unlike getFiles, the backupServer value goes into the request body and the API call takes
     * only the envelope.
     */
    override suspend fun getFileLink(fileId: String) = withErrorHandlingOnIO(
        businessFunction = { fileLinkResult ->
            fileLinkResult.authResultCode?.toBusinessErrorType()
                ?: BusinessErrorType.Unknown
        },
        safeBlock = {
            val sessionInfo = userSession.getCredential()
            val loginName = sessionInfo.userName
            val password = sessionInfo.password
            val token = sessionInfo.backupServer

            val fileRequest = GetFileLinkRequest(
                loginName,
                password,
                fileId,
                token
            )

            val data = fileRequest.toSoapRequestBody(
                soapConverter,
                Envelope.serializer(GetFileLinkRequest.serializer()),
            )

            val response = restoreApi.getFileLink(data)
            (response.data as GetFileLinkResponse).run {
                // The link result keeps fileUrl as returned and converts authenticateResult to an
                // auth code, leaving it null when the response has none.
                FileLinkResult(
                    fileUrl,
                    authenticateResult?.toAuthResultCode()
                )
            }
        }
    )
}
