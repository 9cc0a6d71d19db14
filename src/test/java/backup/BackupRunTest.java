/*
 * Drives the backup screen's button under Robolectric against a local BackupServer, then checks
 * what WorkManager, the database, the notification manager and the server end up holding. setUp
 * resets WorkManager and the snackbar singleton, starts the server and adds one account, points
 * the event-log host at it, registers folder and image providers rooted in a temporary folder, and
 * only then signs in and opens the screen. The helpers network, view and awaitState set the
 * connectivity the work's constraint sees, find views in the fragment and poll WorkManager for a
 * state. startWaitingBackup combines them to leave a run enqueued but unable to start, which the
 * two cancellation tests then stop.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.backup.model.BackupStatus;
import app.backup.model.FileEntity;
import app.backup.model.FolderEntity;
import app.backup.model.ImageEntity;
import app.measurement.AppUtils;
import backupandroid.trustboxbackup.com.R;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;
import com.norravex.database.AppDatabase;
import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;
import preferences.AppPreferences;
import run.FreshSnackbars;
import run.FreshWorkManager;
import start.SignedIn;
import stubs.BackupServer;
import stubs.FolderDocumentsProvider;
import stubs.MediaImagesProvider;

/** The backup button, the run it starts through WorkManager, and the ways a backup is stopped. */
@RunWith(RobolectricTestRunner.class)
public class BackupRunTest {
    /**
     * A fresh folder for each test. Its root backs the document provider and its DCIM folder backs
     * the media provider, so files written here are what the backup reads.
     */
    @Rule public final TemporaryFolder storage = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Started in setUp and stopped in tearDown; it holds the accounts, stored files and logged
     * events that the tests assert on.
     */
    private final BackupServer server = new BackupServer();
    private BackupScreen screen;
    private BackupFragment backup;
    private AppPreferences preferences;
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        // Clears WorkManager and snackbar state first, so nothing enqueued or shown by an earlier
        // test in the same JVM is seen here.
        FreshWorkManager.reset();
        FreshSnackbars.reset();
        server.start();
        server.addAccount("ann", "secret", "Ann", "ann@example.com", 1024, 0);
        // The system property carries the server's backup host, where the finished run's event is
        // expected to arrive (read back through loggedEvents).
        System.setProperty("backup.logEventHost", server.backupHost());
        FolderDocumentsProvider.register(storage.getRoot());
        MediaImagesProvider.register(storage.newFolder("DCIM"));
        // The returned preferences later hold the running backup's work id, or null when no run is
        // active.
        preferences = SignedIn.as(server, "ann", "secret");
        screen = BackupScreen.open();
        backup = screen.current(BackupFragment.class);
        // The database comes from the fragment's own core component, so reads see the instance the
        // app writes to.
        database = AppUtils.getCoreComponentFromFragment(backup).appDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Puts the phone on Wi-Fi or a mobile network; validated is what WorkManager's network constraint waits for. */
    private void network(int transport, boolean validated) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // A new capabilities object carries only what is added below: the transport, the internet
        // capability, and the validated capability only when asked for.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Replaces the active network's capabilities, so each call overrides the previous one
        // rather than adding to it.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private View view(int id) {
        return backup.requireView().findViewById(id);
    }

    /** Waits until WorkManager holds the work in this state (it enqueues and cancels in the background). */
    private void awaitState(String workId, WorkInfo.State state) throws Exception {
        // Checked exceptions from the Future cannot leave the lambda, so they are rethrown as
        // AssertionError and fail the test at once.
        screen.await(() -> {
            try {
                WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(UUID.fromString(workId)).get();
                // info is null until WorkManager has recorded the id.
                return info != null && info.getState() == state;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Starts a backup that waits for a validated mobile network, and returns its stored work id. */
    private String startWaitingBackup() throws Exception {
        // An unvalidated mobile network lets the work be enqueued, but its constraint is never
        // met, so it stays ENQUEUED until cancelled.
        network(NetworkCapabilities.TRANSPORT_CELLULAR, false);
        // The permission prompt is answered no; the assertions below show the backup is still
        // enqueued.
        screen.answerPermission(false);
        screen.click(view(R.id.backupButton));
        String workId = preferences.getBackupUuid();
        assertNotNull(workId);
        awaitState(workId, WorkInfo.State.ENQUEUED);
        // With mobile data not turned off, the requirement is any connected network rather than an
        // unmetered one.
        assertEquals(NetworkType.CONNECTED, BackupScreen.inBackground(() -> FreshWorkManager.requiredNetwork(context, workId)));
        return workId;
    }

    @Test
    public void backupButtonUploadsTheFolderAndThePhotosAndReportsTheRun() throws Exception {
        byte[] document = new byte[200_000];
        byte[] photo = new byte[300_000];
        // The different moduli give the two files different contents, so the two hashes compared
        // later are distinct.
        for (int i = 0; i < photo.length; i++) photo[i] = (byte) (i % 251);
        for (int i = 0; i < document.length; i++) document[i] = (byte) (i % 241);
        File docs = storage.newFolder("Docs");
        Files.write(new File(docs, "report.txt").toPath(), document);
        Files.write(new File(storage.getRoot(), "DCIM/a.jpg").toPath(), photo);
        // Rows are inserted off the main thread through inBackground; the folder row points at the
        // Docs document tree, which makes that folder part of the backup.
        BackupScreen.inBackground(() -> {
            database.folderDao().insertEntries(new FolderEntity[]{
                    new FolderEntity(FolderDocumentsProvider.treeUri("Docs").toString(), "Docs")});
            return null;
        });
        // Wi-Fi and validated, so the constraint is met at once and the work runs.
        network(NetworkCapabilities.TRANSPORT_WIFI, true);
        screen.answerPermission(true);

        // The progress that the screen shows while the run goes on.
        Set<String> shown = new HashSet<>();
        TextView progress = (TextView) view(R.id.currentProgressValue);
        // Records every text the progress field takes, because the run is over before the test
        // regains control and only this history shows that a percentage appeared.
        progress.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        screen.click(view(R.id.backupButton));
        assertNotNull(preferences.getBackupUuid());
        // The run counts as finished once the app has cleared its stored work id and the server
        // has logged an event.
        screen.await(() -> preferences.getBackupUuid() == null && !server.loggedEvents().isEmpty());
        // With two files, one done reads 50% and both done read 100%; which of them the watcher
        // catches depends on timing, so either passes.
        assertTrue(shown.toString(), shown.contains("50%") || shown.contains("100%"));

        Set<String> stored = new HashSet<>();
        // Server-side names are ignored. Comparing sets of SHA-256 hashes shows both contents
        // arrived intact, whatever they were named.
        for (String name : server.storedFiles().keySet()) stored.add(sha256(server.storedContent(name)));
        assertEquals(new HashSet<>(Arrays.asList(sha256(document), sha256(photo))), stored);
        for (FileEntity row : BackupScreen.inBackground(() -> database.fileDao().getAllFiles())) {
            assertEquals(BackupStatus.PROTECTED, row.backupStatus);
        }
        for (ImageEntity row : BackupScreen.inBackground(() -> database.imageDao().getAllFiles())) {
            assertEquals(BackupStatus.PROTECTED, row.backupStatus);
        }
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(333);
        assertEquals(context.getString(R.string.backup_completed_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Map<String, String> event = server.loggedEvents().get(0);
        // Two files found, two uploaded and none unchanged: the document and the photo, both new
        // to the server.
        assertEquals(Arrays.asList("2", "2", "0"), Arrays.asList(
                event.get("TotalFilesCount"), event.get("UploadedCount"), event.get("UnchangedFilesCount")));
        // Exactly one request carries the worker's class name as tag, so one click enqueued one
        // run.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosByTag(
                "com.norravex.backup.data.backup.upload.worker.BackupWorker").get().size());
    }

    @Test
    public void theButtonStartsNothingOfflineNorOnMobileDataWhenThatIsOffAndThenWaitsForAnUnmeteredNetwork() throws Exception {
        screen.answerPermission(false);
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // Capabilities with no transport and no internet capability amount to being offline, so
        // the click stores no work id and the snackbar shows the error text.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        screen.click(view(R.id.backupButton));
        assertNull(preferences.getBackupUuid());
        assertEquals(context.getString(R.string.error), snackbarText());

        // With mobile data turned off, even a validated mobile network yields no work id.
        preferences.setCellNetwork(false);
        network(NetworkCapabilities.TRANSPORT_CELLULAR, true);
        screen.click(view(R.id.backupButton));
        assertNull(preferences.getBackupUuid());

        // Wi-Fi is accepted even when unvalidated; the work is enqueued with an UNMETERED
        // requirement instead of CONNECTED.
        network(NetworkCapabilities.TRANSPORT_WIFI, false);
        screen.click(view(R.id.backupButton));
        String workId = preferences.getBackupUuid();
        awaitState(workId, WorkInfo.State.ENQUEUED);
        assertEquals(NetworkType.UNMETERED, BackupScreen.inBackground(() -> FreshWorkManager.requiredNetwork(context, workId)));
    }

    @Test
    public void cancelButtonCancelsTheBackupAfterAsking() throws Exception {
        String workId = startWaitingBackup();

        screen.click(view(R.id.cancelButton));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the confirmation before the preferences are checked.
        screen.idle();

        assertNull(preferences.getBackupUuid());
        awaitState(workId, WorkInfo.State.CANCELLED);
    }

    @Test
    public void turningMobileDataOffOnAMobileNetworkStopsTheBackupAfterAsking() throws Exception {
        String workId = startWaitingBackup();
        // The sheet is shown on the activity's fragment manager and idled so that its binding
        // exists before the switch is clicked.
        BackupSettingsSheetDialog sheet = new BackupSettingsSheetDialog();
        sheet.show(screen.activity.getSupportFragmentManager(), "backup_settings");
        screen.idle();

        // Turning the switch off while a run waits on mobile asks first. Confirming clears the
        // work id, cancels the work and stores the setting as false.
        screen.click(sheet.getBinding().cellularSwitch);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Cancelling happens asynchronously, so the test polls instead of checking straight away.
        screen.await(() -> preferences.getBackupUuid() == null);
        awaitState(workId, WorkInfo.State.CANCELLED);
        assertEquals(false, preferences.isCellNetwork());
    }

    private String snackbarText() {
        // Reads the snackbar text view from the window's decor; this expects a snackbar to be
        // showing, or text is null.
        TextView text = screen.activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    private static String sha256(byte[] content) throws Exception {
        // Upper-case hex of the digest. Both sides of the set comparison use it, so the case does
        // not matter.
        return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
    }
}
