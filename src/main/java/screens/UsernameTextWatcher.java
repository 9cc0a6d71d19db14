package screens;

import android.text.Editable;
import android.text.TextWatcher;

import com.norravex.login.presentation.ui.LoginActivity;

/**
 * Validates the username field after each edit: a blank field gets the error colours.
 */
public final class UsernameTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public UsernameTextWatcher(LoginActivity activity) {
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
        activity.validateUsername();
    }
}
