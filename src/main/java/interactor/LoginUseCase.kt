package interactor

import account.AccountRepositoryImpl
import logging.Logger
import app.result.Result
import com.norravex.common.data.soap.model.response.account.AccountInfo

/** Signs in: asks the server for the account of the typed user name and password. */
class LoginUseCase(
    private val accountRepository: AccountRepositoryImpl,
    private val logger: Logger
) {
    suspend fun execute(userName: String, password: String): Result<AccountInfo> {
        logger.infoWithArgs("USE_CASE", "Login: %s", userName)
        return accountRepository.getAccount(userName, password)
    }
}
