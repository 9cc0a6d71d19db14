/*
 * Zero-argument callback that acts only when the login activity's password check passes. It then
 * hides the keyboard and clicks the bound agree button in code; otherwise it does nothing. Either
 * way it returns Unit.
 */
package app.login.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.measurement.AppUtils;

import app.ui.binding.DialogLegalDocsBinding;

import com.norravex.login.presentation.ui.LoginActivity;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class LoginAutoClickAction extends Lambda implements Function0 {
    public final LoginActivity activity;
    public final DialogLegalDocsBinding loginButtons;

    public LoginAutoClickAction(LoginActivity loginActivity, DialogLegalDocsBinding dialogLegalDocsBinding) {
        super(0);
        this.activity = loginActivity;
        this.loginButtons = dialogLegalDocsBinding;
    }

    @Override
    public Object invoke() {
        LoginActivity activity = this.activity;
        KProperty[] kPropertyArr = LoginActivity.PROPERTY_DELEGATES;
        if (activity.validatePassword()) {
            AppUtils.hideKeyboard(this.activity);
            // performClick runs the button's own click listener, just as a user tap would.
            this.loginButtons.agreeButton.performClick();
        }
        return Unit.INSTANCE;
    }
}
