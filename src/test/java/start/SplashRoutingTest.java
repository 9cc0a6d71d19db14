/*
 * Each test sets stored preferences, launches SplashActivity and asserts which activity it starts
 * next and that it is finishing. With no user the next screen is Login. A signed-in user goes to
 * the privacy policy, then the terms once the policy is accepted, and the main screen once both
 * are accepted. Changing the user name after both acceptances leads back to the privacy policy.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;


import com.norravex.login.presentation.ui.LoginActivity;
import com.norravex.login.presentation.ui.SplashActivity;
import com.norravex.settings.presentation.ui.terms.PrivacyPolicyAgreeActivity;
import com.norravex.settings.presentation.ui.terms.TermsOfServiceAgreeActivity;
import com.pritato.icb.IcbApplication;
import com.pritato.icb.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import preferences.AppPreferences;

/** The launch screen opens the first step the stored state has not passed, then finishes. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private AppPreferences preferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Checks that Robolectric created the app's own Application class before casting it.
        assertTrue(context instanceof IcbApplication);
        return ((IcbApplication) context).getAppComponent().appPreferences();
    }

    private void assertRoutesTo(Class<?> expected) {
        // setup() drives the activity through create, start and resume, so routing done in any of
        // those callbacks has already happened.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // Compares class names, because the started Intent carries only the component name.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    private void signIn(AppPreferences preferences) {
        preferences.setUserName("ada");
        preferences.setUserPassword("secret");
        preferences.setBackupServerUrl("127.0.0.1:8443");
    }

    @Test
    public void freshInstallOpensLogin() {
        assertRoutesTo(LoginActivity.class);
    }

    @Test
    public void signedInUserFirstAcceptsThePrivacyPolicy() {
        signIn(preferences());
        assertRoutesTo(PrivacyPolicyAgreeActivity.class);
    }

    @Test
    public void acceptedPolicyLeadsToTheTerms() {
        AppPreferences preferences = preferences();
        signIn(preferences);
        preferences.acceptPp();
        assertRoutesTo(TermsOfServiceAgreeActivity.class);
    }

    @Test
    public void bothAcceptedOpensTheMainScreen() {
        AppPreferences preferences = preferences();
        signIn(preferences);
        preferences.acceptPp();
        preferences.acceptTerms();
        assertRoutesTo(MainActivity.class);
    }

    @Test
    public void acceptanceIsKeptPerUser() {
        AppPreferences preferences = preferences();
        signIn(preferences);
        preferences.acceptPp();
        preferences.acceptTerms();
        // Only the user name changes. The expected route back to the policy screen means
        // acceptance is stored per user name, not once per install.
        preferences.setUserName("grace");
        assertRoutesTo(PrivacyPolicyAgreeActivity.class);
    }
}
