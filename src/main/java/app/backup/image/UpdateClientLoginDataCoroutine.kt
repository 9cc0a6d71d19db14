/*
 * Logs in again with the saved token and client id and saves any returned access token; non-data
 * results and null tokens change nothing.
 */
package app.backup.image

import app.backup.model.AccountInfo
import app.result.Result

internal suspend fun ImageBackupProcessorImpl.updateClientLoginData(clientId: String) {

    when (val result = backupRepository.login(localStorage.getSavedToken(), clientId)) {

        is Result.Data -> {
            (result.value as AccountInfo?)?.accessToken?.let(localStorage::saveToken)
        }
    }
}
