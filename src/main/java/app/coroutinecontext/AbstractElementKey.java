/*
 * A key for an element type E that sits under a base key B, carrying a cast function and the root
 * key of its chain of base keys.
 */
package app.coroutinecontext;

import app.coroutinecontext.CoroutineContext.ContextElement;
import app.coroutinecontext.CoroutineContext.ContextKey;

import app.functions.Function1;

import app.util2.Preconditions;

public abstract class AbstractElementKey<
        B extends ContextElement, E extends B
        > implements ContextKey<E> {

    public final Function1<ContextElement, E> tryCast;
    public final ContextKey<?> topKey;

    public AbstractElementKey(
            ContextKey<B> baseKey,
            Function1<? super ContextElement, ? extends E> safeCast
    ) {
        Preconditions.checkNotNullParameter(baseKey, "baseKey");
        // The unchecked cast through the raw type only widens the parameter type; the same
        // function object is stored.
        this.tryCast = (Function1<ContextElement, E>) (Function1) safeCast;
        // Flattens the chain: a baseKey that is itself an AbstractElementKey gives up its own
        // topKey, so keys built on keys all report the same root.
        this.topKey = baseKey instanceof AbstractElementKey ? ((AbstractElementKey) baseKey).topKey : baseKey;

    }

}
