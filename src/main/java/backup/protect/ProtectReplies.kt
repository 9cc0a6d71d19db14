/*
 * Extensions that let the protect steps query a by-hash or protect reply for one file, passing
 * that file's index (0 unless given) to the reply models' checks and error handler.
 */
package backup.protect

import protection.model.ProtectByHashResponseModel
import protection.model.ProtectResponseModel

// The replies' checks under the names the protect steps call; each request carries one file, at index 0.

fun ProtectByHashResponseModel.isHashNotFound(index: Int = 0): Boolean =
    ProtectByHashResponseModel.isHashNotFound(this, index, 0)

fun ProtectByHashResponseModel.isProtectedOrUnchanged(index: Int = 0): Boolean =
    ProtectByHashResponseModel.isProtectedOrUnchanged(this, index, 0)

fun ProtectByHashResponseModel.reportError(index: Int, onError: (String) -> Unit) =
    handleError(index, onError)

fun ProtectResponseModel.isSuccessAt(index: Int = 0): Boolean =
    ProtectResponseModel.isFileSuccessful(this, index, 0)

/**
 * True exactly when ProtectResponseModel.isSuccessOrFileFailed is true for that index.
 */
fun ProtectResponseModel.hasFailure(index: Int = 0): Boolean =
    ProtectResponseModel.isSuccessOrFileFailed(this, index, 0)

fun ProtectResponseModel.reportError(index: Int, onError: (String) -> Unit) =
    handleError(index, onError)
