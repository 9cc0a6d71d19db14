/*
 * Switches the backup screen to its in-progress look. The cancel button is enabled and shown, the
 * backup button is hidden, and the header text is set from the fragment's string provider. It runs
 * as a one-argument function over the screen binding and returns Unit.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.button.MaterialButton;
import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import app.backup.databinding.BackupScreenBinding;
import app.util2.CoreUtilsKt;

public final class BackupInProgressBinder extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public BackupInProgressBinder(final BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.cancelButton.setEnabled(true);
        final MaterialButton cancelButton = backupScreenBinding.cancelButton;
        CoreUtilsKt.show(cancelButton);
        final MaterialButton backupButton = backupScreenBinding.backupButton;
        CoreUtilsKt.hide(backupButton);
        // The header text comes from the fragment's string provider, not from the view's context.
        backupScreenBinding.backupInProgressHeader.setText(this.fragment.getStringProvider().getString(R.string.backup_in_progress_header));
        return Unit.INSTANCE;
    }
}
