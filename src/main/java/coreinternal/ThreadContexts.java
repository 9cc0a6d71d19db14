package coreinternal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Thread context elements of a coroutine context, as kotlinx.coroutines.internal.ThreadContextKt.
 */
public final class ThreadContexts {

    public static Object countElements(CoroutineContext context) {
        // Returns an Object, either a count or a single element, as threadContextElements yields
        // it.
        return ThreadContextKt.threadContextElements(context);
    }
}
