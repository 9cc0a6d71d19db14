/*
 * Starts a ProducerCoroutine on the caller's own context and continuation. It hands the coroutine
 * twice, together with the block, to CoroutineDefaults.startUndispatched and returns that call's
 * result.
 */
package channelflow;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import intrinsics.CoroutineDefaults;

public final class ChannelFlowBuilder {
    public static final <R> java.lang.Object withProducer(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends java.lang.Object> block, Continuation<? super R> $completion) {
        ProducerCoroutine coroutine = new ProducerCoroutine($completion.getContext(), $completion);
        return CoroutineDefaults.startUndispatched(coroutine, coroutine, block);
    }

}
