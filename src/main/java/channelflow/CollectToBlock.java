/*
 * The producer side of ChannelFlow: the coroutine started by produceImpl runs this body, and
 * collectTo sends the flow's values into that producer scope's channel.
 */
package channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Producer body of ChannelFlow.produceImpl: collects the flow into the producer's channel.
 */
public final class CollectToBlock implements Function2<ProducerScope<Object>, Continuation<? super Unit>, Object> {
    public final ChannelFlow<Object> flow;

    public CollectToBlock(ChannelFlow<Object> flow, Continuation<?> completion) {
        this.flow = flow;
    }

    @Override
    public Object invoke(ProducerScope<Object> scope, Continuation<? super Unit> continuation) {
        // The scope is the channel that CollectBlock's emitAll reads from.
        return flow.collectTo(scope, continuation);
    }
}
