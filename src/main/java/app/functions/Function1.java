/*
 * Kotlin-compatible function type that maps one argument to a result through invoke.
 */
package app.functions;

import kotlin.Function;

public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 arg);
}
