package backup.repository

import com.norravex.common.data.soap.model.response.account.AccountInfo
import com.norravex.common.data.soap.model.response.account.SoapGetAccountResponse

/** The account of a GetAccountInfo reply; a reply without one is refused with its result. */
internal fun SoapGetAccountResponse.toAccountInfo(): AccountInfo =
    result?.accountInfo ?: throw IllegalStateException("GetAccountInfo: ${result?.result}")
