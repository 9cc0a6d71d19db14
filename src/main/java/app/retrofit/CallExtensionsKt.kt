/*
 * Rethrows an exception from a suspend function only after the coroutine has actually suspended
 * and been resumed on Dispatchers.Default.
 */
package app.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Suspends and rethrows [exception] only after a round-trip through [Dispatchers.Default].
 */
suspend fun suspendAndThrow(exception: Exception): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(exception)
        }
        // Returning COROUTINE_SUSPENDED makes the caller wait, so the exception arrives only
        // through the dispatched resumption.
        COROUTINE_SUSPENDED
    }
}
