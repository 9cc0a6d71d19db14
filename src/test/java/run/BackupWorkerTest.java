package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.backup.model.BackupStatus;
import app.data.repo.LocalStore;
import app.data.repo.LocalStoreImpl;
import app.di.ComponentProvider;
import app.backup.model.FileEntity;
import app.backup.model.ImageEntity;
import auth.credential.CredentialProvider;
import auth.credential.UserCredential;
import backupandroid.trustboxbackup.com.R;
import bus.EventBus;
import com.norravex.backup.data.backup.upload.worker.BackupWorker;
import com.norravex.backup.data.backup.upload.worker.BackupWorkerInjector;
import com.norravex.common.data.soap.BackupUploadApi;
import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;
import com.norravex.database.AppDatabase;
import di.AppComponent;
import di.XmlConverterFactory;
import di.XmlSerializerFactory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import nl.adaptivity.xmlutil.serialization.XML;
import okhttp3.OkHttpClient;
import preferences.AppPreferences;
import preferences.SharedAppPreferences;
import pull.FilesPullManager;
import pull.ImagesPullManager;
import retrofit2.Converter;
import retrofit2.Retrofit;
import stubs.BackupServer;
import stubs.FolderDocumentsProvider;

/** The backup run through the worker, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackupWorkerTest.RunApplication.class)
public class BackupWorkerTest {
    @Rule public final TemporaryFolder storage = new TemporaryFolder();

    private final Application context = RuntimeEnvironment.getApplication();
    private BackupServer server;
    private AppDatabase database;
    private AppPreferences preferences;

    /** The Application of these tests: it hands out the component the test puts here. */
    public static final class RunApplication extends Application implements ComponentProvider {
        static AppComponent component;

        @Override
        public AppComponent getAppComponent() {
            return component;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new BackupServer();
        server.start();
        server.addAccount("ann", "secret", "Ann", "ann@example.com", 1024, 0);
        System.setProperty("backup.logEventHost", server.backupHost());
        FolderDocumentsProvider.register(storage.getRoot());
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        preferences = new SharedAppPreferences(context.getSharedPreferences("app", Context.MODE_PRIVATE));
        preferences.setAuthToken(server.authToken("ann"));
        preferences.setUserName("ann");

        XML xml = (XML) XmlSerializerFactory.InstanceHolder.instance.get();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(new OkHttpClient())
                .addConverterFactory((Converter.Factory) new XmlConverterFactory(() -> xml).get()).build();
        UserCredential credential = new UserCredential("ann", "secret", server.backupHost());
        LocalStore store = new LocalStoreImpl(database, context);
        EventBus bus = new EventBus();
        // Nothing new on the phone; the flows run on the IO dispatcher, as the real pull managers' do.
        FilesPullManager files = () -> FlowKt.flowOn(FlowKt.emptyFlow(), Dispatchers.getIO());
        ImagesPullManager images = () -> FlowKt.flowOn(FlowKt.emptyFlow(), Dispatchers.getIO());
        // The app component's accessors that BackupWorkerInjector reads (AppComponentImpl waits for AppUtils).
        RunApplication.component = (AppComponent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AppComponent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "context": return context;
                        case "logger": return new TestLogger();
                        case "appPreferences": return preferences;
                        case "credentialProvider": return (CredentialProvider) () -> credential;
                        case "clientInfo": return new ClientInfo("{id}", "ann", "PIXEL", "Backup", "1.0", "1.0.0", "15");
                        case "backupUploadApi": return retrofit.create(BackupUploadApi.class);
                        case "soapRetrofitHolder": return new SoapRetrofitHolder(retrofit);
                        case "soapXmlHolder": return new SoapXmlHolder(xml);
                        case "localStore": return store;
                        case "eventBus": return bus;
                        case "filesPullManager": return files;
                        case "imagesPullManager": return images;
                        case "inject":
                            new BackupWorkerInjector((AppComponent) proxy).inject((BackupWorker) args[0]);
                            return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @After
    public void tearDown() {
        database.close();
        server.stop();
    }

    @Test
    public void documentAndPhotoAreUploadedAndProtected() throws Exception {
        byte[] document = new byte[200_000];
        byte[] photo = new byte[300_000];
        for (int i = 0; i < photo.length; i++) photo[i] = (byte) (i % 251);
        for (int i = 0; i < document.length; i++) document[i] = (byte) (i % 241);
        String documentUri = addDocument("Docs/report.txt", document);
        addPhoto("DCIM/a.jpg", photo);

        assertEquals(ListenableWorker.Result.success(), startWorker().get(60, TimeUnit.SECONDS));

        Set<String> stored = new HashSet<>();
        for (String name : server.storedFiles().keySet()) stored.add(sha256(server.storedContent(name)));
        assertEquals(new HashSet<>(Arrays.asList(sha256(document), sha256(photo))), stored);
        assertEquals(BackupStatus.PROTECTED, database.fileDao().getFileByUri(documentUri).backupStatus);
        assertEquals(BackupStatus.PROTECTED, database.imageDao().getAllFiles().get(0).backupStatus);
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(333);
        assertEquals(context.getString(R.string.backup_completed_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertCounts("2", "2", "0");
        assertNull(preferences.getBackupUuid());
    }

    @Test
    public void documentTheServerHoldsIsNotUploadedAgain() throws Exception {
        byte[] content = "kept elsewhere".getBytes(StandardCharsets.UTF_8);
        server.addFile("ann", "OTHER-PHONE", "\\\\{ROOT}\\old", "copy.txt", content);
        String documentUri = addDocument("Docs/notes.txt", content);

        assertEquals(ListenableWorker.Result.success(), startWorker().get(60, TimeUnit.SECONDS));

        assertEquals(1, server.storedFiles().size());
        assertEquals(BackupStatus.PROTECTED, database.fileDao().getFileByUri(documentUri).backupStatus);
        assertCounts("1", "0", "1");
    }

    @Test
    public void cancellingTheRunClearsTheStoredWorkId() throws Exception {
        addDocument("Docs/notes.bin", new byte[10_000]);
        ListenableFuture<ListenableWorker.Result> run = startWorker();
        await(() -> preferences.getBackupUuid() != null);

        run.cancel(true);

        await(() -> preferences.getBackupUuid() == null);
    }

    /** A document under the chosen folder Docs, as the folder scan stores it. */
    private String addDocument(String path, byte[] content) throws Exception {
        File file = new File(storage.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        Uri tree = FolderDocumentsProvider.treeUri("Docs");
        String uri = DocumentsContract.buildDocumentUriUsingTree(tree, "root:" + path).toString();
        database.fileDao().insertEntries(new FileEntity[]{new FileEntity(uri, "/storage/emulated/0/" + path, file.getName(),
                content.length, "2026-01-01T00:00:00Z", BackupStatus.NOT_PROTECTED, sha256(content), tree.toString())});
        return uri;
    }

    /** A photo on the phone's storage, as the photo scan stores it. */
    private void addPhoto(String path, byte[] content) throws Exception {
        File file = new File(storage.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        database.imageDao().insertEntries(new ImageEntity[]{new ImageEntity(file.getPath(), 1L, file.getName(), content.length,
                "2026-01-01T00:00:00Z", BackupStatus.NOT_PROTECTED, sha256(content), "content://media/external/images/media/1")});
    }

    private ListenableFuture<ListenableWorker.Result> startWorker() {
        ExecutorService background = Executors.newSingleThreadExecutor();
        ForegroundUpdater foreground = (ctx, id, info) -> {
            SettableFuture<Void> done = SettableFuture.create();
            done.set(null);
            return done;
        };
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, background, new WorkManagerTaskExecutor(background),
                WorkerFactory.getDefaultWorkerFactory(), null, foreground);
        return new BackupWorker(context, parameters).startWork();
    }

    /** The statistics event of the run: total, uploaded and unchanged counts. */
    private void assertCounts(String total, String uploaded, String unchanged) {
        assertEquals(1, server.loggedEvents().size());
        Map<String, String> event = server.loggedEvents().get(0);
        assertEquals(Arrays.asList(total, uploaded, unchanged), Arrays.asList(
                event.get("TotalFilesCount"), event.get("UploadedCount"), event.get("UnchangedFilesCount")));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private static String sha256(byte[] content) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(content)) hex.append(String.format("%02X", b));
        return hex.toString();
    }
}
