package app.backup.presentation;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.button.MaterialButton;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.binding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

/**
 * Shows cancel and hides the backup button for a running backup.
 */
public final class BackupInProgressBinder extends ab.j_2 implements za.l_2 {
    public final BackupFragment fragment;

    public BackupInProgressBinder(final BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        // Cancel is re-enabled because earlier states may have disabled it.
        backupScreenBinding.cancelButton.setEnabled(true);
        final MaterialButton cancelButton = backupScreenBinding.cancelButton;
        CoreUtilsKt.show(cancelButton);
        final MaterialButton backupButton = backupScreenBinding.backupButton;
        CoreUtilsKt.hide(backupButton);
        backupScreenBinding.backupInProgressHeader.setText(this.fragment.getStringProvider().getString(R.string.backup_in_progress_header));
        return pa.s_2.a;
    }
}
