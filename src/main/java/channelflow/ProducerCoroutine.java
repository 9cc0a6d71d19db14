package channelflow;

import kotlinx.coroutines.internal.ScopeCoroutine;

import app.coroutinecontext.Continuation;
import app.coroutinecontext.CoroutineContext;

public final class ProducerCoroutine<T> extends ScopeCoroutine<T> {
    public ProducerCoroutine(CoroutineContext parentContext, Continuation<? super T> uCont) {
        super(parentContext, uCont);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        if (cause instanceof AbortFlowException) {
            return true;
        }

        return cancelImpl(cause);
    }
}
