/*
 * A keyed set of elements: get looks one up by key, fold visits elements with an accumulator, plus
 * merges two contexts and minusKey drops one key. A ContextElement is itself a context of one
 * entry. ContextElementHelpers holds the one-element behaviour that AbstractContextElement
 * delegates to, and EmptyContext is the context with no entries.
 */
package app.coroutinecontext;

import app.functions.Function2;

import app.util2.Preconditions;

public interface CoroutineContext {


    <E extends ContextElement> E get(ContextKey<E> key);


    <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation);


    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(ContextKey<?> key);

    interface ContextElement extends CoroutineContext {

        /*
         * Returns the key identifying this element.
         */
        ContextKey<?> getKey();


        /*
         * Returns this element if the [key] equals to the key of this element
         * or `null` otherwise.
         */
        @Override
        <E extends ContextElement> E get(ContextKey<E> key);

        final class ContextElementHelpers {
            public static CoroutineContext plus(ContextElement element, CoroutineContext context) {
                Preconditions.checkNotNullParameter(context, "context");
                // Adding EmptyContext returns the element unchanged; otherwise each element of
                // context is folded onto this one with CombineOperation. For two
                // AbstractContextElement instances A and B, where A is not an interceptor,
                // A.plus(B) gives B alone when their keys are equal and CombinedContext(A, B)
                // otherwise.
                return context == EmptyContext.INSTANCE ? (CoroutineContext) (element) : (CoroutineContext) context.fold((CoroutineContext) element, (Function2) CombineOperation.INSTANCE);
            }

            public static <R> R fold(ContextElement element, R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
                Preconditions.checkNotNullParameter(operation, "operation");
                // A lone element folds in one step: operation runs once, with initial and the
                // element.
                return
                        operation.invoke(initial, element);
            }

            public static <E extends CoroutineContext.ContextElement> E get(CoroutineContext.ContextElement element, ContextKey<E> key) {
                Preconditions.checkNotNullParameter(key, "key");
                // Returns the element, cast to E, only when its key matches by
                // Preconditions.areEqual; otherwise returns null.
                return !Preconditions.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext minusKey(CoroutineContext.ContextElement element, ContextKey<?> key) {
                Preconditions.checkNotNullParameter(key, "key");
                // Removing the element's own key leaves EmptyContext; any other key leaves the
                // element unchanged.
                return Preconditions.areEqual(element.getKey(), key) ? (CoroutineContext) EmptyContext.INSTANCE : (CoroutineContext) (element);
            }

        }

    }

    /**
     * A marker type with no members; matching is done on the key objects themselves.
     */
    public interface ContextKey<E extends ContextElement> {

    }

 }
