/*
 * Slot contract used by SlotPool. tryAcquire claims a slot, and freeHandles releases it and
 * returns continuations to resume.
 */
package channelflow;

import kotlin.coroutines.Continuation;

public abstract class PoolSlot<F> {
    public abstract boolean tryAcquire(F flow);

    public abstract Continuation[] freeHandles(Object flow);

}
