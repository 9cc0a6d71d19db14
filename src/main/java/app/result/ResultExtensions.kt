/*
 * Kotlin extension properties and functions that forward to the static helpers of ResultKt.
 */
package app.result

// Kotlin views of ResultKt's helpers, for the Kotlin callers.

val <T> Result<T>.isFailure: Boolean get() = ResultKt.isFailure(this)

val <T> Result<T>.isSuccess: Boolean get() = ResultKt.isSuccess(this)

fun <T> Result<T>.getOrNull(): T? = ResultKt.getOrNull(this)

/**
 * Another name for getOrNull; both call the same helper.
 */
fun <T> Result<T>.dataOrNull(): T? = ResultKt.getOrNull(this)

fun <T> Result<T>.getOrThrow(): T = ResultKt.getOrThrow(this)

fun <T> Result<T>.getFailureOrNull(): Result.Failure? = ResultKt.getFailureOrNull(this)
