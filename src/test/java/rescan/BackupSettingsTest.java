/*
 * Tests the backup settings sheet, shown as a dialog fragment over a bare AppCompatActivity, with
 * a signed-in account on a local BackupServer and the application's own component supplying the
 * database. Two tests cover the mobile-data switch: a click stores the preference, and during a
 * backup on an offline mobile network the switch asks first and keeps its value when declined. Two
 * more drive the rescan button through WorkManager. Files are placed on the server and in the
 * image table, a mobile network is brought online so the worker's network constraint is met, and
 * the test waits on the work's state before reading the table back.
 */
package rescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.backup.model.BackupStatus;
import app.backup.model.ImageEntity;
import app.ext.CoroutineUtilsKt;
import com.norravex.database.AppDatabase;
import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;
import com.pritato.icb.IcbApplication;
import di.AppComponent;
import preferences.AppPreferences;
import run.FreshWorkManager;
import start.SignedIn;
import stubs.BackupServer;

/** The backup settings sheet: the mobile-data switch and the rescan of the server copy. */
@RunWith(RobolectricTestRunner.class)
public class BackupSettingsTest {
    private final BackupServer server = new BackupServer();
    private AppComponent component;
    private AppPreferences preferences;
    private BackupSettingsSheetDialog sheet;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.addAccount("ada", "secret", "Ada", "ada@example.com", 5120, 0);
        // The component is the application's, so the tests read and write the same database the
        // worker uses.
        component = ((IcbApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        preferences = SignedIn.as(server, "ada", "secret");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = new BackupSettingsSheetDialog();
        // show() only commits a fragment transaction; idle() runs it so the sheet's binding exists
        // before any test reads it.
        sheet.show(activity.getSupportFragmentManager(), "backup_settings");
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Puts the phone on a mobile network, online (validated, as WorkManager's network constraint wants) or not. */
    private static void onMobileData(boolean online) {
        // Replaces the capabilities of the active network in place, so the app always sees one
        // network whose transport is cellular and which differs only in being online.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 400 rounds of idle plus 25 ms, about 10 s, then asserts the condition so that a
     * timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The state of the rescan work, null before it is enqueued. */
    private static WorkInfo.State rescanState() {
        try {
            // The tag is the worker's class name, which WorkManager adds to each work request by
            // default; get() blocks on the returned future.
            List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag("com.velverex.data.worker.RescanWorker").get();
            // Only the first matching work is read, which assumes one rescan is enqueued per test.
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            // Interruption and execution failures become test failures instead of checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theSwitchStoresTheSettingTheBackupReads() {
        // The switch starts on, so one click turns it off.
        assertTrue(sheet.getBinding().cellularSwitch.isChecked());
        sheet.getBinding().cellularSwitch.performClick();
        idle();
        // StartBackupAction's network constraint (CONNECTED or UNMETERED) follows this value.
        assertFalse(preferences.isCellNetwork());
        assertEquals("Off", sheet.getBinding().stateTv.getText().toString());
    }

    @Test
    public void aRescanDemotesWhatTheServerNoLongerHoldsAndEnablesTheButtonAgain() throws Exception {
        FreshWorkManager.reset();
        // The device name selects which device's server folder the rescan lists, so files stored
        // under another device name do not count.
        String device = CoroutineUtilsKt.getDeviceName(RuntimeEnvironment.getApplication());
        // The backup names a file's server folder getRootFolderPath(local path).
        server.addFile("ada", device, "\\\\{ROOT}\\storage\\DCIM", "a.jpg", new byte[]{1});
        // addFile returns the new file's id, and removeFile uses it to delete b.jpg from this
        // device's folder after adding it.
        String gone = server.addFile("ada", device, "\\\\{ROOT}\\storage\\DCIM", "b.jpg", new byte[]{2});
        server.addFile("ada", device, "\\\\{ROOT}\\storage", "c.jpg", new byte[]{3});
        server.addFile("ada", "Tablet", "\\\\{ROOT}\\storage\\DCIM", "b.jpg", new byte[]{2});
        server.removeFile(gone);
        AppDatabase database = component.appDatabase();
        // Room refuses the main thread, which is the test's.
        ExecutorService db = Executors.newSingleThreadExecutor();
        // get() waits for the inserts before the rescan starts, so the worker sees all three rows.
        db.submit(() -> {
            for (String path : new String[]{"/storage/DCIM/a.jpg", "/storage/DCIM/b.jpg", "/storage/c.jpg"}) {
                // All three rows start as PROTECTED, so any change of status comes from the
                // rescan.
                database.imageDao().insertEntries(new ImageEntity[]{new ImageEntity(path, 1, path, 1, "",
                        BackupStatus.PROTECTED, "hash of " + path, "")});
            }
        }).get();

        // Online and validated, so WorkManager's network constraint lets the worker run.
        onMobileData(true);
        Button rescan = sheet.getBinding().rescanBt;
        rescan.performClick();
        // The button is disabled as soon as it is clicked and is enabled again only after the work
        // ends, as the two waits below check.
        assertFalse(rescan.isEnabled());
        await(() -> rescanState() == WorkInfo.State.SUCCEEDED);
        await(rescan::isEnabled);

        Map<String, BackupStatus> status = new HashMap<>();
        // The read-back also goes through the single-thread executor, since Room refuses queries
        // on the main thread.
        for (ImageEntity image : db.submit(() -> database.imageDao().getAllFiles()).get()) {
            status.put(image.path, image.backupStatus);
        }
        // Another device's copy of b.jpg does not keep it; c.jpg one level up is found too.
        assertEquals(BackupStatus.PROTECTED, status.get("/storage/DCIM/a.jpg"));
        assertEquals(BackupStatus.NOT_PROTECTED, status.get("/storage/DCIM/b.jpg"));
        assertEquals(BackupStatus.PROTECTED, status.get("/storage/c.jpg"));
        // The first posted notification is taken; its title shows the rescan reported that it
        // finished.
        Notification done = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals("Backup check finished", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aRescanWhoseListingIsRefusedDemotesNothing() throws Exception {
        FreshWorkManager.reset();
        AppDatabase database = component.appDatabase();
        ExecutorService db = Executors.newSingleThreadExecutor();
        db.submit(() -> database.imageDao().insertEntries(new ImageEntity[]{new ImageEntity("/storage/a.jpg", 1,
                "/storage/a.jpg", 1, "", BackupStatus.PROTECTED, "hash of a", "")})).get();
        // The password was changed elsewhere, so the server refuses the listing.
        preferences.setUserPassword("changed");

        onMobileData(true);
        sheet.getBinding().rescanBt.performClick();
        // Waits for any finished state, so a failure is seen directly rather than as a timeout.
        await(() -> rescanState() != null && rescanState().isFinished());

        // A refused listing makes the work fail and leaves the stored statuses as they were.
        assertEquals(WorkInfo.State.FAILED, rescanState());
        assertEquals(BackupStatus.PROTECTED, db.submit(() -> database.imageDao().getAllFiles()).get().get(0).backupStatus);
    }

    @Test
    public void duringABackupOnMobileDataSwitchingOffAsksAndDecliningKeepsItOn() {
        // Storing a backup UUID is how this test puts a backup in progress.
        preferences.setBackupUuid("5f0c8b8e-8d1f-4a8e-9d55-0d8c2c1b7a10");
        // The mobile network is offline here; the switch asks before changing while a backup is
        // running.
        onMobileData(false);

        sheet.getBinding().cellularSwitch.performClick();
        idle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        // Declining must leave the preference, the switch and its label unchanged.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(sheet.getBinding().cellularSwitch.isChecked());
        assertTrue(preferences.isCellNetwork());
        assertEquals("On", sheet.getBinding().stateTv.getText().toString());
    }
}
