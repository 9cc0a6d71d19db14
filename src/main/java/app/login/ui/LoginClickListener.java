/*
 * One click listener class serves two actions on the login screen, chosen by the kind it was built
 * with. Kind 0 hides the keyboard. Any other kind reads the forgot-password URL string resource
 * and starts the forgot-password activity, passing the URL as the FORGOT_PASSWORD_URL extra.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backupandroid.trustboxbackup.com.R;

import com.norravex.login.presentation.ui.ForgotPasswordActivity;
import com.norravex.login.presentation.ui.LoginActivity;

import app.measurement.AppUtils;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    // 0 hides the keyboard, any other value opens the forgot-password screen.
    public final int kind;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LoginActivity loginActivity = activity;
                KProperty[] propertyArr = LoginActivity.PROPERTY_DELEGATES;
                // Kotlin's null check on the captured activity throws, naming this$0, if the
                // activity is null.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                AppUtils.hideKeyboard(loginActivity);
                return;
            default:
                Activity hostActivity = activity;
                KProperty[] propertyArr2 = LoginActivity.PROPERTY_DELEGATES;
                Intrinsics.checkNotNullParameter(hostActivity, "this$0");
                String string = hostActivity.getString(R.string.forgot_password_url);
                // Throws if the platform call returned null, so a null URL never reaches the
                // intent.
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.forgot_password_url)");
                Intent intent = new Intent(hostActivity, ForgotPasswordActivity.class);
                intent.putExtra("FORGOT_PASSWORD_URL", string);
                // The new screen is started from the host activity's context, so by default it
                // opens in the same task.
                hostActivity.startActivity(intent);
                return;
        }
    }

    /**
     * The kind is stored without any range check, so every nonzero value takes the forgot-password
     * branch.
     */
    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        activity = loginActivity;
    }
}
