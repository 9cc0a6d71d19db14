/*
 * Implements the app's CoroutineContext. Every one of get, fold, plus and minusKey is answered by
 * the left context alone. The Throwable element is stored next to it.
 */
package channelflow;

import app.coroutinecontext.CoroutineContext;

import app.functions.Function2;

public final class CombinedContext implements CoroutineContext{

    public final CoroutineContext left;

    public final Throwable element;
    public CombinedContext(Throwable element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public <E extends ContextElement> E get(ContextKey<E> key) {
        return left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operator) {
        return left.fold(initial, operator);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return left.plus(context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey<?> key) {
        return left.minusKey(key);
    }
}
