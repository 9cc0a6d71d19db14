/*
 * A context element that can wrap a continuation. CombineOperation finds it through
 * InterceptorKey.KEY and keeps it outermost in combined contexts.
 */
package app.coroutinecontext;

public interface ContinuationInterceptor extends CoroutineContext.ContextElement {
    /**
     * Always 0, taken from defaultValue().
     */
    int DEFAULT_VALUE = defaultValue();

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void restoreThreadContext(Continuation<?> context);

    static int defaultValue() {
        return 0;
    }

    final class InterceptorKey implements CoroutineContext.ContextKey<ContinuationInterceptor> {

        /**
         * One shared key instance; lookups for an interceptor pass this object.
         */
        public static final ContinuationInterceptor.InterceptorKey KEY = new ContinuationInterceptor.InterceptorKey();

    }

}
