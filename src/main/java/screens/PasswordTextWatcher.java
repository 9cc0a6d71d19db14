package screens;

import android.text.Editable;

import com.norravex.login.presentation.ui.LoginActivity;

/**
 * Validates the password field after each edit: a blank field gets the error colours.
 */
public final class PasswordTextWatcher extends AfterTextChangedWatcher {
    public final LoginActivity activity;

    public PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The Editable is not passed on; the activity validates without it.
        activity.validatePassword();
    }
}
