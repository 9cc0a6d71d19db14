/*
 * Shared continuation whose context is empty and whose resumeWith does nothing with the result it
 * receives.
 */
package channelflow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final  EmptyContinuation INSTANCE = new EmptyContinuation();
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {

    }
}
