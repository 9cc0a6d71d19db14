package screens;

import android.text.Editable;
import android.text.TextWatcher;

import com.norravex.login.presentation.ui.LoginActivity;

/**
 * Validates the password field after each edit: a blank field gets the error colours.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        activity.validatePassword();
    }
}
