/*
 * Checks the photo switch on the backup screen against the storage permission. A grant leads to
 * the camera folder being read into the images table with a count and size shown. Each refusal
 * leaves the switch off, and a final refusal is recorded in shared preferences.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import app.backup.model.ImageEntity;
import app.measurement.AppUtils;
import app.util2.CoreUtilsKt;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.MediaImagesProvider;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import backupandroid.trustboxbackup.com.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoSwitchTest {
    /**
     * This name keys the rationale flag on the package manager shadow and forms the suffix of the
     * stored refusal key.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void grantedPermissionReadsThePhotosIntoTheImagesTable() throws Exception {
        File camera = storage.newFolder("DCIM");
        // The two photos total 4000 + 6000 = 10000 bytes, which the subtitle below shows as
        // computeRate(10000).
        Files.write(new File(camera, "one.jpg").toPath(), new byte[4000]);
        Files.write(new File(camera, "two.jpg").toPath(), new byte[6000]);
        // The media provider lists the DCIM folder's files as images.
        MediaImagesProvider.register(camera);
        BackupScreen screen = BackupScreen.open();
        BackupFragment backup = screen.current(BackupFragment.class);
        // Granting the request that opening the screen raises is what starts reading the photos.
        screen.answerPermission(true);

        TextView photos = backup.requireView().findViewById(R.id.imagesSubtitle);
        String expected = backup.getString(R.string.total_count_files, 2, CoreUtilsKt.computeRate(10_000L));
        screen.await(() -> expected.contentEquals(photos.getText()));
        List<ImageEntity> rows = BackupScreen.inBackground(
                () -> AppUtils.getCoreComponentFromFragment(backup).appDatabase().imageDao().getAllFiles());
        assertEquals(2, rows.size());
        // The switch ends up on once the permission is granted.
        assertTrue(backup.requireView().<SwitchMaterial>findViewById(R.id.imageSwitch).isChecked());
    }


    @Test
    public void switchStaysOffWhenTheStoragePermissionIsRefused() throws Exception {
        // No media folder is registered here; only the permission answers matter.
        BackupScreen screen = BackupScreen.open();
        BackupFragment backup = screen.current(BackupFragment.class);
        SwitchMaterial photos = backup.requireView().findViewById(R.id.imageSwitch);
        screen.answerPermission(false);
        screen.await(() -> !photos.isChecked());
        // After the refusal, the images choice is not saved as on.
        assertFalse(backup.localStorage.isImagesUserChose());

        // After a first refusal the platform lets the app explain; the app takes the switch back.
        shadowOf(screen.activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        screen.click(photos);
        screen.await(() -> !photos.isChecked());

        // Asked again, refused for good: the switch stays off and the refusal is remembered.
        screen.click(photos);
        shadowOf(screen.activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        // A refusal while the rationale flag is false counts as permanent, which is why the
        // preference below becomes true.
        screen.answerPermission(false);
        screen.await(() -> !photos.isChecked());
        assertTrue(backup.requireContext().getSharedPreferences("permissions_denied", Context.MODE_PRIVATE)
                .getBoolean("PERMISSION_DENIED_PERMANENTLY_" + STORAGE, false));
    }
}
