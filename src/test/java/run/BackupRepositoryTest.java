/*
 * Runs BackupRepositoryImpl's calls against a local BackupServer with one account, through
 * retrofit APIs built with the app's XML converter. Each suspend call or flow is bridged with the
 * run helper's runBlocking. The main test walks one file through a full backup: fetch the
 * encryption key and server folder, ask by hash (not found), write the file as an encrypted
 * one-entry zip cut into chunks and send each chunk, protect it, then ask by hash again
 * (unchanged). The other tests cover a document deleted before its upload, a chunk for an account
 * the server lacks, and the statistics event sent to the log host.
 */
package run;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.DocumentsContract;

import androidx.room.Room;

import java.io.BufferedOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.backup.data.BackupData;
import app.backup.data.BackupParameters;
import app.backup.data.FileInformation;
import app.backup.file.FileUpload;
import app.backup.model.BackupStatus;
import app.data.repo.LocalStoreImpl;
import app.result.Result;
import app.util2.CoreUtilsKt;
import auth.credential.UserCredential;
import backup.repository.BackupRepositoryImpl;
import com.norravex.common.data.soap.BackupUploadApi;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;
import com.norravex.database.AppDatabase;
import di.XmlConverterFactory;
import di.XmlSerializerFactory;
import domain.PulledFile;
import dralavex.BackupSoapApi;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import network.NetworkState;
import nl.adaptivity.xmlutil.serialization.XML;
import okhttp3.OkHttpClient;
import protection.model.EncryptionKeyModel;
import protection.model.LogEvent;
import protection.model.PhysicalPathModel;
import protection.model.ProtectByHashRequestFileModel;
import protection.model.ProtectByHashRequestModel;
import protection.model.ProtectByHashResponseModel;
import protection.model.ProtectResponseModel;
import protection.model.ProtectRequestFileModel;
import protection.model.ProtectRequestModel;
import protection.model.ProtectStatus;
import protection.model.ProtectedByHashStatus;
import retrofit2.Converter;
import retrofit2.Retrofit;
import stubs.BackupServer;
import stubs.FolderDocumentsProvider;
import transfer.events.FileChunk;
import upload.ChunkHeader;
import upload.ChunkOutputStream;

/** The backup calls of the repository against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackupRepositoryTest {
    private BackupServer server;
    private BackupRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = new BackupServer();
        server.start();
        server.addAccount("ann", "secret", "Ann", "ann@example.com", 1024, 0);
        // Points the log-event calls at the local server; statisticsReachTheLogEventHost depends
        // on this property.
        System.setProperty("backup.logEventHost", server.backupHost());
        XML xml = (XML) XmlSerializerFactory.InstanceHolder.instance.get();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(new OkHttpClient())
                .addConverterFactory((Converter.Factory) new XmlConverterFactory(() -> xml).get()).build();
        UserCredential credential = new UserCredential("ann", "secret", server.backupHost());
        // The credential supplier returns the same object on every call; the ClientInfo describes
        // the device sending the requests.
        repository = new BackupRepositoryImpl(() -> credential,
                new ClientInfo("{id}", "ann", "PIXEL", "Backup", "1.0", "1.0.0", "15"),
                retrofit.create(BackupUploadApi.class), retrofit.create(BackupSoapApi.class),
                new SoapXmlHolder(xml), new TestLogger());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fileIsUploadedThenKnownByHash() throws Exception {
        byte[] content = "photo bytes".getBytes(StandardCharsets.UTF_8);
        // fetchAll yields the account's encryption key; the cast assumes a success result.
        EncryptionKeyModel key = ((Result.Data<EncryptionKeyModel>) run((s, c) -> repository.fetchAll(c))).value;
        assertEquals(server.encryptionKey("ann"), key.key);
        // loadPageCount(0) yields the server folder path that the chunk headers and the protect
        // request both use.
        PhysicalPathModel path = ((Result.Data<PhysicalPathModel>) run((s, c) -> repository.loadPageCount(0, c))).value;

        ProtectByHashRequestModel byHash = new ProtectByHashRequestModel("PIXEL", "2026-01-01T00:00:00",
                Collections.singletonList(new ProtectByHashRequestFileModel(0, "a.jpg", "/sdcard/DCIM/a.jpg",
                        String.valueOf(content.length), "2026-01-01T00:00:00", "ABC", "/sdcard/DCIM")));
        // FlowKt.first takes only the first emission of the flow; for a new file the hash is not
        // yet known.
        ProtectByHashResponseModel first = (ProtectByHashResponseModel) run((s, c) -> FlowKt.first(repository.observeDetails(byHash), c));
        assertEquals(ProtectedByHashStatus.HashNotFound, first.files.get(0).status);

        // The chunks as the upload writes them: a one-entry zip, encrypted, cut by the chunk stream.
        List<FileChunk> chunks = new ArrayList<>();
        String uuid = "0f0e0d0c-0000-4000-8000-000000000001";
        // The server file name is the folder path plus the entry name with a .zip.xceedenc suffix,
        // base64-encoded as the headers carry it.
        String fileName = CoreUtilsKt.encodeBase64(path.path + "\\__" + uuid + ".zip.xceedenc");
        ChunkOutputStream out = new ChunkOutputStream(new ChunkHeader(CoreUtilsKt.encodeBase64("ann"), fileName, uuid,
                CoreUtilsKt.encodeBase64(path.path)), chunk -> { chunks.add(chunk); return kotlin.Unit.INSTANCE; });
        // Closing the zip at the end of the try block finishes the encrypted stream and flushes
        // the last bytes into the chunk stream before the chunks are counted.
        try (ZipArchiveOutputStream zip = CoreUtilsKt.createEncryptedZipStream(new BufferedOutputStream(out, 16), key.key)) {
            zip.putArchiveEntry(new ZipArchiveEntry("__" + uuid));
            zip.write(content);
            zip.closeArchiveEntry();
        }
        // More than one chunk, so the loop below covers a multi-request upload and not a single
        // one.
        assertTrue(chunks.size() > 1);
        for (FileChunk chunk : chunks) {
            assertTrue((Boolean) run((s, c) -> FlowKt.first(repository.isSaved(chunk), c)));
        }
        // The protect request carries the last chunk's timestamp and CRC32, which ties it to the
        // completed upload.
        FileChunk last = chunks.get(chunks.size() - 1);
        ProtectRequestModel protect = new ProtectRequestModel("PIXEL", "2026-01-01T00:00:00",
                Collections.singletonList(new ProtectRequestFileModel(0, "a.jpg", "/sdcard/DCIM/a.jpg",
                        String.valueOf(content.length), "2026-01-01T00:00:00", "ABC", "__" + uuid, path.path,
                        String.valueOf(last.timestamp), last.crc32, "/sdcard/DCIM")));
        ProtectResponseModel protectedReply = (ProtectResponseModel) run((s, c) -> FlowKt.first(repository.observeItems(protect), c));
        assertEquals(ProtectStatus.Success, protectedReply.files.get(0).status);
        // Takes the only stored file, whatever its key, and checks that its stored content equals
        // the original bytes.
        Map.Entry<String, byte[]> stored = server.storedFiles().entrySet().iterator().next();
        assertArrayEquals(content, server.storedContent(stored.getKey()));

        // The same by-hash request now reports the file as unchanged.
        ProtectByHashResponseModel again = (ProtectByHashResponseModel) run((s, c) -> FlowKt.first(repository.observeDetails(byHash), c));
        assertEquals(ProtectedByHashStatus.Unchanged, again.files.get(0).status);
    }

    @Test
    public void documentGoneBeforeItsUploadIsMarkedFailedAndTheUploadEnds() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // An empty temporary directory backs the documents provider, so gone.txt never exists when
        // the upload tries to read it.
        FolderDocumentsProvider.register(Files.createTempDirectory("storage").toFile());
        // An in-memory database with main-thread queries allowed lets the test read the file row
        // back directly.
        AppDatabase database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        LocalStoreImpl store = new LocalStoreImpl(database, context);
        String folder = FolderDocumentsProvider.treeUri("Docs").toString();
        String uri = DocumentsContract.buildDocumentUriUsingTree(FolderDocumentsProvider.treeUri("Docs"), "root:Docs/gone.txt").toString();
        String path = "/storage/emulated/0/Docs/gone.txt";
        // The row is stored first, so the upload has an entry to mark FAILED.
        run((s, c) -> store.insertItem(new PulledFile(uri, path, "gone.txt", 5L, "2026-01-01T00:00:00", "text/plain", folder), c));
        BackupData data = new BackupData(new BackupParameters("u-1", "ann", "\\\\{ROOT}\\Docs", server.encryptionKey("ann")),
                new FileInformation(0, "gone.txt", path, 5L, "2026-01-01T00:00:00", "ABC", uri));
        FileUpload upload = new FileUpload(context, repository, store, new NetworkState(context), new TestLogger());

        // Runs on another thread with a 30 s limit, so an upload that never ends fails the test
        // instead of hanging it.
        List<?> uploaded = (List<?>) Executors.newSingleThreadExecutor().submit(() ->
                run((s, c) -> FlowKt.toList(upload.invoke(data), new ArrayList<>(), c))).get(30, TimeUnit.SECONDS);

        // No chunks emitted, the row marked FAILED and nothing stored on the server.
        assertTrue(uploaded.isEmpty());
        assertEquals(BackupStatus.FAILED, database.fileDao().getFileByUri(uri).backupStatus);
        assertTrue(server.storedFiles().isEmpty());
        database.close();
    }

    @Test
    public void chunkRefusedByTheServerIsNotSaved() throws Exception {
        // The header's user is not the account added in setUp, so the server refuses the chunk.
        FileChunk chunk = new FileChunk(new byte[]{1, 2}, 0, 2, new ChunkHeader(CoreUtilsKt.encodeBase64("bob"),
                CoreUtilsKt.encodeBase64("x"), "u", CoreUtilsKt.encodeBase64("p")).headers, "0", 2);
        // FileOffset is put into the header map by hand, since this chunk is built without
        // ChunkOutputStream.
        chunk.headers.put("FileOffset", "0");
        // A refused chunk comes back as FALSE rather than as a thrown error.
        assertEquals(Boolean.FALSE, run((s, c) -> FlowKt.first(repository.isSaved(chunk), c)));
    }

    @Test
    public void statisticsReachTheLogEventHost() throws Exception {
        LogEvent event = new LogEvent("BackupAccount", server.authToken("ann"), 1, 10L, "Online", "1.0", "Backup completed.",
                false, 3, 0, 30L, 0L, 5L, "BackupAccount", "ann", "PIXEL", "2026-01-01T00:00:00",
                "2001-01-01T00:00:00.000", 20L, 2, "BackupCompleted", "work-1", "100");
        run((s, c) -> repository.insertRecord(event, c));
        // The first logged event is read back as a map of field names to string values.
        Map<String, String> logged = server.loggedEvents().get(0);
        assertEquals(server.authToken("ann"), logged.get("authenticationToken"));
        assertEquals("3", logged.get("TotalFilesCount"));
        assertEquals("2", logged.get("UploadedCount"));
        assertEquals("1", logged.get("UnchangedFilesCount"));
        assertEquals("work-1", logged.get("BackupId"));
    }

    /**
     * Runs a suspend lambda to completion on the calling thread with runBlocking and returns its
     * untyped result; callers cast it to the type they expect.
     */
    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
