/*
 * Scope coroutine started by ChannelFlowBuilder.withProducer. It does not cancel itself for abort
 * or child-cancel exceptions raised by its children.
 */
package channelflow;

import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ProducerCoroutine<T> extends ScopeCoroutine<T> {
    public ProducerCoroutine(CoroutineContext parentContext, Continuation<? super T> uCont) {
        super(parentContext, uCont);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        // Both exception types are reported as handled. Any other cause cancels this coroutine,
        // and the result of that cancellation is returned.
        if (cause instanceof AbortFlowException || cause instanceof ChildCancelledException) {
            return true;
        }

        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
