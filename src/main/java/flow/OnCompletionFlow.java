/*
 * Wraps the kotlinx onCompletion operator: the constructor builds the decorated flow once, and
 * each collect delegates to it, so the action runs at the end of every collection.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * upstream.onCompletion(action): runs the action once the upstream ends, normally or not.
 */
public final class OnCompletionFlow implements Flow {
    public final Flow delegate;

    public OnCompletionFlow(Flow upstream, Function3 action) {
        this.delegate = FlowKt.onCompletion(upstream, action);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Returning the suspend call's result unchanged passes a suspension marker back up.
        return delegate.collect(collector, continuation);
    }
}
