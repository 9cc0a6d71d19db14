/*
 * Kotlin-compatible function type that takes three arguments and returns one result through
 * invoke.
 */
package app.functions;

import kotlin.Function;

public interface ThreeArgFunction<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 arg1, P2 arg2, P3 arg3);
}
