/*
 * Exercises MainActivity against a local BackupServer, with the account signed in and a first name
 * and e-mail stored before the activity is built. openSettingsRow reaches the Settings sheet by
 * clicking the toolbar's image buttons and checks that navigation landed on the settings
 * destination. It then clicks a row in the latest dialog. await polls for results that arrive
 * later from server round trips. The tests cover the bottom tabs, the account sheet's refresh,
 * log-out back to login through SplashActivity, and the send-logs share intent.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norravex.login.presentation.ui.LoginActivity;
import com.norravex.login.presentation.ui.SplashActivity;
import com.pritato.icb.ui.MainActivity;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.logging.BackupLogFile;
import backupandroid.trustboxbackup.com.R;
import preferences.AppPreferences;
import start.SignedIn;
import stubs.BackupServer;

/** The main screen: its tabs, the Settings sheet's account, log-out and send-logs rows. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final BackupServer server = new BackupServer();
    private AppPreferences preferences;
    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        server.start();
        server.addAccount("ada", "secret", "Ada", "ada@example.com", 5120, 2048);
        preferences = SignedIn.as(server, "ada", "secret");
        preferences.setFirstName("Ada");
        // The stored e-mail differs from the server's, so the account test can tell a refreshed
        // value from the cached one.
        preferences.setEmail("old@example.com");
        // Built only after sign-in, so the activity starts with a session in place.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private NavController navController() {
        // The navigation controller is taken from the NavHostFragment in the container; the
        // destination assertions read its current destination.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment_container)).getNavController();
    }

    private View openSettingsRow(int rowId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked rather than one looked up by id; the
        // assertion below requires that this ends on the settings destination.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settings, navController().getCurrentDestination().getId());
        // The Settings sheet is a dialog, so its rows are found in the latest dialog and not among
        // the activity's views.
        View row = ShadowDialog.getLatestDialog().findViewById(rowId);
        row.performClick();
        // Idling lets the row's click open its next sheet or dialog before the caller inspects
        // ShadowDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /**
     * Polls up to 200 rounds, idling the main looper and sleeping 25 ms each time (about 5 s),
     * then asserts the condition so that a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void opensOnTheBackupTabAndSwitchesToRestore() {
        BottomNavigationView tabs = activity.findViewById(R.id.nav_bottom_view);
        // Exactly two tabs, and the backup tab is the start destination.
        assertEquals(2, tabs.getMenu().size());
        assertEquals(R.id.backup_host, navController().getCurrentDestination().getId());
        tabs.setSelectedItemId(R.id.restore_host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.restore_host, navController().getCurrentDestination().getId());
    }

    @Test
    public void accountSheetShowsTheServersValuesAfterARefresh() throws Exception {
        openSettingsRow(R.id.account);
        assertEquals(R.id.account, navController().getCurrentDestination().getId());
        TextView email = ShadowDialog.getLatestDialog().findViewById(R.id.email);
        // The e-mail shows the server's value only once the refresh completes; before that it
        // would still show the stored one.
        await(() -> "ada@example.com".equals(email.getText().toString()));
        assertEquals("Ada", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.user_name)).getText().toString());
        assertEquals("ada", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login)).getText().toString());
        // The stored token is the account's, not the password.
        assertEquals(server.authToken("ada"), preferences.getAuthToken());
    }

    @Test
    public void logOutClearsTheAccountAndReturnsToLogin() throws Exception {
        // Log out asks for confirmation first; its positive button is pressed next.
        openSettingsRow(R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The password is cleared after the screen has already finished, so the test waits for it
        // before checking the server URL.
        await(() -> preferences.getUserPassword() == null);
        assertNull(preferences.getBackupServerUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendLogsOffersTheLogFiles() {
        // Writing one log line leaves exactly one log file, which is the single stream the share
        // intent must carry.
        new BackupLogFile(activity).writeLog("backup started");
        openSettingsRow(R.id.send_logs);
        // The row starts a chooser that wraps an ACTION_SEND_MULTIPLE intent listing the log files
        // as content URIs.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertEquals("content://backupandroid.trustboxbackup.com/backup_logs/log_1.txt", streams.get(0).toString());
        // Without the read grant, the app the user picks could not open the provider's URIs.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
