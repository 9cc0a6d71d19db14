/*
 * Applies one protect response to an image. On success it saves the request's fullFilePath as
 * PROTECTED in the repository. On failure it reports the error, with the request index, through a
 * logger-backed handler.
 */
package backup.protect

import app.backup.data.FileInformation
import protection.model.ProtectResponseModel
import backup.model.ProtectionMode

class ProtectImageInvoke(
    private val context: ProtectImageContext,
    private val request: FileInformation,
) {

    suspend operator fun invoke(response: ProtectResponseModel) {
        // Unlike the file handler, this calls saveItem keyed by fullFilePath rather than
        // updateItem keyed by uri, and it writes no debug log.
        if (response.isSuccessAt()) {
            context.dbRepository.saveItem(request.fullFilePath, ProtectionMode.PROTECTED)
        } else if (response.hasFailure()) {
            response.reportError(index = request.index, onError = ProtectImageErrorHandler(context))
        }
    }

    class ProtectImageErrorHandler(
        private val context: ProtectImageContext,
    ) : (String)  -> Unit {
        override fun invoke(message: String) {
            context.logger.error(Exception("protect error"), message)
        }
    }
}
