package app.util;

import kotlinx.coroutines.DisposableHandle;

/**
 * Disposable to remove the callback from the [handler] using [Handler.removeCallbacks] when disposed.
 */

public final class RemoveCallbackDisposable implements DisposableHandle {
    /**
     * Disposing removes only this exact Runnable instance from the handler's queue.
     */
    public final HandlerBackedDispatcher handler;

    public final Runnable task;


    @Override
    public final void dispose() {
        // Has no effect if the task already ran or was removed.
        this.handler.handler.removeCallbacks(this.task);
    }

    public RemoveCallbackDisposable(HandlerBackedDispatcher handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
}
