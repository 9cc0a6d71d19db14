/*
 * Enables or disables, as one group, the views of the image row and the file row on the backup
 * screen: each row's cell, icon, header, subtitle and its switch or action control. invoke applies
 * the flag fixed at construction to all ten listed views in order.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.view.View;

import java.util.Iterator;

import kotlin.collections.ArraysKt;

import app.backup.databinding.BackupScreenBinding;

public final class ImageCellEnabler extends Lambda implements Function1 {
    public final boolean enabled;

    public ImageCellEnabler(final boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        // A view added to either row must also be added to this array, or it keeps its old enabled
        // state.
        final Iterator<View> iterator = ((Iterable<View>) ArraysKt.asList(new View[] { backupScreenBinding.imageCell, backupScreenBinding.imageIcon, backupScreenBinding.imagesHeader, backupScreenBinding.imagesSubtitle, backupScreenBinding.imageSwitch, backupScreenBinding.fileCell, backupScreenBinding.fileIcon, backupScreenBinding.fileHeader, backupScreenBinding.fileSubtitle, backupScreenBinding.fileAction })).iterator();
        while (iterator.hasNext()) {
            iterator.next().setEnabled(this.enabled);
        }
        return Unit.INSTANCE;
    }
}
