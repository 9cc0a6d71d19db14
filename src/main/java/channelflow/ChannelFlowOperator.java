/*
 * Channel flow whose flowCollect hands the collector straight to the upstream. Values therefore
 * pass unchanged, and fusing only alters the context, capacity and overflow it carries.
 */
package channelflow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Channel flow that passes the upstream values through unchanged.
 */
public final
class ChannelFlowOperator<T> extends ChannelFlowTransform<T, T> {
    // Bits of mask select the default context, capacity and overflow strategy
    public ChannelFlowOperator(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask) {
        // The bits here are 2 for the empty context, 4 for capacity -3 and 8 for SUSPEND. Mask 12
        // thus keeps the given context and uses -3 and SUSPEND.
        super(flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public ChannelFlowOperator(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public ChannelFlow<T> cloneWith(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The fused copy keeps the same upstream flow and takes only the new settings.
        return new ChannelFlowOperator<>(this.upstream, context, capacity, onBufferOverflow);
    }

    @Override
    public Object flowCollect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        final Object b = this.upstream.collect(collector, continuation);
        // The suspension marker is passed through, and any other upstream result becomes Unit.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }
}
