/*
 * A callback that holds a context and is resumed with a result passed as a plain Object.
 */
package app.coroutinecontext;

public interface Continuation<T> {

    CoroutineContext getContext();

    void resumeWith(Object result);

}
