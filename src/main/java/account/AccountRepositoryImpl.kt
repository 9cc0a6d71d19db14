package account

import accountapi.AccountSoapApi
import app.result.Result
import app.util2.toSoapRequestBody
import com.norravex.common.data.soap.Envelope
import com.norravex.common.data.soap.SoapXmlHolder
import com.norravex.common.data.soap.model.request.account.ClientInfo
import com.norravex.common.data.soap.model.request.account.GetAccountInfoRequest
import com.norravex.common.data.soap.model.response.account.AccountInfo
import com.norravex.common.data.soap.model.response.account.GetAccountInfoResult
import com.norravex.common.data.soap.withErrorHandlingOnIO
import error.BusinessErrorType

/** The account of a user name and password, as GetAccountInfo gives it. */
class AccountRepositoryImpl(
    private val clientInfo: ClientInfo,
    private val converter: SoapXmlHolder,
    private val accountSoapApi: AccountSoapApi
) {
    /** A result other than Success is the business error returned to the caller. */
    private val mapper: (GetAccountInfoResult) -> BusinessErrorType = {
        it.result?.toAuthResultCode()?.toBusinessErrorType() ?: BusinessErrorType.NoAuthResult
    }

    /** Sends the credentials passed in, not stored ones, so an account is checked before it is saved. */
    suspend fun getAccount(userName: String, password: String): Result<AccountInfo> {
        // A reply with no result becomes an empty GetAccountInfoResult, so the block always yields
        // a value for the mapper to judge instead of null.
        val reply = withErrorHandlingOnIO(mapper) {
            val requestBody = GetAccountInfoRequest()
                .withCredentials(userName, password, clientInfo)
                .toSoapRequestBody(converter, Envelope.serializer(GetAccountInfoRequest.Companion.serializer()))
            accountSoapApi.getAccount(requestBody).data.result ?: GetAccountInfoResult()
        }
        // Only Data is rewrapped, with the account info alone. Any other reply passes through
        // unchanged; the cast is unchecked because the type argument is erased.
        @Suppress("UNCHECKED_CAST")
        return when (reply) {
            is Result.Data -> Result.Data(reply.value.accountInfo)
            else -> reply as Result<AccountInfo>
        }
    }
}
