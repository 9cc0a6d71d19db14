package data.repository

import api.RescanApi
import app.result.Result
import app.util2.toSoapRequestBody
import auth.credential.CredentialProvider
import com.norravex.common.data.soap.Envelope
import com.norravex.common.data.soap.SoapXmlHolder
import com.norravex.common.data.soap.withErrorHandlingOnIO
import com.norravex.common.data.soap.model.request.devices.GetDevicesFilesRequest
import device.state.ItemSnapshot
import domain.RescanDao
import domain.RescanRepository
import error.BusinessErrorType

internal class RescanRepositoryImpl(
    private val rescanDb: RescanDao,
    private val userSession: CredentialProvider,
    private val rescanApi: RescanApi,
    private val converter: SoapXmlHolder
) : RescanRepository {
    /**
     * Failures map the response's resultCode to an error type, falling back to
     * BusinessErrorType.Default when resultCode is null.
     */
    override suspend fun getFiles(
        path: String,
        statusFilter: String,
        startIndex: Int,
        pageSize: Int
    ): Result<ItemSnapshot> = withErrorHandlingOnIO({ it.resultCode?.toErrorType() ?: BusinessErrorType.Default }) {
        // The credential is read on every call, so a changed session applies to the next page
        // request.
        val credential = userSession.getCredential()
        val requestBody = GetDevicesFilesRequest(
            userName = credential.userName,
            password = credential.password,
            startIndex = startIndex,
            dirpath = path,
            status = statusFilter,
            count = pageSize
        ).toSoapRequestBody(converter, Envelope.serializer(GetDevicesFilesRequest.serializer()))
        // The request goes to the credential's own backup server, not to a fixed host.
        rescanApi.send(credential.backupServer, requestBody)
            .data
            .toFilesResult()
    }

    override suspend fun clearRescanned(paths: Set<String>) =
        rescanDb.clearIds(paths)
}
