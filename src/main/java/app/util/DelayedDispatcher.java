package app.util;

import ib.k0_2;
import ib.q1_2;
import ib.s0_2;

import sa.f_2;

/**
 * Base for dispatchers that accept delayed work; subclasses supply the actual dispatching.
 */
public abstract class DelayedDispatcher extends q1_2 implements k0_2 {

    public DelayedDispatcher(x3.a_2 marker) {}

    public DelayedDispatcher() {}

    // Falls back to the default timeout handling of k0_2.
    @Override
    public s0_2 e0(long timeMillis, Runnable block, f_2 context) {
        // The returned s0_2 is what cancels the scheduled block.
        return k0_2.a_2.a(timeMillis, block, context);
    }
}
