/*
 * A single context element that is also a context of one entry. It stores the key it is found
 * under. It passes get, fold, minusKey and plus to the shared ContextElementHelpers, with itself
 * as the element, so subclasses only supply the key.
 */
package app.coroutinecontext;

import app.coroutinecontext.CoroutineContext.ContextElement;
import app.coroutinecontext.CoroutineContext.ContextElement.ContextElementHelpers;
import app.coroutinecontext.CoroutineContext.ContextKey;

import app.functions.Function2;

import app.util2.Preconditions;

public abstract class AbstractContextElement implements ContextElement {

    private final ContextKey<?> key;

    /**
     * The key must be non-null. get and minusKey compare against it, so two elements with equal
     * keys replace each other when joined with plus.
     */
    public AbstractContextElement(ContextKey<?> key) {
        Preconditions.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends  R> operation) {
        return ContextElementHelpers.fold(this, initial, operation);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey<E> key) {
        return ContextElementHelpers.get(this, key);
    }

    @Override
    public ContextKey<?> getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey<?> key) {
        return ContextElementHelpers.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextElementHelpers.plus(this, context);
    }
}
