/*
 * Checks that the Settings chooser opens the privacy policy and terms pages and that the support
 * page loads its link, all through the shared assertShowsPage check. That helper first confirms
 * the intent targets the expected class. It then builds the activity from that same intent, so any
 * extras it carries reach the page, and compares the action bar title and the WebView's last
 * loaded URL with string resources.
 */
package legal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.norravex.settings.presentation.ui.SupportActivity;
import com.norravex.settings.presentation.ui.terms.LegalDocsChooserActivity;
import com.norravex.settings.presentation.ui.terms.PrivacyPolicyActivity;
import com.norravex.settings.presentation.ui.terms.TermsOfServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.web.BaseWebActivity;
import backupandroid.trustboxbackup.com.R;

/** The legal documents from Settings, and the support page. */
@RunWith(RobolectricTestRunner.class)
public class LegalPagesTest {

    /** Starts the page the intent names and checks its title and the address it loads. */
    private static void assertShowsPage(Intent intent, Class<? extends BaseWebActivity> type, int titleRes, int urlRes) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the given intent, rather than a fresh one, passes the chooser's extras to
        // the page as a real start would.
        BaseWebActivity page = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(page.getString(titleRes), page.getSupportActionBar().getTitle().toString());
        assertEquals(page.getString(urlRes), shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void chooserOpensEachDocument() {
        LegalDocsChooserActivity chooser = Robolectric.buildActivity(LegalDocsChooserActivity.class).setup().get();
        // Each click records one started intent; getNextStartedActivity consumes it, so the second
        // click's intent is the one read next.
        chooser.findViewById(R.id.privacy_policy_bt).performClick();
        assertShowsPage(shadowOf(chooser).getNextStartedActivity(), PrivacyPolicyActivity.class,
                R.string.privacy_policy_title, R.string.privacy_policy_url);
        chooser.findViewById(R.id.terms_of_service_bt).performClick();
        assertShowsPage(shadowOf(chooser).getNextStartedActivity(), TermsOfServiceActivity.class,
                R.string.terms_of_services_title, R.string.terms_of_services_url);
    }

    @Test
    public void supportPageOpensTheSupportLink() {
        // The support page is started directly with an explicit intent carrying no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class);
        assertShowsPage(intent, SupportActivity.class, R.string.support, R.string.support_link);
    }
}
