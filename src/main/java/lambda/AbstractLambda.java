package lambda;

import kotlin.jvm.internal.Lambda;

/**
 * Lambda base taking its arity, as kotlin.jvm.internal.Lambda.
 */
public abstract class AbstractLambda<R> extends Lambda<R> {
    public AbstractLambda(int arity) {
        // The arity is the number of parameters the subclass's invoke takes.
        super(arity);
    }
}
