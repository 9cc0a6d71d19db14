/*
 * Fetches account information from the account SOAP service using the caller's user name and
 * password, and clears the local cache on request.
 */
package data.repository

import accountapi.AccountSoapApi
import app.result.Result
import app.util2.toSoapRequestBody
import com.norravex.common.data.soap.Envelope
import com.norravex.common.data.soap.SoapXmlHolder
import com.norravex.common.data.soap.withErrorHandlingOnIO
import com.norravex.common.data.soap.model.request.account.ClientInfo
import com.norravex.common.data.soap.model.request.account.GetAccountInfoRequest
import com.norravex.common.data.soap.model.response.account.AccountInfo
import repository.CacheRepository
import settings.SettingsRepository
import error.BusinessErrorType
import mapping.transformAccountResult
import backup.repository.toAccountInfo

internal class SettingsRepositoryImpl(
    private val settingsDb: CacheRepository,
    private val settingsApi: AccountSoapApi,
    private val clientInfo: ClientInfo,
    private val converter: SoapXmlHolder
) : SettingsRepository {
    /**
     * Maps the AccountInfo of an error response to the BusinessErrorType that
     * withErrorHandlingOnIO reports.
     */
    private val mapper: (AccountInfo) -> BusinessErrorType = { transformAccountResult(it) }

    override suspend fun getAccount(
        userName: String,
        password: String
    ): Result<AccountInfo> = withErrorHandlingOnIO(mapper) {
        // The credentials and the injected client details go into the request before it is
        // serialized into a SOAP envelope.
        val requestBody = GetAccountInfoRequest().apply {
            withCredentials(userName, password, clientInfo)
        }.toSoapRequestBody(converter, Envelope.serializer(GetAccountInfoRequest.serializer()))

        settingsApi.getAccount(requestBody).data.toAccountInfo()
    }

    /**
     * Delegates straight to the cache repository; no account request is built here.
     */
    override suspend fun clearAccount() = settingsDb.clearCache()
}
