/*
 * Runs ChannelFlow's collection: produceImpl starts a producer in the given scope, and emitAll
 * hands each value received from that channel to the collector until the channel closes.
 */
package channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Scope body of ChannelFlow.collect: emits everything the produced channel receives.
 */
public final class CollectBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FlowCollector<Object> collector;
    public final ChannelFlow<Object> flow;

    public CollectBlock(FlowCollector<Object> collector, ChannelFlow<Object> flow, Continuation<?> completion) {
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Collection suspends here until the producer's channel is closed or the scope is
        // cancelled.
        return FlowKt.emitAll(collector, flow.produceImpl(scope), continuation);
    }
}
