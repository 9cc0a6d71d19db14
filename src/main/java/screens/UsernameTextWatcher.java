package screens;

import android.text.Editable;

import com.norravex.login.presentation.ui.LoginActivity;

/**
 * Validates the username field after each edit: a blank field gets the error colours.
 */
public final class UsernameTextWatcher extends AfterTextChangedWatcher {
    public final LoginActivity activity;

    public UsernameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The edited text is ignored here; validateUsername takes no argument.
        activity.validateUsername();
    }
}
