/*
 * Zero-argument callback that returns the success string, looked up through the activity's string
 * provider.
 */
package app.login.ui;

import backupandroid.trustboxbackup.com.R;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.norravex.login.presentation.ui.LoginActivity;

import strings.StringProvider;

public final class LoginSuccessAction extends Lambda implements Function0 {
    public final LoginActivity activity;

    public LoginSuccessAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke() {
        StringProvider stringProvider = this.activity.stringProvider;
        if (stringProvider == null) {
            // A provider that has not been assigned raises Kotlin's uninitialized-property
            // exception instead of a NullPointerException. The throw null after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("stringProvider");
            throw null;
        }
        return stringProvider.get(R.string.success);
    }
}
