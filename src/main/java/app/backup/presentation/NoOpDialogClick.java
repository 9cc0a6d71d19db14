/*
 * Shared listener for the cancel dialog's negative button. Its click does nothing, and the dialog
 * then closes, as AlertDialog buttons do by default.
 */
package app.backup.presentation;

import android.content.DialogInterface;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

public final class NoOpDialogClick implements DialogInterface.OnClickListener {
    public static final NoOpDialogClick INSTANCE;

    static {
        INSTANCE = new NoOpDialogClick();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int default_VALUE = BackupFragment.DEFAULT_VALUE;
    }
}
