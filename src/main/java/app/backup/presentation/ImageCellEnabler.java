package app.backup.presentation;

import android.view.View;

import java.util.Iterator;

import app.backup.binding.BackupScreenBinding;

/**
 * Enables or disables the image and file rows and their controls all together.
 */
public final class ImageCellEnabler extends ab.j_2 implements za.l_2 {
    public final boolean enabled;

    public ImageCellEnabler(final boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        final Iterator<View> iterator = ((Iterable<View>) qa.j_2.y(new View[] { backupScreenBinding.imageCell, backupScreenBinding.imageIcon, backupScreenBinding.imagesHeader, backupScreenBinding.imagesSubtitle, backupScreenBinding.imageSwitch, backupScreenBinding.fileCell, backupScreenBinding.fileIcon, backupScreenBinding.fileHeader, backupScreenBinding.fileSubtitle, backupScreenBinding.fileAction })).iterator();
        while (iterator.hasNext()) {
            iterator.next().setEnabled(this.enabled);
        }
        return pa.s_2.a;
    }
}
