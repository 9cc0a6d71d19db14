package settings

import app.result.Result
import com.norravex.common.data.soap.model.response.account.AccountInfo

/** The account behind the Settings screens: read from the server, cleared on log out. */
interface SettingsRepository {
    /**
     * This suspends and must be called from a coroutine. The credentials are passed on each call
     * rather than stored.
     */
    suspend fun getAccount(userName: String, password: String): Result<AccountInfo>

    /**
     * This is reached through ClearDataBaseUseCase's invoke operator.
     */
    suspend fun clearAccount()
}
