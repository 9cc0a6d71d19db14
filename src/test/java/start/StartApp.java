package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravex.login.presentation.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.BackupServer;

/**
 * The README's start command: launches the launcher activity with the real Application, as the
 * host would, follows the screen it opens and prints that screen's activity and texts.
 * Run with `mvn -q test -Dtest=StartApp`; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The stand-in server, with the sample account; the app finds it through its settings.
        BackupServer server = new BackupServer();
        server.start();
        server.addAccount("demo", "demo1234", "Demo", "demo@example.com", 5120, 0);
        // Both properties are set before the splash activity is built, so the app reads this
        // server's addresses from the start.
        System.setProperty("backup.baseUrl", server.baseUrl());
        System.setProperty("backup.logEventHost", server.backupHost());
        System.out.println("Stand-in server at " + server.baseUrl() + "; sign in as demo / demo1234");
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows screens while each one finishes during setup. The first screen that stays open,
        // or one that starts nothing, ends the loop.
        while (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent hands its extras to the next screen, as a real start would.
            activity = Robolectric.buildActivity(type, next).setup().get();
            next = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The text is preferred. The hint is printed only for an empty field, labelled
            // "field".
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  field: " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
