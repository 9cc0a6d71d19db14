/*
 * Runs BackupWorker's startWork directly under Robolectric, with no WorkManager scheduling,
 * against a BackupServer that setUp starts with one account. setUp also registers a temporary
 * folder as document storage, gives the active network the internet capability, stores signed-in
 * preferences through SignedIn.as and inserts a folder row for Docs. Each test writes its
 * documents with addDocument, which also runs the app's folder scan, before calling startWorker.
 * One test checks that a document whose bytes the server already holds from another device ends up
 * protected without a new upload. The other checks that cancelling the run clears the work id kept
 * in preferences.
 */
package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Data;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.backup.model.BackupStatus;
import app.backup.model.FileEntity;
import app.backup.model.FolderEntity;
import com.norravex.backup.data.backup.upload.worker.BackupWorker;
import com.norravex.database.AppDatabase;
import com.pritato.icb.IcbApplication;
import di.AppComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import preferences.AppPreferences;
import pull.FilesPullManager;
import start.SignedIn;
import stubs.BackupServer;
import stubs.FolderDocumentsProvider;

/** The backup worker of the app, run directly, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BackupWorkerTest {
    /**
     * The root of this folder is the storage that FolderDocumentsProvider serves. JUnit creates it
     * before each test and deletes it afterwards, so documents never carry over between tests.
     */
    @Rule public final TemporaryFolder storage = new TemporaryFolder();

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server with
     * no files, uploads or logged events from another test.
     */
    private final BackupServer server = new BackupServer();
    private AppDatabase database;
    private AppPreferences preferences;

    @Before
    public void setUp() throws Exception {
        // This must come first: backupHost() and baseUrl() read the bound ports and would throw
        // NullPointerException before start.
        server.start();
        server.addAccount("ann", "secret", "Ann", "ann@example.com", 1024, 0);
        // Points the app's LogEvent calls at this server's HTTPS host, so the first test can read
        // the run's counts back from loggedEvents().
        System.setProperty("backup.logEventHost", server.backupHost());
        FolderDocumentsProvider.register(storage.getRoot());
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        // Marks the capabilities as having internet and attaches them to the active network, so a
        // connectivity check in the app sees a usable network.
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        AppComponent component = ((IcbApplication) context).getAppComponent();
        database = component.appDatabase();
        preferences = SignedIn.as(server, "ann", "secret");
        // The folder the user chose; the worker's scan finds its documents.
        inBackground(() -> {
            // Runs through inBackground, which executes the insert on another thread and blocks
            // until it finishes, keeping the database call off the test's main thread.
            database.folderDao().insertEntries(new FolderEntity[]{
                    new FolderEntity(FolderDocumentsProvider.treeUri("Docs").toString(), "Docs")});
            return null;
        });
    }

    @After
    public void tearDown() {
        // Stops both listeners and the request threads, which frees the ports before the next test
        // starts a new server.
        server.stop();
    }

    @Test
    public void documentTheServerHoldsIsNotUploadedAgain() throws Exception {
        byte[] content = "kept elsewhere".getBytes(StandardCharsets.UTF_8);
        // Seeds an entry on another device, in a different folder and under a different name, with
        // the same bytes as the document below. The document's hash therefore matches a file the
        // server already has.
        server.addFile("ann", "OTHER-PHONE", "\\\\{ROOT}\\old", "copy.txt", content);
        addDocument("Docs/notes.txt", content);

        // Blocks for at most 60 seconds. get throws TimeoutException if the run has not finished
        // by then.
        assertEquals(ListenableWorker.Result.success(), startWorker().get(60, TimeUnit.SECONDS));

        // The only stored data is the seeded copy, so the worker uploaded nothing for notes.txt.
        assertEquals(1, server.storedFiles().size());
        FileEntity row = inBackground(() -> database.fileDao().getAllFiles()).get(0);
        assertEquals(BackupStatus.PROTECTED, row.backupStatus);
        Map<String, String> event = server.loggedEvents().get(0);
        // The first logged event must report 1 file in total, 0 uploaded and 1 unchanged.
        assertEquals(Arrays.asList("1", "0", "1"), Arrays.asList(
                event.get("TotalFilesCount"), event.get("UploadedCount"), event.get("UnchangedFilesCount")));
    }

    @Test
    public void cancellingTheRunClearsTheStoredWorkId() throws Exception {
        addDocument("Docs/notes.bin", new byte[10_000]);
        ListenableFuture<ListenableWorker.Result> run = startWorker();
        // The work id appears in preferences once the worker has started. Cancelling only after
        // that ensures there is a stored id for cancellation to clear.
        await(() -> preferences.getBackupUuid() != null);

        // Cancels the future that startWork returned; true also interrupts the worker's thread if
        // it is running.
        run.cancel(true);

        // Polls until the id is gone, failing with "timed out" after 30 seconds.
        await(() -> preferences.getBackupUuid() == null);
    }

    /** A document under the chosen folder Docs, stored as the screen's folder scan does before a run. */
    private void addDocument(String path, byte[] content) throws Exception {
        File file = new File(storage.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        FilesPullManager scan = ((IcbApplication) context).getAppComponent().filesPullManager();
        // Collects the scan's flow to completion on this thread and throws the collected list
        // away. The point is the side effect: the scanned document is in the database before the
        // worker starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(scan.pull(), new ArrayList<>(), continuation));
    }

    private ListenableFuture<ListenableWorker.Result> startWorker() {
        // Each run gets its own single thread, used both as the worker's background executor and,
        // through WorkManagerTaskExecutor, as its task executor.
        ExecutorService background = Executors.newSingleThreadExecutor();
        // Completes at once, so any foreground request from the worker returns immediately and
        // shows nothing.
        ForegroundUpdater foreground = (ctx, id, info) -> {
            SettableFuture<Void> done = SettableFuture.create();
            done.set(null);
            return done;
        };
        // Uses a random work id, no input data, no tags, run attempt 0 and generation 0.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, background, new WorkManagerTaskExecutor(background),
                WorkerFactory.getDefaultWorkerFactory(), null, foreground);
        // Calls startWork directly, so WorkManager's constraints and retries play no part. The
        // returned future completes with the worker's Result.
        return new BackupWorker(context, parameters).startWork();
    }

    private static <T> T inBackground(Callable<T> call) throws Exception {
        // Blocks until the call ends. If the call throws, get rethrows it wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 30 seconds; the condition is checked every 10 milliseconds.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
