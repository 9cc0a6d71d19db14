/*
 * Flow that can be fused with a requested context, capacity and overflow strategy. DefaultFusable
 * fills in defaults for any arguments a caller leaves out.
 */
package channelflow;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public
interface ChannelFlowFusable<T> extends Flow<T> {
    public abstract Flow<T> fuse(CoroutineContext context, int capacity,  BufferOverflow onBufferOverflow);

    final class DefaultFusable {
        // Bits of mask select the default context, capacity and overflow strategy
        public static Flow fuseDefault(ChannelFlowFusable channelFlowFusable, CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
            // For example, mask 6 keeps the given context but uses capacity -3 and SUSPEND. Mask 0
            // passes all three arguments through unchanged.
            return channelFlowFusable.fuse((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }
}
