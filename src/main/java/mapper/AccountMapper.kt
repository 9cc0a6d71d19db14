package mapper

import com.norravex.common.data.soap.model.response.account.AccountInfo
import error.BusinessErrorType

/** An account that came back is no business error; a refusal carries no account (see toAccountInfo). */
fun AccountInfo.toBusinessErrorType(): BusinessErrorType = BusinessErrorType.NoError
