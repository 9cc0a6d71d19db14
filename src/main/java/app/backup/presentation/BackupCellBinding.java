/*
 * Styles the backup screen's cell and buttons once the view binding is ready, and makes the
 * file-action row open the folders screen. It is a one-argument Kotlin function. invoke casts its
 * argument to the screen binding, gives the backup cell a drawable background with outline
 * clipping, tints the backup and cancel buttons from color-state resources read through the
 * fragment, and returns Unit.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.button.MaterialButton;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.databinding.BackupScreenBinding;
import app.measurement.AppUtils;

import androidx.core.content.ContextCompat;

public final class BackupCellBinding extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public BackupCellBinding(final BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        final View backupCell = backupScreenBinding.backupCell;
        final Context context = backupCell.getContext();
        backupCell.setBackground(ContextCompat.getDrawable(context, R.drawable.cell_backup_progress_bg));
        // Clipping to the outline keeps the cell's children inside the shape of the background's
        // outline, such as rounded corners.
        backupCell.setClipToOutline(true);
        final MaterialButton backupButton = backupScreenBinding.backupButton;
        final Resources resources = this.fragment.getResources();
        backupButton.setBackgroundTintList(AppUtils.getColorStateListCompat(resources, R.color.btn_backup_bg_color));
        final MaterialButton cancelButton = backupScreenBinding.cancelButton;
        final Resources resources2 = this.fragment.getResources();
        cancelButton.setBackgroundTintList(AppUtils.getColorStateListCompat(resources2, R.color.backup_btn_stop_bg_color));
        // Kind 2 is not 0 or 1, so BackupClickHandler takes its default branch and navigates to
        // the folders destination.
        backupScreenBinding.fileAction.setOnClickListener(new BackupClickHandler(this.fragment, 2));
        return Unit.INSTANCE;
    }
}
