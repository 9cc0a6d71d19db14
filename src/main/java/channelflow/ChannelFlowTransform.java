/*
 * Base for channel flows that turn an upstream Flow of S into values of T through the subclass's
 * flowCollect. collectTo feeds a producer channel by wrapping its scope in a SendingCollector.
 * collect at capacity -3 tries two shortcuts that avoid the channel: direct collection when the
 * fused context adds nothing, and an undispatched context switch when only non-interceptor
 * elements differ. In every other case, collect uses ChannelFlow.collect.
 */
package channelflow;

import kotlinx.coroutines.flow.internal.SendingCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;

import concurrent.CoroutineBuilders;

import coreinternal.ThreadContexts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util2.Preconditions;

import kotlin.Unit;

public
abstract
class ChannelFlowTransform<S, T> extends ChannelFlow<T> {
    /**
     * Source flow read by flowCollect. It is handed on unchanged by cloneWith in
     * ChannelFlowOperator.
     */
    public final Flow<S> upstream;

    public ChannelFlowTransform(Flow<? extends S> upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.upstream = (Flow<S>) upstream;
    }

    // Collects the upstream into the given collector
    public abstract Object flowCollect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);

    @Override
    public Object collectTo(ProducerScope<? super T> scope, Continuation<? super Unit> continuation) {
        // Every value that flowCollect emits is sent into the producer's channel.
        final Object result = flowCollect(new SendingCollector<>(scope), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {

        // Only capacity -3 qualifies for the shortcuts. An explicit or -2 capacity always goes
        // through the channel path.
        if (capacity == -3) {


            CoroutineContext context = continuation.getContext();

            // Elements from this flow's context take precedence over the collector's own elements
            // that have the same keys.
            CoroutineContext newContext = context.plus(this.context);

            if (Preconditions.areEqual(newContext, context)) {
                // Same context: collect directly without an extra dispatch
                Object result = flowCollect(collector, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }

            // Same interceptor: switch the context without dispatching
            if (Preconditions.areEqual(newContext.get(ContinuationInterceptor.Key), context.get(ContinuationInterceptor.Key))) {
                // This is the collector's context before the switch, captured for the wrapper
                // below.
                CoroutineContext collectContext = continuation.getContext();

                // SendingCollector and NoOpCollector are used as they are. Any other collector is
                // wrapped in an UndispatchedContextCollector that holds the collector's original
                // context.
                FlowCollector safeCollector = collector instanceof SendingCollector ? collector :
                        collector instanceof NoOpCollector ? collector :
                                new UndispatchedContextCollector<>(collector, collectContext);

                UndispatchedCollectBlock block = new UndispatchedCollectBlock((ChannelFlowTransform<Object, Object>) this, null);

                // Runs the block in the merged context without a dispatch. It is passed the number
                // of thread-context elements in that context.
                Object result = CoroutineBuilders.withContextUndispatched(newContext, safeCollector, ThreadContexts.countElements(newContext), block, continuation);

                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
        // Different interceptors, or a capacity other than -3, fall back to collecting through a
        // channel.
        Object unit = super.collect(collector, continuation);

        return unit == CoroutineSingletons.COROUTINE_SUSPENDED ? unit : Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // For example, this gives "<upstream> -> ChannelFlowOperator[capacity=64]".
        return upstream + " -> " + super.toString();
    }

}
