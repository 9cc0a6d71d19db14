/*
 * Fills in and submits the login activity under Robolectric against a local BackupServer, then
 * checks what lands in the "app" shared preferences and which activity starts next. openLogin
 * resets the snackbar singleton, starts the server with one account and sets AppEnvironment's base
 * URL property before building the activity. The sign-in request runs off the main thread. For
 * that reason the tests use waitFor to idle the main looper until the activity finishes (success)
 * or the login button is enabled again (failure). Only then do they read the snackbar and the
 * preferences.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.norravex.login.presentation.ui.ForgotPasswordActivity;
import com.norravex.login.presentation.ui.LoginActivity;
import com.norravex.settings.presentation.ui.terms.PrivacyPolicyAgreeActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backupandroid.trustboxbackup.com.R;
import databinding.ActivityLoginBinding;
import environment.AppEnvironment;
import run.FreshSnackbars;
import stubs.BackupServer;

/** Sign-in through the login screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final BackupServer server = new BackupServer();
    private LoginActivity activity;
    private ActivityLoginBinding binding;

    @Before
    public void openLogin() throws Exception {
        FreshSnackbars.reset();
        server.start();
        server.addAccount("ada", "secret-1", "Ada", "ada@example.com", 5120, 1024);
        // Set before the activity is built on the next line, so the activity starts with the
        // server's address already in place.
        System.setProperty(AppEnvironment.BASE_URL_PROPERTY, server.baseUrl());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        binding = activity.getViewBinding2();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signInStoresTheAccountAndOpensThePrivacyPolicy() {
        signIn("ada", "secret-1");
        // Finishing the login activity is the sign that the sign-in succeeded.
        waitFor(activity::isFinishing);

        SharedPreferences prefs = prefs();
        assertEquals("ada", prefs.getString("USER_NAME", null));
        assertEquals("secret-1", prefs.getString("USER_PASSWORD", null));
        // The stored backup host is the one the server reports, which is separate from the base
        // URL used to sign in.
        assertEquals(server.backupHost(), prefs.getString("BACKUP_SERVER_URL", null));
        assertEquals("Ada", prefs.getString("FIRST_NAME", null));
        // The token must equal the one the server issued for this account.
        assertEquals(server.authToken("ada"), prefs.getString("AUTH_TOKEN", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyAgreeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStoresNothing() {
        signIn("ada", "wrong");
        // A failed attempt enables the button again, which marks the reply as handled.
        waitFor(binding.loginButton::isEnabled);

        assertEquals(activity.getString(R.string.login_refused), snackbarText());
        assertNothingStored();
    }

    @Test
    public void noConnectionShowsItsMessageAndStoresNothing() {
        // Stopping the server before the click makes the request fail to connect. The screen
        // reports that with the check-internet text, not the refusal text.
        server.stop();
        signIn("ada", "secret-1");
        waitFor(binding.loginButton::isEnabled);

        assertEquals(activity.getString(R.string.check_internet), snackbarText());
        assertNothingStored();
    }

    @Test
    public void theFormShowsAndABlankFieldGetsTheErrorColours() {
        assertEquals(View.VISIBLE, binding.username.getVisibility());
        assertEquals(View.VISIBLE, binding.password.getVisibility());
        assertTrue(binding.loginButton.isShown());

        // The username is left blank and the password filled. Only the username layout's hint
        // takes the error colour, the password keeps the normal one, and the button stays enabled.
        binding.password.setText("secret-1");
        binding.loginButton.performClick();

        int error = activity.getColor(R.color.field_error_state);
        assertEquals(error, binding.usernameLayout.getHintTextColor().getDefaultColor());
        assertEquals(activity.getColor(R.color.field_normal_state), binding.passwordLayout.getHintTextColor().getDefaultColor());
        assertTrue(binding.loginButton.isEnabled());
    }

    private void signIn(String userName, String password) {
        binding.username.setText(userName);
        binding.password.setText(password);
        binding.loginButton.performClick();
    }

    private void assertNothingStored() {
        // A failure must leave the activity open and start nothing next. Neither the password nor
        // the backup URL may be written.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(prefs().getString("USER_PASSWORD", null));
        assertNull(prefs().getString("BACKUP_SERVER_URL", null));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    private String snackbarText() {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    /** Runs the main looper until the condition holds; the SOAP call itself runs on an IO thread. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. Each pass idles the main looper and then sleeps 10 ms, so the IO
        // thread's result can be posted and handled.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void theLinkOpensTheForgotPasswordPage() {
        // The link starts the forgot-password activity with the URL from resources as an extra.
        // Building that activity from the same intent shows that its WebView loads exactly that
        // URL.
        binding.cantLogin.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.forgot_password_url), next.getStringExtra("FORGOT_PASSWORD_URL"));
        ForgotPasswordActivity page = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.forgot_password_url),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
