package app.settings.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine LoginCallback launches: runs SettingsViewModel.remoteUserState with the stored login. */
public final class RemoteUserStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public int label;
    public final String login;
    public final String password;

    public RemoteUserStateContinuation(SettingsViewModel viewModel, String login, String password, Continuation<? super RemoteUserStateContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.login = login;
        this.password = password;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemoteUserStateContinuation(viewModel, login, password, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RemoteUserStateContinuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // label 0 starts the call; label 1 is the resumption after it suspended.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (RemoteUserStateContinuationKt.remoteUserState(viewModel, login, password, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
