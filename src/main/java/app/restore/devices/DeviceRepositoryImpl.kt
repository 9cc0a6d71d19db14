/*
 * Fetches the current account's device names through a SOAP request and maps the response into a
 * DeviceList. The stored credential supplies user, session and server, and the auth result is
 * turned into a business error check.
 */
package app.restore.devices

import app.backup.api.BackupServiceApi
import error.BusinessErrorType
import app.restore.model.DeviceList
import app.restore.repository.DeviceRepository
import app.result.Result
import auth.credential.CredentialProvider
import app.util2.toSoapRequestBody
import com.norravex.common.data.soap.Envelope
import com.norravex.common.data.soap.SoapXmlHolder
import com.norravex.common.data.soap.withErrorHandlingOnIO
import com.norravex.restore.data.soap.model.devices.request.GetAccountDevicesRequest

internal class DeviceRepositoryImpl(
    private val restoreApi: BackupServiceApi,
    private val converter: SoapXmlHolder,
    private val userSession: CredentialProvider
) : DeviceRepository {

    override suspend fun getDevices(): Result<DeviceList> = withErrorHandlingOnIO({
        // A missing auth code maps to NoAuthResult, so a response without one becomes a Failure
        // rather than Data.
        it.authResultCode?.toBusinessErrorType() ?: BusinessErrorType.NoAuthResult
    }) {

        // The credential's password field carries the session token, and backupServer is passed to
        // the endpoint as the account id.
        val (userId, sessionToken, accountId) = userSession.getCredential().let { Triple(it.userName, it.password, it.backupServer) }

        val request = GetAccountDevicesRequest(userId = userId, session = sessionToken)

        val response = restoreApi.getAccountSystems(
            accountId,
            request.toSoapRequestBody(converter, Envelope.serializer(GetAccountDevicesRequest.serializer()))
        )

        val data = response.data

        DeviceList(
            deviceNames = ArrayList<String?>().apply {

                data.systems?.systemInfos?.forEach {
                    // A null entry or a null name is added as null, and a missing systems block
                    // leaves the list empty.
                    add(it?.name)
                }

            },
            errorCode = data.result?.code,
            authResultCode = data.result?.authResult?.toAuthResultCode()
        )

    }

}
