/*
 * Drives the first-run agreement screens through Robolectric against a local BackupServer, which
 * is started with one signed-in account before each test and stopped after it. Each test opens a
 * screen through openPage, which requires the agree button to stay hidden until the page-finished
 * callback fires and its disclaimer dialog is confirmed. The tests then agree, cancel or decline,
 * and check which activity is started next and what the preferences record. A fresh SplashActivity
 * at the end of two tests shows that the choice persists: it routes to MainActivity once both
 * documents are agreed and to LoginActivity after a decline.
 */
package legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.norravex.login.presentation.ui.LoginActivity;
import com.norravex.login.presentation.ui.SplashActivity;
import com.norravex.settings.presentation.ui.terms.PrivacyPolicyAgreeActivity;
import com.norravex.settings.presentation.ui.terms.TermsOfServiceAgreeActivity;
import com.pritato.icb.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.legal.LegalDocsActivity;
import backupandroid.trustboxbackup.com.R;
import preferences.AppPreferences;
import start.SignedIn;
import stubs.BackupServer;

/** First run: the privacy policy, then the terms, each agreed or declined. */
@RunWith(RobolectricTestRunner.class)
public class LegalDocsAgreeTest {
    /**
     * A new server per test instance; signIn starts it and registers the account before
     * SignedIn.as logs in through it.
     */
    private final BackupServer server = new BackupServer();
    private AppPreferences preferences;

    @Before
    public void signIn() throws Exception {
        server.start();
        server.addAccount("ada", "secret", "Ada", "ada@example.com", 5120, 2048);
        // The returned preferences hold the signed-in session; the tests read the accepted-policy
        // flag, the login state and the stored password from this object.
        preferences = SignedIn.as(server, "ada", "secret");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the screen, lets its page finish loading and confirms the disclaimer that follows. */
    private <T extends LegalDocsActivity> T openPage(Class<T> type) {
        // setup() runs create, start and resume, so the page load has been requested, but
        // Robolectric's WebView never reports it finished on its own.
        T activity = Robolectric.buildActivity(type).setup().get();
        WebView web = activity.webView;
        assertEquals(View.GONE, activity.findViewById(R.id.bt_agree).getVisibility());
        // The page-finished callback is called directly with the last requested URL; the screen
        // answers by showing a disclaimer dialog, and only confirming that dialog reveals the
        // agree button.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        pressPositive();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_agree).getVisibility());
        return activity;
    }

    /**
     * Clicks the positive button of the most recently shown dialog, then drains the main looper so
     * the click's posted work, such as finishing or starting the next activity, runs before the
     * next assertion.
     */
    private static void pressPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call consumes one intent recorded on the shadow of from, so consecutive calls on the
     * same activity see successive starts.
     */
    private static void assertOpens(Activity from, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeingToBothOpensTheMainScreenAndIsRemembered() {
        PrivacyPolicyAgreeActivity policy = openPage(PrivacyPolicyAgreeActivity.class);
        // The privacy screen must have loaded exactly the URL held in the string resource.
        assertEquals(getString(R.string.privacy_policy_url), shadowOf(policy.webView).getLastLoadedUrl());
        // Agree opens a confirmation dialog; only its positive button records the choice and moves
        // on.
        policy.findViewById(R.id.bt_agree).performClick();
        pressPositive();
        assertTrue(policy.isFinishing());
        assertOpens(policy, TermsOfServiceAgreeActivity.class);

        TermsOfServiceAgreeActivity terms = openPage(TermsOfServiceAgreeActivity.class);
        terms.findViewById(R.id.bt_agree).performClick();
        pressPositive();
        assertOpens(terms, MainActivity.class);

        // A fresh splash screen reads the stored acceptances and skips straight to the main
        // screen.
        assertOpens(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void cancellingTheConfirmationRecordsNothing() {
        PrivacyPolicyAgreeActivity policy = openPage(PrivacyPolicyAgreeActivity.class);
        policy.findViewById(R.id.bt_agree).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is not idled after the negative click, and both the flag and the open
        // screen must still be untouched.
        assertFalse(preferences.isPpAccepted());
        assertFalse(policy.isFinishing());
    }

    @Test
    public void decliningSignsOutAndReturnsToLogin() throws Exception {
        TermsOfServiceAgreeActivity terms = openPage(TermsOfServiceAgreeActivity.class);
        // Decline needs no confirmation: one idle lets the click's posted work finish the screen
        // and start the splash.
        terms.findViewById(R.id.bt_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(terms.isFinishing());
        assertOpens(terms, SplashActivity.class);
        // Polls up to 200 times at 25 ms, about 5 s, for the stored password to be cleared; the
        // loop itself never fails, so the assertions below give the verdict.
        for (int i = 0; i < 200 && preferences.getUserPassword() != null; i++) {
            Thread.sleep(25);
        }
        assertFalse(preferences.isLoggedIn());
        // With the session gone, a fresh splash routes to login.
        assertOpens(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    /**
     * Resolves a string resource through the test application, the same source the screens read
     * from.
     */
    private static String getString(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }
}
