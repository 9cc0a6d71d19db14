/*
 * Applies one protect response to a file. It first logs the success flag. On success it marks the
 * request's uri as PROTECTED. On failure it reports the error, with the request index, through a
 * logger-backed handler.
 */
package backup.protect

import app.backup.data.FileInformation
import protection.model.ProtectResponseModel
import backup.model.ProtectionMode

class ProtectFileInvoke(
    private val context: ProtectFileContext,
    private val request: FileInformation,
) {

    suspend operator fun invoke(response: ProtectResponseModel) {
        context.logger.debug("protected - ${response.isSuccessAt()}")
        // A response that is neither successful nor has a failure falls through both branches and
        // leaves only the debug log entry.
        if (response.isSuccessAt()) {
            context.dbRepository.updateItem(request.uri, ProtectionMode.PROTECTED)
        } else if (response.hasFailure()) {
            response.reportError(index = request.index, onError = ProtectFileErrorHandler(context))
        }
    }

    class ProtectFileErrorHandler(
        private val context: ProtectFileContext,
    ) : (String)  -> Unit {
        override fun invoke(message: String) {
            context.logger.error(Exception("protect error"), message)
        }
    }
}
