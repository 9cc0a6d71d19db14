package rescan;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.backup.api.BackupServiceApi;
import app.backup.model.BackupStatus;
import app.backup.model.ImageEntity;
import app.cache.protection.ProtectionSyncer;
import app.model.ListItem;
import app.provider.DatabaseDaos;
import app.result.Result;
import auth.credential.UserCredential;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.database.AppDatabase;
import data.repository.RescanRepositoryImpl;
import di.XmlConverterFactory;
import di.XmlSerializerFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.FilesResult;
import nl.adaptivity.xmlutil.serialization.XML;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import stubs.BackupServer;

/** The rescan's page of the server copy and the demotion it leads to, below the worker (which waits for the app component). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RescanRepositoryTest {
    private final BackupServer server = new BackupServer();
    private AppDatabase database;
    private RescanRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.addAccount("ada", "secret", "Ada", "ada@example.com", 5120, 0);
        Context context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        XML xml = (XML) XmlSerializerFactory.InstanceHolder.instance.get();
        BackupServiceApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(new OkHttpClient())
                .addConverterFactory((Converter.Factory) new XmlConverterFactory(() -> xml).get()).build()
                .create(BackupServiceApi.class);
        repository = new RescanRepositoryImpl(new ProtectionSyncer(new DatabaseDaos(database)),
                () -> new UserCredential("ada", "secret", server.backupHost()), api, new SoapXmlHolder(xml));
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    private void protectedImage(String path, String hash) {
        database.imageDao().insertEntries(new ImageEntity[]{
                new ImageEntity(path, 1, path.substring(path.lastIndexOf('/') + 1), 1, "", BackupStatus.PROTECTED, hash, "")});
    }

    @Test
    public void aFileGoneFromTheServerIsNoLongerProtected() throws Exception {
        // The backup names a file's server folder getRootFolderPath(local path).
        server.addFile("ada", "Pixel", "\\\\{ROOT}\\storage\\DCIM", "a.jpg", new byte[]{1});
        String gone = server.addFile("ada", "Pixel", "\\\\{ROOT}\\storage\\DCIM", "b.jpg", new byte[]{2});
        protectedImage("/storage/DCIM/a.jpg", "A");
        protectedImage("/storage/DCIM/b.jpg", "B");
        server.removeFile(gone);

        Result<FilesResult> page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.fetchPage("Pixel", "storage\\DCIM", 0, 100, c));
        Set<String> paths = new HashSet<>();
        for (ListItem item : ((Result.Data<FilesResult>) page).value.getItems()) {
            paths.add(((ListItem.FileItem) item).path);
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveScannedPaths(paths, c));

        Map<String, BackupStatus> status = new HashMap<>();
        for (ImageEntity image : database.imageDao().getAllFiles()) {
            status.put(image.path, image.backupStatus);
        }
        assertEquals(BackupStatus.PROTECTED, status.get("/storage/DCIM/a.jpg"));
        assertEquals(BackupStatus.NOT_PROTECTED, status.get("/storage/DCIM/b.jpg"));
    }
}
