/*
 * Implements the app's Navigator by launching activities with explicit intents. Four methods start
 * the login, terms of service, privacy policy and main screens from the given Context with no
 * extra options. openLauncher restarts at the splash screen from an Activity. The methods share no
 * state, so they can be called in any order and on any instance.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norravex.login.presentation.ui.LoginActivity;
import com.norravex.login.presentation.ui.SplashActivity;
import com.norravex.settings.presentation.ui.terms.PrivacyPolicyAgreeActivity;
import com.norravex.settings.presentation.ui.terms.TermsOfServiceAgreeActivity;
import com.pritato.icb.ui.MainActivity;

import navigator.Navigator;

import app.util2.Preconditions;

public final class ActivityNavigator implements Navigator {
    @Override
    public void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        Preconditions.checkNotNullParameter(intent, "$this$null");
        // Passing null as the options bundle starts the activity with default launch options.
        context.startActivity(intent, null);
    }

    @Override
    public void openTermsOfService(Context context) {
        Intent intent = new Intent(context, TermsOfServiceAgreeActivity.class);
        Preconditions.checkNotNullParameter(intent, "$this$null");
        context.startActivity(intent, null);
    }

    @Override
    public void openPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, PrivacyPolicyAgreeActivity.class);
        Preconditions.checkNotNullParameter(intent, "$this$null");
        context.startActivity(intent, null);
    }

    @Override
    public void openMain(Context context) {
        Intent mainActivity = new Intent(context, MainActivity.class);
        Preconditions.checkNotNullParameter(mainActivity, "$this$null");
        context.startActivity(mainActivity, null);
    }

    @Override
    public void openLauncher(Activity activity) {
        // The launcher routes again by what is stored, in a new task without the old screens.
        Intent intent = new Intent(activity, SplashActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both
        // flags are set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
