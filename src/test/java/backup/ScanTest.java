/*
 * Checks that a folder stored in the database is scanned recursively. The test compares the
 * subtitle's file count and total size with the files on disk, then checks each row's path prefix,
 * the sizes' sum and the SHA-256 of one file.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.backup.model.FileEntity;
import app.measurement.AppUtils;
import app.util2.CoreUtilsKt;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;
import com.norravex.database.AppDatabase;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.FolderDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void scanOfAFolderShowsTheCountAndSizeOfItsFiles() throws Exception {
        File docs = storage.newFolder("Docs");
        // The sizes are 1000, 25000 and 5 ("hello") bytes. The 5-byte file sits in a subfolder, so
        // it is only counted if the scan descends into subfolders. Total: 26005.
        Files.write(new File(docs, "a.txt").toPath(), new byte[1000]);
        Files.write(new File(docs, "b.bin").toPath(), new byte[25_000]);
        File nested = new File(docs, "nested");
        nested.mkdir();
        Files.write(new File(nested, "c.dat").toPath(), "hello".getBytes());
        FolderDocumentsProvider.register(storage.getRoot());

        BackupScreen screen = BackupScreen.open();
        BackupFragment backup = screen.current(BackupFragment.class);
        AppDatabase database = AppUtils.getCoreComponentFromFragment(backup).appDatabase();
        BackupScreen.inBackground(() -> {
            // The folder row is written straight to the DAO, so the scan sees Docs without going
            // through the chooser.
            database.folderDao().insertEntries(new app.backup.model.FolderEntity[]{
                    new app.backup.model.FolderEntity(FolderDocumentsProvider.treeUri("Docs").toString(), "Docs")});
            return null;
        });
        // The files subtitle still fills in after the storage request is refused.
        screen.answerPermission(false);

        TextView files = backup.requireView().findViewById(R.id.fileSubtitle);
        String expected = backup.getString(R.string.total_count_files, 3, CoreUtilsKt.computeRate(26_005L));
        screen.await(() -> expected.contentEquals(files.getText()));
        List<FileEntity> rows = BackupScreen.inBackground(() -> database.fileDao().getAllFiles());
        assertEquals(3, rows.size());
        long total = 0;
        for (FileEntity row : rows) {
            total += row.size;
            // Each stored path is built under /storage/emulated/0/Docs/, not under the temporary
            // folder's real path.
            assertTrue(row.path.startsWith("/storage/emulated/0/Docs/"));
            if (row.name.equals("a.txt")) {
                // a.txt holds 1000 zero bytes; its digest, in uppercase hex, must equal the stored
                // sha256.
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(new byte[1000]);
                assertEquals(HexFormat.of().withUpperCase().formatHex(digest), row.sha256);
            }
        }
        // The row sizes must add up to 1000 + 25000 + 5 = 26005, the same figure the subtitle
        // shows.
        assertEquals(26_005L, total);
    }
}
