/*
 * Drives the folder chooser end to end, starting from the backup screen. The test picks a folder
 * through the system picker, waits for the list to show the folder's name and measured size, and
 * checks the stored row. It then presses Done.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.model.FolderEntity;
import app.measurement.AppUtils;
import app.util2.CoreUtilsKt;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;
import com.norravex.backup.presentation.ui.fragment.FolderChooserFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.FolderDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
public class FolderChooserTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void addingAFolderStoresAndListsItAndDoneReturns() throws Exception {
        // Docs holds one 3000-byte file, which the size check below expects.
        java.nio.file.Files.write(new java.io.File(storage.newFolder("Docs"), "notes.txt").toPath(), new byte[3000]);
        // The temporary root backs the documents provider, so treeUri("Docs") resolves to this
        // folder.
        FolderDocumentsProvider.register(storage.getRoot());
        BackupScreen screen = BackupScreen.open();
        // Opening the screen raises a permission request. It must be answered first, because
        // pickFolder takes the next started activity; otherwise it would take this request instead
        // of the picker.
        screen.answerPermission(false);

        BackupFragment backup = screen.current(BackupFragment.class);
        screen.click(backup.requireView().findViewById(R.id.fileAction));
        FolderChooserFragment chooser = screen.current(FolderChooserFragment.class);
        RecyclerView list = chooser.requireView().findViewById(R.id.recycler);
        // Clicking the row at position 1 opens the system folder picker, which pickFolder answers.
        screen.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        screen.click(list.findViewHolderForAdapterPosition(1).itemView);
        screen.pickFolder(FolderDocumentsProvider.treeUri("Docs"));

        // After the pick the adapter holds 3 items, and the new folder's row at position 1 must be
        // bound before its views can be read.
        screen.await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.directory_name) != null);
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.directory_name);
        assertEquals("Docs", name.getText().toString());
        TextView info = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.directory_information);
        // One file of 3000 bytes: the files plural for 1 and computeRate(3000) are formatted into
        // folder_size.
        String measured = chooser.getString(R.string.folder_size, chooser.getResources().getQuantityString(R.plurals.files_plural, 1, 1),
                chooser.getString(R.string.total_memory_pattern, CoreUtilsKt.computeRate(3000L)));
        // The size text is filled in only after the folder is measured, so this waits instead of
        // asserting at once.
        screen.await(() -> measured.contentEquals(info.getText()));
        // The DAO call runs on a background thread, as the database requires.
        List<FolderEntity> stored = BackupScreen.inBackground(
                () -> AppUtils.getCoreComponentFromFragment(chooser).appDatabase().folderDao().getAllFolders());
        assertEquals(1, stored.size());
        assertEquals(FolderDocumentsProvider.treeUri("Docs").toString(), stored.get(0).uri);

        // Done returns to the backup screen; the activity stays open.
        screen.click(chooser.requireView().findViewById(R.id.doneButton));
        assertNotNull(screen.current(BackupFragment.class));
        assertFalse(screen.activity.isFinishing());
    }
}
