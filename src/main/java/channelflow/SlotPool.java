/*
 * Each allocation and release locks the pool itself. The slots array, usedCount and nextIndex are
 * read and changed only under that lock. freeLocked must get only a slot that allocateLocked
 * returned, because it lowers usedCount without checking the slot.
 */
package channelflow;

import java.util.Arrays;

import kotlin.coroutines.Continuation;

import app.util2.Preconditions;

import kotlin.Unit;

/**
 * Pool of slots. Slots are created lazily, reused once released, and the
 * slot array doubles in size when every slot is in use.
 */
public abstract
class SlotPool<S extends PoolSlot<?>> {
    /**
     * Null until the first allocation.
     */
    public S[] slots;
    // The number of allocated (acquired) slots
    public int usedCount;
    // next free slot to allocate
    public int nextIndex;

    public final S allocateLocked() {
        synchronized (this) {
            S[] slots = this.slots;
            if (slots == null) {
                // The first allocation creates an array of length 2.
                slots = createSlots(2);
                this.slots = slots;
            } else if (usedCount >= slots.length) {
                // For example, a pool with 2 of 2 slots in use grows to length 4, and the new
                // entries are null until the scan below fills them.
                Object[] copyOf = Arrays.copyOf(slots, slots.length * 2);
                Preconditions.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
                slots = (S[]) (PoolSlot[]) copyOf;
                this.slots = slots;
            }
            int i = nextIndex;
            S s;
            // The scan starts at nextIndex, wraps at the end of the array, and creates missing
            // slots on the way until one accepts tryAcquire. nextIndex then points just past the
            // acquired slot.
            do {
                s = slots[i];
                if (s == null) {
                    s = createSlot();
                    slots[i] = s;
                }
                i++;
                if (i >= slots.length) {
                    i = 0;
                }
            } while (!((PoolSlot) s).tryAcquire(this));
            nextIndex = i;
            usedCount++;
            return s;
        }
    }

    public final void freeLocked(S slot) {
        Continuation[] handles;
        synchronized (this) {
            int i = usedCount - 1;
            usedCount = i;
            // Once the last slot is released, the next allocation scans from index 0 again.
            if (i == 0) {
                nextIndex = 0;
            }
            handles = slot.freeHandles(this);
        }
        // Handles are resumed after the lock is released, so resumed code cannot run while the
        // pool is locked. Null entries are skipped.
        for (Continuation handle : handles) {
            if (handle == null) {
                continue;
            }
            handle.resumeWith(Unit.INSTANCE);
        }
    }

    public abstract S createSlot();

    public abstract S[] createSlots(int size);
}
