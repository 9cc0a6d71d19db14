package app.login;

import app.login.viewmodel.LoginCoroutineKt;

import coroutinesupport.OneCallLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import viewmodel.LoginViewModel;

/**
 * The block the login button launches in the view model scope: it runs LoginViewModel.login
 * (LoginCoroutine.kt) with the typed user name and password.
 */
public final class LoginCoroutine extends OneCallLambda {
    public final LoginViewModel viewModel;
    public final String userName;
    public final String userPassword;

    public LoginCoroutine(LoginViewModel viewModel, String userName, String userPassword, Continuation<? super LoginCoroutine> completion) {
        super(completion);
        this.viewModel = viewModel;
        this.userName = userName;
        this.userPassword = userPassword;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance with the same user name, password and view model, so a
        // run never reuses an earlier run's state.
        return (Continuation<Unit>) (Continuation) new LoginCoroutine(viewModel, userName, userPassword, (Continuation) completion);
    }

    @Override
    protected Object call() {
        // This object is login's continuation; when login suspends, the suspension marker is
        // returned.
        return LoginCoroutineKt.login(viewModel, userName, userPassword, this);
    }
}
