/*
 * Lets a flow running in one context emit to a collector that belongs to another: each emit
 * switches to the collector's context in place, without a new dispatch, and then calls the
 * downstream emit.
 */
package channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Emits each value to the downstream collector in the collector's own context, without dispatching.
 */
public final class UndispatchedContextCollector<T> implements FlowCollector<T> {
    public final CoroutineContext emitContext;
    public final Object countOrElement;
    public final Function2<T, Continuation<? super Unit>, Object> emitRef;

    public UndispatchedContextCollector(FlowCollector<? super T> downstream, CoroutineContext emitContext) {
        this.emitContext = emitContext;
        // The thread-context elements are looked up once here, so each emit reuses them instead of
        // scanning the context again.
        this.countOrElement = ThreadContextKt.threadContextElements(emitContext);
        this.emitRef = downstream::emit;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return ChannelFlowKt.withContextUndispatched(emitContext, value, countOrElement, emitRef, continuation);
    }
}
