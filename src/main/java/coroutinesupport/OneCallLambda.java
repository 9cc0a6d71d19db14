package coroutinesupport;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A hand-written suspend lambda whose body is one suspending call: label 0 starts the call,
 * label 1 is the resumption after it suspended.
 */
public abstract class OneCallLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    protected OneCallLambda(Continuation<?> completion) {
        super(2, (Continuation) completion);
    }

    /** Makes the call with this lambda as its continuation. */
    protected abstract Object call();

    @Override
    public Object invoke(Object scope, Object completion) {
        // create makes a fresh instance, so each invoke starts at label 0 even if this one has
        // already run.
        return ((OneCallLambda) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension enters case 1.
                label = 1;
                // If the call finishes without suspending, its result is dropped and Unit is
                // returned.
                if (call() == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed call resumes here with a failure result, which is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
