/*
 * Checks the restore data layer directly against a local BackupServer that holds three files on
 * two devices, without building any activity. The retrofit API is wired by hand with the app's XML
 * converter and one shared XML serializer, which also backs the SoapXmlHolder passed to both
 * repositories. Device listing goes through DevicesViewModel and RestoreUseCase and is observed by
 * polling its LiveData. Folder listing and file links call FilesRepositoryImpl inside runBlocking.
 */
package restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.backup.api.BackupServiceApi;
import app.model.ListItem;
import app.restore.devices.DeviceRepositoryImpl;
import app.restore.files.FilesRepositoryImpl;
import app.result.Result;
import auth.credential.UserCredential;
import com.norravex.common.data.soap.SoapXmlHolder;
import devices.DevicesViewModel;
import di.XmlConverterFactory;
import di.XmlSerializerFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger;
import model.FileLinkResult;
import model.FilesResult;
import nl.adaptivity.xmlutil.serialization.XML;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import stubs.BackupServer;
import usecase.RestoreUseCase;

/** The restore calls against the stand-in, below the screens (which wait for the shared UI classes). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RestoreDataTest {
    private final BackupServer server = new BackupServer();
    private BackupServiceApi api;
    private SoapXmlHolder xmlHolder;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.addAccount("ada", "secret", "Ada", "ada@example.com", 5120, 0);
        // Two files of the same device in nested folders let the DCIM listing show both a
        // subfolder and a file.
        server.addFile("ada", "Pixel", "\\{ROOT}\\DCIM\\Camera", "a.jpg", new byte[]{1});
        server.addFile("ada", "Pixel", "\\{ROOT}\\DCIM", "b.jpg", new byte[]{2});
        server.addFile("ada", "Tablet", "\\{ROOT}\\Docs", "c.txt", new byte[]{3});
        // One serializer instance backs both the converter and the SoapXmlHolder, so requests and
        // replies are handled with the same settings.
        XML xml = (XML) XmlSerializerFactory.InstanceHolder.instance.get();
        xmlHolder = new SoapXmlHolder(xml);
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(new OkHttpClient())
                .addConverterFactory((Converter.Factory) new XmlConverterFactory(() -> xml).get()).build()
                .create(BackupServiceApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DevicesViewModel devicesFor(String password) {
        // The logger is a dynamic proxy that answers every call with null and records nothing.
        Logger logger = (Logger) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Logger.class}, (p, m, a) -> null);
        // The credential supplier builds a fresh UserCredential with the given password on each
        // call, so a wrong password reaches every request.
        DeviceRepositoryImpl repository = new DeviceRepositoryImpl(api, xmlHolder,
                () -> new UserCredential("ada", password, server.backupHost()));
        // The view model runs on the main dispatcher, so its results land only when the main
        // looper is idled, which await does.
        return new DevicesViewModel(Dispatchers.getMain(), new RestoreUseCase(repository, logger));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void devicesThatBackedUpAreListedAndARefusalIsTheMessage() throws Exception {
        DevicesViewModel viewModel = devicesFor("secret");
        // Each device is listed once, in this order, even though the first holds two files.
        await(() -> List.of("Pixel", "Tablet").equals(viewModel.devices.getValue()));

        DevicesViewModel refused = devicesFor("wrong");
        // A wrong password puts the server's fault string in message and leaves devices unset.
        await(() -> "InvalidUserPassword".equals(refused.message.getValue()));
        assertEquals(null, refused.devices.getValue());
    }

    @Test
    public void aFolderListsItsEntriesAndAFileHasALink() throws Exception {
        FilesRepositoryImpl files = new FilesRepositoryImpl(() -> new UserCredential("ada", "secret", server.backupHost()), api, xmlHolder);
        // runBlocking bridges the suspend call; the cast below assumes a success result and throws
        // on any other.
        Result<FilesResult> dcim = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> files.getFiles("Pixel", "DCIM", 0, 50, c));
        List<ListItem> items = (List<ListItem>) ((Result.Data<FilesResult>) dcim).value.getItems();
        // The subfolder comes first as a DeviceItem, and the file b.jpg follows it.
        assertEquals(new ListItem.DeviceItem("Camera"), items.get(0));
        ListItem.FileItem file = (ListItem.FileItem) items.get(1);
        assertEquals("b.jpg", file.name);

        Result<FileLinkResult> link = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> files.getFileLink(file.id, c));
        // The link is built from the server's base URL, the file id and the file name.
        assertEquals(server.baseUrl() + "files/" + file.id + "/b.jpg", ((Result.Data<FileLinkResult>) link).value.link);
    }
}
