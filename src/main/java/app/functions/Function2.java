/*
 * Kotlin-compatible function type that combines two arguments into one result through invoke.
 */
package app.functions;

import kotlin.Function;

public interface Function2<P1, P2, R> extends Function<R> {
    R invoke(P1 arg1, P2 arg2);
}
