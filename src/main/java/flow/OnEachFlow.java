/*
 * Wraps the kotlinx onEach operator: the constructor builds the decorated flow once, and each
 * collect delegates to it, so the action runs before every value reaches the collector.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * upstream.onEach(action): runs the action on each value before passing it on.
 */
public final class OnEachFlow implements Flow {
    public final Flow delegate;

    public OnEachFlow(Flow upstream, Function2 action) {
        this.delegate = FlowKt.onEach(upstream, action);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }
}
