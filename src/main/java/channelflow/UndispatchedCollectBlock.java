/*
 * Wraps ChannelFlowTransform's flowCollect so it can run as a suspend block on the downstream
 * collector once collect has moved into the new context without dispatching.
 */
package channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Body run by ChannelFlowTransform.collect in the new context: collects the upstream directly.
 */
public final class UndispatchedCollectBlock implements Function2<FlowCollector<Object>, Continuation<? super Unit>, Object> {
    public final ChannelFlowTransform<Object, Object> flow;

    public UndispatchedCollectBlock(ChannelFlowTransform<Object, Object> flow, Continuation<?> completion) {
        this.flow = flow;
    }

    @Override
    public Object invoke(FlowCollector<Object> collector, Continuation<? super Unit> continuation) {
        // The collector passed in is the one the block was started with, so flowCollect emits
        // straight to it.
        return flow.flowCollect(collector, continuation);
    }
}
