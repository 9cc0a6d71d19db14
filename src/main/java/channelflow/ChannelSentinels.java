/*
 * Holds three named Symbol constants that serve as sentinel values, distinct from any real
 * element.
 */
package channelflow;

import kotlinx.coroutines.internal.Symbol;

public final class ChannelSentinels {

    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
    public static final Symbol DONE = new Symbol("DONE");
}
