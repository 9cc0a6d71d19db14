/*
 * Exercises the main activity's restore tab against a local BackupServer seeded with three files
 * under two device names. backUpSomeFiles starts the server, adds the account and files and signs
 * in. Each test calls openRestoreTab itself, so it can first change the account or the stored
 * password. Lists load asynchronously, so await idles the main looper until the rows read by rows,
 * row and firstText match. pull fires a SwipeRefreshLayout's listener directly in place of a
 * swipe.
 */
package restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritato.icb.ui.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import backupandroid.trustboxbackup.com.R;
import preferences.AppPreferences;
import start.SignedIn;
import stubs.BackupServer;

/** The Restore tab against the stand-in: devices, their folders and files, a file's sheet. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    private final BackupServer server = new BackupServer();
    private AppPreferences preferences;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void backUpSomeFiles() throws Exception {
        server.start();
        server.addAccount("ada", "secret", "Ada", "ada@example.com", 5120, 0);
        // Paths are backslash-separated and start with a root segment. Files under DCIM\Camera and
        // DCIM on one device and under Docs on the other form the folder tree the navigation tests
        // walk.
        server.addFile("ada", "Pixel", "\\{ROOT}\\DCIM\\Camera", "a.jpg", new byte[]{1});
        server.addFile("ada", "Pixel", "\\{ROOT}\\DCIM", "b.jpg", new byte[]{2});
        server.addFile("ada", "Tablet", "\\{ROOT}\\Docs", "c.txt", new byte[]{3});
        preferences = SignedIn.as(server, "ada", "secret");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void openRestoreTab() {
        // setup takes the activity through create, start and resume. Selecting the restore item
        // switches the bottom navigation to the restore fragment, and idling lets that switch
        // complete.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_bottom_view)).setSelectedItemId(R.id.restore_host);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 passes, each idling the looper and sleeping 25 ms (about five seconds),
        // before a final check fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts of the visible list's rows, in order. */
    private List<String> rows() {
        // Reads only the rows the RecyclerView currently has as child views, in layout order.
        List<String> texts = new ArrayList<>();
        RecyclerView recycler = restoreNavView().findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // A row that is itself a TextView is read directly. Any other row is read through the
            // first of its name views that exists.
            texts.add(row instanceof TextView ? ((TextView) row).getText().toString() : firstText(row));
        }
        return texts;
    }

    private View restoreNavView() {
        return activity.findViewById(R.id.nav_restore_fragment_container);
    }

    private static String firstText(View row) {
        for (int id : new int[]{R.id.folder_name, R.id.file_name, R.id.device_name}) {
            TextView text = row.findViewById(id);
            if (text != null) {
                return text.getText().toString();
            }
        }
        // A row with none of those views reads as empty, so it never matches a non-empty name.
        return "";
    }

    private View row(String text) {
        RecyclerView recycler = restoreNavView().findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (text.equals(row instanceof TextView ? ((TextView) row).getText().toString() : firstText(row))) {
                return row;
            }
        }
        // The message lists the rows actually present, so a failed lookup shows what was on
        // screen.
        throw new AssertionError(text + " not in " + rows());
    }

    private void tapRow(String text) {
        row(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout offers no public way to fire its listener. The private mListener
        // field is read by reflection and onRefresh is called, as a swipe would, without setting
        // the refreshing state.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void devicesThatBackedUpAreListed() throws Exception {
        openRestoreTab();
        await(() -> rows().equals(List.of("Pixel", "Tablet")));
    }

    @Test
    public void aPullAfterTheAppComesBackToTheForegroundReloadsTheDevices() throws Exception {
        openRestoreTab();
        await(() -> rows().equals(List.of("Pixel", "Tablet")));
        // The activity goes to the background and back before the new device's file is added. The
        // third device can then appear only if the later pull queries the server again.
        controller.pause().stop().restart().start().resume();
        server.addFile("ada", "Watch", "\\{ROOT}\\Notes", "d.txt", new byte[]{4});
        pull(restoreNavView().findViewById(R.id.swipeRefreshLayout));
        await(() -> rows().equals(List.of("Pixel", "Tablet", "Watch")));
    }

    @Test
    public void anAccountWithNoBackupsListsNoDevicesAndStopsTheSpinner() throws Exception {
        // A second account with no files. Signing in as it replaces the earlier sign-in, so the
        // tab lists this account's devices.
        server.addAccount("bob", "secret", "Bob", "bob@example.com", 5120, 0);
        SignedIn.as(server, "bob", "secret");
        openRestoreTab();
        SwipeRefreshLayout spinner = restoreNavView().findViewById(R.id.swipeRefreshLayout);
        // The spinner must stop even though the reply holds no devices, and the list stays empty.
        await(() -> !spinner.isRefreshing());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void aDeviceAndItsFoldersListTheirEntriesAndBackGoesUp() throws Exception {
        openRestoreTab();
        await(() -> rows().contains("Pixel"));
        tapRow("Pixel");
        // Inside a device the first row repeats the device name, and each expected list below
        // starts with it, followed by that level's folders and then its files.
        await(() -> rows().equals(List.of("Pixel", "DCIM")));
        tapRow("DCIM");
        await(() -> rows().equals(List.of("Pixel", "Camera", "b.jpg")));
        // The header shows the path below the device, joined with " > " one level deeper.
        assertEquals("DCIM", ((TextView) restoreNavView().findViewById(R.id.current_folder)).getText().toString());
        tapRow("Camera");
        await(() -> rows().equals(List.of("Pixel", "a.jpg")));
        assertEquals("DCIM > Camera", ((TextView) restoreNavView().findViewById(R.id.current_folder)).getText().toString());
        // A file's row shows its size (1 byte, in the app's GB form) and the date the server holds.
        assertEquals("0.01 GB", ((TextView) row("a.jpg").findViewById(R.id.size)).getText().toString());
        // get(0) is taken as a.jpg, the first file added; the row's date text must equal the
        // modify date the server holds for it.
        assertEquals(server.protectedFiles().get(0).modifyDate(), ((TextView) row("a.jpg").findViewById(R.id.date)).getText().toString());
        // Back goes up one level, from Camera to DCIM.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> rows().equals(List.of("Pixel", "Camera", "b.jpg")));

        // A pull reloads the folder from a new paging source.
        server.addFile("ada", "Pixel", "\\{ROOT}\\DCIM", "c.jpg", new byte[]{4});
        // Inside a folder the pull uses refreshLayout, not the device list's swipeRefreshLayout,
        // and the new file then appears after b.jpg.
        pull(restoreNavView().findViewById(R.id.refreshLayout));
        await(() -> rows().equals(List.of("Pixel", "Camera", "b.jpg", "c.jpg")));
    }

    @Test
    public void aFilesSheetSharesItsLinkAndDownloadsIt() throws Exception {
        openRestoreTab();
        await(() -> rows().contains("Tablet"));
        tapRow("Tablet");
        await(() -> rows().contains("Docs"));
        tapRow("Docs");
        await(() -> rows().contains("c.txt"));
        tapRow("c.txt");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("c.txt", ((TextView) sheet.findViewById(R.id.file)).getText().toString());
        // get(2) is c.txt, the third file added. The link is the base URL, then files/, the file's
        // id and its name.
        String url = server.baseUrl() + "files/" + server.protectedFiles().get(2).id() + "/c.txt";

        sheet.findViewById(R.id.share_link).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser that wraps an ACTION_SEND whose text is the link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));

        sheet.findViewById(R.id.download_file).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Download enqueues exactly one DownloadManager request, for the same URL.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(url, shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void aRefusedSignInIsShownAndASwipeAsksAgain() throws Exception {
        // A wrong stored password before the tab opens makes the device request fail, and
        // InvalidUserPassword shows as a toast with no rows.
        preferences.setUserPassword("wrong");
        openRestoreTab();
        await(() -> "InvalidUserPassword".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows().isEmpty());

        // With the password restored, a pull on the device list asks again and loads both devices.
        preferences.setUserPassword("secret");
        pull(restoreNavView().findViewById(R.id.swipeRefreshLayout));
        await(() -> rows().equals(List.of("Pixel", "Tablet")));
    }
}
