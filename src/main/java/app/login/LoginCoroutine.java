package app.login;

import app.login.viewmodel.LoginCoroutineKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import viewmodel.LoginViewModel;

/**
 * The block the login button launches in the view model scope: it runs LoginViewModel.login
 * (LoginCoroutine.kt) with the typed user name and password.
 */
public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final String userName;
    public final String userPassword;
    public int label;

    public LoginCoroutine(LoginViewModel viewModel, String userName, String userPassword, Continuation<? super LoginCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.userName = userName;
        this.userPassword = userPassword;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoginCoroutine(viewModel, userName, userPassword, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoginCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (LoginCoroutineKt.login(viewModel, userName, userPassword, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after login suspended.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
