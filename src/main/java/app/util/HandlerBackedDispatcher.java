/*
 * A coroutine dispatcher over an Android Handler. dispatch posts blocks to the handler, delays and
 * timeouts are posted with a capped delay, and a pending delayed resume is removed if its
 * coroutine is cancelled. Each dispatcher has an immediate twin that shares its handler and name.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Dispatcher that runs blocks through a Handler. With invokeImmediately, blocks already on the
 * handler's looper run without dispatching.
 */
public final class HandlerBackedDispatcher extends DelayedDispatcher {
    // Delays are capped so uptime plus delay cannot overflow in postDelayed.
    private static final long MAX_DELAY = Long.MAX_VALUE / 2;

    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;
    private final HandlerBackedDispatcher immediate;

    public HandlerBackedDispatcher(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
        // An immediate dispatcher is its own twin. Otherwise a twin is built here with
        // invokeImmediately true, and that twin points at itself, so the chain stops after one
        // step.
        this.immediate = invokeImmediately ? this : new HandlerBackedDispatcher(handler, name, true);
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // On the handler's own looper, an immediate dispatcher returns false and the block runs in
        // place. A non-immediate dispatcher always returns true.
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        // resumeUndispatched resumes directly on the handler thread, with no second post through
        // dispatch.
        Runnable block = () -> continuation.resumeUndispatched(this, Unit.INSTANCE);
        handler.postDelayed(block, Math.min(timeMillis, MAX_DELAY));
        // Cancellation removes the pending runnable, so a cancelled delay never resumes.
        continuation.invokeOnCancellation(cause -> {
            handler.removeCallbacks(block);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        // Uses the default delay of the Delay interface, which suspends and then schedules the
        // resume through scheduleResumeAfterDelay.
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        handler.postDelayed(block, Math.min(timeMillis, MAX_DELAY));
        return new RemoveCallbackDisposable(this, block);
    }
}
