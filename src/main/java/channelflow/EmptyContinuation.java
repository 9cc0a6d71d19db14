package channelflow;

import app.coroutinecontext.Continuation;
import app.coroutinecontext.CoroutineContext;
import app.coroutinecontext.EmptyContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final  EmptyContinuation INSTANCE = new EmptyContinuation();
    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {

    }
}
