/*
 * Handles a button of two confirmation dialogs, chosen by the constructor. Kind 0 confirms
 * stopping a running backup: it logs the stop click, then calls stopBackup. Kind 1 answers the
 * cellular-off dialog by checking the cellular switch again. Neither branch reads the button
 * index.
 */
package app.backup.presentation;

import android.content.DialogInterface;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;
import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import app.logger.BackupLogger;

import kotlin.reflect.KProperty;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // 0: confirm cancelling a running backup, 1: keep the cellular switch on
    public final int kind;
    public final Object type;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            default: {
                final BackupSettingsSheetDialog dialog = (BackupSettingsSheetDialog)this.type;
                final KProperty[] properties = BackupSettingsSheetDialog.properties;
                // Setting the switch back to checked reverses the toggle that opened the dialog.
                dialog.getBinding().cellularSwitch.setChecked(true);
                return;
            }
            case 0: {
                final BackupFragment fragment = (BackupFragment)this.type;
                final int default_VALUE = BackupFragment.DEFAULT_VALUE;
                final BackupLogger logger = fragment.logger;
                // The log call comes first, so the click is recorded before stopBackup runs.
                logger.stopClicked();
                fragment.stopBackup();
                return;
            }
        }
    }

    public DialogClickHandler(final BackupFragment fragment) {
        this.kind = 0;
        this.type = fragment;
    }

    public DialogClickHandler(final BackupSettingsSheetDialog dialog) {
        this.kind = 1;
        this.type = dialog;
    }
}
