/*
 * Kotlin-compatible function type that takes four arguments and returns one result through invoke.
 */
package app.functions;

import kotlin.Function;

public interface FourArgFunction<P1, P2, P3, P4, R> extends Function<R> {
    R invoke(P1 arg1, P2 arg2, P3 arg3, P4 arg4);
}
