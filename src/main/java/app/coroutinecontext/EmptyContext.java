/*
 * A context with no elements that acts as the identity value. fold returns the initial value
 * without calling operation, and get finds nothing. minusKey returns the context itself, and plus
 * returns the other context unchanged.
 */
package app.coroutinecontext;

import java.io.Serializable;

import app.functions.Function2;

import app.util2.Preconditions;

public final class EmptyContext implements CoroutineContext, Serializable {

    /**
     * Shared instance. CombineOperation and ContextElementHelpers compare against it with ==, so
     * emptiness checks recognise only this object.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.ContextElement, ? extends R> operation) {
        Preconditions.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public <E extends CoroutineContext.ContextElement> E get(CoroutineContext.ContextKey<E> key) {
        Preconditions.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equality by identity, since equals is not overridden.
        return 0;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.ContextKey<?> key) {
        Preconditions.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Preconditions.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
