/*
 * Abstract flow that carries a coroutine context, a buffer capacity and an overflow strategy, and
 * merges new requests for these into itself through fuse. fuse returns this flow when the merged
 * settings equal the current ones, and otherwise returns a copy built by the subclass's cloneWith.
 * collect opens a coroutineScope around a CollectBlock made from the collector and this flow.
 * produceImpl starts a producer in the given scope with this flow's context, capacity and
 * overflow, and uses a CollectToBlock over this flow as the producer's body. Subclasses supply
 * cloneWith and collectTo.
 */
package channelflow;

import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import concurrent.CoroutineBuilders;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScopeKt;

import app.util2.Preconditions;

import backup.model.StringBuilderUtil;

import collections.CollectionsUtil;

import kotlin.Unit;

/**
 * Flow that can be fused with another context, buffer capacity and buffer overflow strategy.
 */
public
abstract
class ChannelFlow<T> implements ChannelFlowFusable<T> {
    // upstream context
    public final CoroutineContext context;

    // buffer capacity
    public final int capacity;

    // buffer overflow strategy
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {

        // Fuse the context
        CoroutineContext newContext=context.plus(this.context);

        // Every branch below assigns both newCapacity and newOverflow before they are compared
        // with this flow's values.
        int newCapacity;

        BufferOverflow newOverflow;

        // With SUSPEND requested, the two buffers stack and this flow's overflow strategy is kept.
        // Any other strategy replaces both the capacity and the strategy outright.
        if (onBufferOverflow==BufferOverflow.SUSPEND) {

            // Compute the resulting capacity; -3 and -2 are special values
            if (this.capacity==-3&&capacity!=-3) {
                // A -3 on this flow gives way to any explicit request: this.capacity -3 and
                // capacity 5 gives 5. When both are -3, this branch is skipped and the next one
                // keeps -3.
                newCapacity=capacity;
            } else if (this.capacity!=-2) {
                // A special value in the request leaves this flow's own capacity in place:
                // this.capacity 10 and capacity -3 gives 10.
                if (capacity == -3 || capacity == -2) {
                    newCapacity = this.capacity;
                } else {
                    // Sum both capacities
                    newCapacity = this.capacity + capacity;
                    // Any negative sum is replaced by Integer.MAX_VALUE. That includes
                    // wrap-around, such as Integer.MAX_VALUE plus 1.
                    if (newCapacity < 0) {
                        // Integer overflow: the result is clamped to Integer.MAX_VALUE
                        newCapacity = Integer.MAX_VALUE;
                    }
                }
            } else {
                // This flow holds -2 here. A -3 request keeps -2, and any other request takes
                // over: capacity 7 gives 7.
                newCapacity = capacity == -3 ? this.capacity : capacity;
            }

            // Keep this flow's onBufferOverflow
            newOverflow = this.onBufferOverflow;
        } else {

            newCapacity = capacity;

            // Use the requested onBufferOverflow as given
            newOverflow=onBufferOverflow;
        }


        // Nothing changed: reuse this flow
        if (Preconditions.areEqual(newContext,this.context)&&
                newCapacity==this.capacity&&
                newOverflow==this.onBufferOverflow) {
            // Returning the same instance avoids creating a new flow when fusing has no effect.
            return this;
        }

        // Subclasses decide which concrete type the fused flow has.
        return cloneWith(newContext, newCapacity, newOverflow);
    }

    // Name shown by toString; null means nothing to display
    public String name() {
        // Subclasses override this to add a leading entry to toString. With null, that entry is
        // left out.
        return null;
    }

    public ReceiveChannel<T> produceImpl(CoroutineScope scope) {

        // A -3 capacity is turned into -2 before the producer is built, so the channel never
        // receives -3.
        int newCapacity = this.capacity == -3 ? -2 : this.capacity;

        // ATOMIC start, with this flow's own context, capacity and overflow applied to the
        // producer.
        return CoroutineBuilders.produce(
                scope,
                context,
                newCapacity,
                onBufferOverflow,
                CoroutineStart.ATOMIC,
                null,
                new CollectToBlock((ChannelFlow<Object>) this, null)
        );
    }

    public abstract ChannelFlow<T> cloneWith(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public abstract Object collectTo(ProducerScope<? super T> scope, Continuation<? super Unit> continuation);

    @Override
    public java.lang.Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // The coroutineScope result is returned unchanged when it is the COROUTINE_SUSPENDED
        // marker. Otherwise Unit is returned.
        Object coroutineScope = CoroutineScopeKt.coroutineScope(new CollectBlock((FlowCollector) collector, (ChannelFlow<Object>) this, null), continuation);
        return coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScope : Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Only settings that differ from the defaults are listed. For example, no name, an empty
        // context, capacity 64 and SUSPEND give just "capacity=64".
        ArrayList arrayList=new ArrayList(4);
        String name = name();
        if (name!=null) {
            arrayList.add(name);
        }
        if (this.context!=EmptyCoroutineContext.INSTANCE) {
            arrayList.add(Preconditions.stringPlus("context=", this.context));
        }

        if (capacity!=-3) {
            arrayList.add(Preconditions.stringPlus("capacity=", Integer.valueOf(this.capacity)));
        }

        if (onBufferOverflow!=BufferOverflow.SUSPEND) {
            arrayList.add(Preconditions.stringPlus("onBufferOverflow=", this.onBufferOverflow));

        }
        // The simple class name and '[' are followed by the entries joined with ", " and then ']'.
        return StringBuilderUtil.appendWithSeparator(new StringBuilder().append(getClass().getSimpleName()).append('['),
                CollectionsUtil.joinToString(arrayList, ", ", null, null, 0, null, null, 62), ']');
    }

}
