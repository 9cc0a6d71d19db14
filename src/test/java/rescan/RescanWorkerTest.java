package rescan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.backup.model.BackupStatus;
import backupandroid.trustboxbackup.com.R;
import app.backup.model.ImageEntity;
import app.di.ComponentProvider;
import app.ext.CoroutineUtilsKt;
import auth.credential.CredentialProvider;
import auth.credential.UserCredential;
import bus.EventBus;
import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.database.AppDatabase;
import com.velverex.data.worker.RescanWorker;
import di.AppComponent;
import di.XmlConverterFactory;
import di.XmlSerializerFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import logging.Logger;
import nl.adaptivity.xmlutil.serialization.XML;
import okhttp3.OkHttpClient;
import preferences.SharedAppPreferences;
import retrofit2.Converter;
import retrofit2.Retrofit;
import stubs.BackupServer;

/**
 * RescanWorker walks this device's folders on the stand-in and demotes what the server no longer
 * holds. The app component is a stand-in with the accessors the worker's component reads, until
 * the app's own component compiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RescanWorkerTest.App.class)
public class RescanWorkerTest {
    public static class App extends Application implements ComponentProvider {
        AppComponent component;

        @Override
        public AppComponent getAppComponent() {
            return component;
        }
    }

    private final BackupServer server = new BackupServer();
    private AppDatabase database;
    private App app;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.addAccount("ada", "secret", "Ada", "ada@example.com", 5120, 0);
        app = (App) RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        XML xml = (XML) XmlSerializerFactory.InstanceHolder.instance.get();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(new OkHttpClient())
                .addConverterFactory((Converter.Factory) new XmlConverterFactory(() -> xml).get()).build();
        Map<String, Object> parts = new HashMap<>();
        parts.put("appDatabase", database);
        parts.put("appPreferences", new SharedAppPreferences(app.getSharedPreferences("app", Context.MODE_PRIVATE)));
        parts.put("credentialProvider", (CredentialProvider) () -> new UserCredential("ada", "secret", server.backupHost()));
        parts.put("soapRetrofitHolder", new SoapRetrofitHolder(retrofit));
        parts.put("soapXmlHolder", new SoapXmlHolder(xml));
        parts.put("eventBus", new EventBus());
        parts.put("context", app);
        parts.put("backupStatus", Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Logger.class}, (p, m, a) -> null));
        app.component = (AppComponent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{AppComponent.class},
                (proxy, method, args) -> parts.get(method.getName()));
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    @Test
    public void aFileGoneFromTheServerIsNoLongerProtectedAndTheOthersStay() throws Exception {
        String device = CoroutineUtilsKt.getDeviceName(app);
        // The backup names a file's server folder getRootFolderPath(local path).
        server.addFile("ada", device, "\\\\{ROOT}\\storage\\DCIM", "a.jpg", new byte[]{1});
        String gone = server.addFile("ada", device, "\\\\{ROOT}\\storage\\DCIM", "b.jpg", new byte[]{2});
        server.addFile("ada", device, "\\\\{ROOT}\\storage", "c.jpg", new byte[]{3});
        server.addFile("ada", "Tablet", "\\\\{ROOT}\\storage\\DCIM", "b.jpg", new byte[]{2});
        for (String path : new String[]{"/storage/DCIM/a.jpg", "/storage/DCIM/b.jpg", "/storage/c.jpg"}) {
            database.imageDao().insertEntries(new ImageEntity[]{
                    new ImageEntity(path, 1, path, 1, "", BackupStatus.PROTECTED, "hash of " + path, "")});
        }
        server.removeFile(gone);

        Executor executor = Executors.newSingleThreadExecutor();
        RescanWorker worker = new RescanWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, executor,
                new WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), null, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.doWork(c));

        Map<String, BackupStatus> status = new HashMap<>();
        for (ImageEntity image : database.imageDao().getAllFiles()) {
            status.put(image.path, image.backupStatus);
        }
        assertEquals(BackupStatus.PROTECTED, status.get("/storage/DCIM/a.jpg"));
        assertEquals(BackupStatus.NOT_PROTECTED, status.get("/storage/DCIM/b.jpg"));
        assertEquals(BackupStatus.PROTECTED, status.get("/storage/c.jpg"));
        Notification done = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.rescan_completed_title), done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
