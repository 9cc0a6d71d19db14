/*
 * A fold step that adds one element to an accumulated context, used by ContextElementHelpers.plus.
 * Any element with the same key is dropped first. A ContinuationInterceptor found in what remains
 * is moved to the outermost position.
 */
package app.coroutinecontext;

import app.functions.Function2;

import app.util2.Preconditions;

import lambdas.ArityLambda;

public final class CombineOperation extends ArityLambda implements Function2 {

    public static final CombineOperation INSTANCE = new CombineOperation();


    public CombineOperation() {
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object elem) {
        CoroutineContext acc2 = (CoroutineContext) acc;
        CoroutineContext.ContextElement elem2 = (CoroutineContext.ContextElement) elem;
        CoroutineContext result = elem2;
        Preconditions.checkNotNullParameter(acc2, "acc");
        Preconditions.checkNotNullParameter(result, "element");
        // Dropping elem's key first makes the new element replace an old one; if nothing else is
        // left, the result stays elem alone.
        CoroutineContext left = acc2.minusKey(elem2.getKey());
        EmptyContext empty = EmptyContext.INSTANCE;
        if (left != empty) {
            int defaultValue = ContinuationInterceptor.DEFAULT_VALUE;
            ContinuationInterceptor.InterceptorKey key = ContinuationInterceptor.InterceptorKey.KEY;
            ContinuationInterceptor interceptor = left.get(key);
            if (interceptor == null) {
                result = new CombinedContext(left, elem2);
            } else {
                CoroutineContext rest = left.minusKey(key);
                if (rest == empty) {
                    result = new CombinedContext(result, interceptor);
                } else {
                    result = new CombinedContext(new CombinedContext(rest, elem2), interceptor);
                }
            }
        }
        return result;
    }

}
