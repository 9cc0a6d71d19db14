/*
 * Logs in using the stored client login and upload id, then saves the client login from the reply.
 */
package app.backup.file

import app.data.repo.AccountInfo
import app.result.Result

class UpdateClientLoginCoroutine(
    private val repository: FileBackupProcessorImpl,
    private val uploadId: String
) {

    suspend fun updateClientLoginData() {
        val result = repository.backupRepository.login(
            repository.localStorage.getClientLogin(),
            uploadId
        )
        (result as? Result.Data)?.value?.let {
            // Non-data results or a null value or clientLogin skip saving; a value that is not
            // AccountInfo throws here.
            it as AccountInfo
        }?.clientLogin?.let {
            repository.localStorage.saveClientLogin(it)
        }
    }
}
