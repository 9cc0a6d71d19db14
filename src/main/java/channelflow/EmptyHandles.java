/*
 * Shared zero-length Continuation array, available where an empty set of handles is needed.
 */
package channelflow;

import kotlin.coroutines.Continuation;

public final class EmptyHandles {
    public static final Continuation[] EMPTY = new Continuation[0];

}
