package lambdas;

import kotlin.jvm.internal.Lambda;

/**
 * Lambda base taking its arity, as kotlin.jvm.internal.Lambda.
 */
public abstract class ArityLambda<R> extends Lambda<R> {
    public ArityLambda(int arity) {
        // The arity must equal the parameter count of the subclass's invoke.
        super(arity);
    }
}
