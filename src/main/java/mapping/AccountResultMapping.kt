package mapping

import com.norravex.common.data.soap.model.response.account.AccountInfo
import error.BusinessErrorType
import mapper.toBusinessErrorType

/** The business error of an account that GetAccountInfo returned. */
fun transformAccountResult(accountInfo: AccountInfo): BusinessErrorType = accountInfo.toBusinessErrorType()
