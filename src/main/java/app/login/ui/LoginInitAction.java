/*
 * Zero-argument callback that asks the login activity to validate the username and then returns
 * Unit.
 */
package app.login.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.norravex.login.presentation.ui.LoginActivity;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class LoginInitAction extends Lambda implements Function0 {
    public final LoginActivity activity;

    public LoginInitAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke() {
        LoginActivity activity = this.activity;
        KProperty[] kPropertyArr = LoginActivity.PROPERTY_DELEGATES;
        // Runs only for its effects on the activity; the callback's own result is always Unit.
        activity.validateUsername();
        return Unit.INSTANCE;
    }
}
