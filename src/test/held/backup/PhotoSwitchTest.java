package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import backupandroid.trustboxbackup.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoSwitchTest {

    @Test
    public void switchStaysOffWhenTheStoragePermissionIsRefused() throws Exception {
        BackupScreen screen = BackupScreen.open();
        BackupFragment backup = screen.current(BackupFragment.class);
        SwitchMaterial photos = backup.requireView().findViewById(R.id.imageSwitch);
        screen.answerPermission(false);
        screen.await(() -> !photos.isChecked());

        screen.click(photos);
        screen.answerPermission(false);

        screen.await(() -> !photos.isChecked());
        assertFalse(backup.localStorage.isImagesUserChose());
        assertEquals(backup.getString(R.string.no_permissions),
                backup.requireView().<android.widget.TextView>findViewById(R.id.imagesSubtitle).getText().toString());
    }
}
