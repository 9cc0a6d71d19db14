/*
 * Static pass-throughs to two kotlinx.coroutines functions, produce and withContextUndispatched,
 * letting Java code call them with every argument given explicitly. Neither adds behaviour:
 * arguments and return values go through unchanged.
 */
package concurrent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;

/**
 * Coroutine builders the channel flow copies call, delegating to kotlinx.coroutines.
 */
public final class CoroutineBuilders {

    public static <E> ReceiveChannel<E> produce(CoroutineScope scope, CoroutineContext context, int capacity,
            BufferOverflow onBufferOverflow, CoroutineStart start, Function1<? super Throwable, Unit> onCompletion,
            Function2 block) {
        // Starts a producer coroutine in scope that runs block and returns the channel it sends
        // into; capacity and onBufferOverflow shape the buffer, and onCompletion runs when the
        // coroutine ends.
        return ProduceKt.produce(scope, context, capacity, onBufferOverflow, start, onCompletion, block);
    }

    /**
     * The result may be the coroutine-suspended marker rather than a value, as with any suspending
     * call made from Java.
     */
    public static <T, V> Object withContextUndispatched(CoroutineContext newContext, V value, Object countOrElement,
            Function2 block, Continuation<? super T> continuation) {
        return ChannelFlowKt.withContextUndispatched(newContext, value, countOrElement, block, continuation);
    }
}
