/*
 * A static bridge to kotlinx startUndispatchedOrReturn, which runs a block inside a scope
 * coroutine on the caller's thread until its first suspension.
 */
package intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * Starts a scoped coroutine in the caller's thread, as kotlinx.coroutines.intrinsics.UndispatchedKt.
 */
public final class CoroutineDefaults {

    public static <T, R> Object startUndispatched(ScopeCoroutine<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ?> block) {
        // Gives the block's result if it finishes without suspending; otherwise gives
        // COROUTINE_SUSPENDED, which the caller passes up.
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
