/*
 * Clears the fragment's reference to the cancel-confirmation dialog when that dialog is dismissed,
 * whether by a button or in another way, so the field does not keep a closed dialog.
 */
package app.backup.presentation;

import android.content.DialogInterface;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final BackupFragment fragment;

    public DialogDismissHandler(final BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final BackupFragment fragment = this.fragment;
        final int default_VALUE = BackupFragment.DEFAULT_VALUE;
        fragment.dialog = null;
    }
}
