package app.util;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.CoroutineContext;

/**
 * Base for dispatchers that accept delayed work; subclasses supply the actual dispatching.
 */
public abstract class DelayedDispatcher extends MainCoroutineDispatcher implements Delay {

    public DelayedDispatcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public DelayedDispatcher() {}

    // Falls back to the default timeout handling of Delay.
    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // The returned DisposableHandle is what cancels the scheduled block.
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }
}
