package observers;

import androidx.lifecycle.Observer;

import app.login.ui.LoginErrorAction;
import app.login.ui.LoginSuccessAction;

import com.norravex.common.feature.extensions.SnackbarKt;
import com.norravex.login.presentation.ui.LoginActivity;

import databinding.ActivityLoginBinding;

import preferences.AppPreferences;

import routing.Navigator;

import viewmodel.LoginViewModel;

/**
 * Shows the outcome of a sign-in. A failure shows its message and gives the form back; a success
 * opens the first consent screen not yet accepted, or the main screen, and closes the login screen.
 */
public final class LoginStateObserver implements Observer<LoginViewModel.LoginState> {
    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LoginViewModel.LoginState state) {
        ActivityLoginBinding binding = activity.getViewBinding2();
        // Only Error is tested; every other state is treated as success.
        if (state instanceof LoginViewModel.LoginState.Error) {
            SnackbarKt.showSnackBar(activity, true, binding.rootView, new LoginErrorAction(activity, state));
            // Hiding the indicator and re-enabling the button lets the user try again.
            binding.progressIndicator.hide();
            binding.loginButton.setEnabled(true);
            return;
        }
        SnackbarKt.showSnackBar(activity, false, binding.rootView, new LoginSuccessAction(activity));
        AppPreferences consentState = activity.consentState;
        Navigator navigator = activity.navigator;
        // The privacy policy is checked before the terms, so a user missing both sees the privacy
        // policy first.
        if (!consentState.isPpAccepted()) {
            navigator.openPrivacyPolicy(activity);
        } else if (!consentState.isTosAccepted()) {
            navigator.openTermsOfService(activity);
        } else {
            navigator.openMain(activity);
        }
        // Finishing on success keeps the login form out of the back stack.
        activity.finish();
    }
}
