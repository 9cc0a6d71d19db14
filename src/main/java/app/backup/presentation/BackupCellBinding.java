package app.backup.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.button.MaterialButton;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.binding.BackupScreenBinding;
import app.measurement.AppUtils;

/**
 * Binds the backup cell's look onto a BackupScreenBinding passed to o; the cell background, the
 * two button tints and the file action's click handler are all set here.
 */
public final class BackupCellBinding extends ab.j_2 implements za.l_2 {
    public final BackupFragment fragment;

    public BackupCellBinding(final BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        final View backupCell = backupScreenBinding.backupCell;
        final Context context = backupCell.getContext();
        final Object lock = z.a_2.a;
        backupCell.setBackground(z.a_2.c_2.b(context, R.drawable.cell_backup_progress_bg));
        // Clipping to the outline keeps the progress background inside the cell's rounded shape.
        backupCell.setClipToOutline(true);
        final MaterialButton backupButton = backupScreenBinding.backupButton;
        final Resources resources = this.fragment.x();
        backupButton.setBackgroundTintList(AppUtils.getColorStateListFromResources(resources, R.color.btn_backup_bg_color));
        final MaterialButton cancelButton = backupScreenBinding.cancelButton;
        final Resources resources2 = this.fragment.x();
        cancelButton.setBackgroundTintList(AppUtils.getColorStateListFromResources(resources2, R.color.backup_btn_stop_bg_color));
        // Kind 2 falls into BackupClickHandler's default branch, which opens the folders screen.
        backupScreenBinding.fileAction.setOnClickListener(new BackupClickHandler(this.fragment, 2));
        return pa.s_2.a;
    }
}
