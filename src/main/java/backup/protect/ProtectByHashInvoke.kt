/*
 * Handles one hash-protection response for a file. On a protected or unchanged result it starts
 * the logger, marks the path as PROTECTED in the repository and passes the original file size to
 * the supplied action. Otherwise it reports the error, with the request index, through a
 * logger-backed handler.
 */
package backup.protect

import app.backup.data.FileInformation
import protection.model.ProtectByHashResponseModel
import backup.model.ProtectionMode

class ProtectByHashInvoke(
    private val context: ProtectByHashContext,
    private val path: String,
    private val action: suspend (Long) -> Unit,
    private val request: FileInformation,
) {

    suspend operator fun invoke(response: ProtectByHashResponseModel) {
        // The error branch returns early, so neither the repository update nor action runs for
        // that response.
        if (!response.isProtectedOrUnchanged()) {
            response.reportError(index = request.index, onError = ProtectByHashErrorHandler(context))
            return
        }
        context.logger.start()
        // The item is marked before action is called, so the size callback runs only after the
        // update completes.
        context.dbRepository.updateItem(path, ProtectionMode.PROTECTED)
        action(request.originalFileSize)
    }

    class ProtectByHashErrorHandler(
        private val context: ProtectByHashContext,
    ) : (String) -> Unit {
        override fun invoke(message: String) {
            context.logger.error(Exception("protect by hash error"), message)
        }
    }
}
