package com.norravex.common.data.soap

import error.BusinessErrorType
import error.ErrorType
import app.logging.Logger
import app.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/* ───  Public API  ──────────────────────────────────────────────────────────── */

suspend fun <T> withErrorHandling(
    errorTypeMapper: ((T) -> BusinessErrorType)? = null,
    block: suspend () -> T
): Result<T> = try {
    val data = block.invoke()

    /* бизнес-ошибка приложения */
    val businessErrorType = errorTypeMapper?.invoke(data)
    // Without a mapper, any value from block counts as success.
    if (errorTypeMapper != null && businessErrorType != BusinessErrorType.NoError) {
        // A non-null mapper always returns a value, so the assertion holds here.
        logBusinessError(businessErrorType!!)

        Result.Failure(null, businessErrorType, 1) as Result<T>
    } else {
        Result.Data(data)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // Order matters: UnknownHostException is an IOException and must be matched before the general
    // I/O case.
    val baseError = when (e) {
        /* HTTP-ошибки */
        is HttpException -> when (e.code()) {
            400 -> ErrorType.Http.BadRequest
            401 -> ErrorType.Http.Unauthorized
            403 -> ErrorType.Http.Forbidden
            404 -> ErrorType.Http.NotFound
            409 -> ErrorType.Http.Conflict
            500 -> ErrorType.Http.InternalServerError
            503 -> ErrorType.Http.ServiceUnavailable
            else -> ErrorType.Http.HttpError(e)
        }

        /* Проблемы с аргументами */
        is IllegalArgumentException -> ErrorType.InvalidArgument

        /* Хост не найден */
        is UnknownHostException -> ErrorType.NoConnection

        /* Прочие сетевые I/O */
        is IOException -> ErrorType.Network

        /* Всё остальное */
        else -> ErrorType.Unknown(e)
    }

    // Every exception other than cancellation is logged before being turned into a Failure.
    Logger.tag("ERROR_HANDLING").e(e, "withErrorHandling\nBase error = $baseError\n")

    Result.Failure(baseError, null, 2) as Result<T>
}

/**
 * Обёртка `withErrorHandling`, которая всегда исполняет [block] в **Dispatchers.IO**.
 *
 * @param businessFunction опциональный маппер бизнес-ошибок.
 * @param safeBlock        запускаемый в фоновом потоке код.
 *
 * @return `Result<T>` — либо `Data<T>`, либо `Failure` c соответствующим [ErrorType] или [BusinessErrorType].
 */
suspend fun <T> withErrorHandlingOnIO(
    businessFunction: ((T) -> BusinessErrorType)? = null,
    safeBlock: suspend () -> T
): Result<T> = withContext(Dispatchers.IO) {

    // Both the block and the mapper run on the IO dispatcher.
    withErrorHandling(businessFunction, safeBlock)

}

fun logBusinessError(businessError: BusinessErrorType) {
    Logger.tag("ERROR_HANDLING").d("withErrorHandling\nBusiness error = $businessError\n")
}
