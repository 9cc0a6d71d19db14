/*
 * Zero-argument callback that passes the message of an error login state to the activity's error
 * handler and returns whatever the handler returns.
 */
package app.login.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import viewmodel.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.norravex.login.presentation.ui.LoginActivity;

import errors.ErrorHandler;

public final class LoginErrorAction extends Lambda implements Function0 {
    public final LoginActivity activity;
    /**
     * This must be the Error subtype when invoke runs; any other LoginState makes the cast throw
     * ClassCastException.
     */
    public final LoginViewModel.LoginState errorSource;

    public LoginErrorAction(LoginActivity loginActivity, LoginViewModel.LoginState loginState) {
        super(0);
        this.activity = loginActivity;
        this.errorSource = loginState;
    }

    @Override
    public Object invoke() {
        ErrorHandler errorHandler = this.activity.errorHandler;
        if (errorHandler != null) {
            return errorHandler.handle(((LoginViewModel.LoginState.Error) this.errorSource).message);
        }
        // A handler that has not yet been assigned raises Kotlin's uninitialized-property
        // exception, so the throw null that follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("errorHandler");
        throw null;
    }
}
